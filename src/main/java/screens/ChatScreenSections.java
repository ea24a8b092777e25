package screens;

import app.chat.ChatMessage;
import app.chat.Conversation;
import app.chat.HistoryUi;
import app.chat.UiActions;
import app.chat.UiState;
import app.ui.Layouts;
import java.util.List;

/** Sections of the chat panel: top bar, empty state, message list, queued messages, input bar. */
public final class ChatScreenSections {
    /** Title of the selected conversation, the connection state and the panel toggle. */
    public static final void TopBar(UiState state, UiActions actions, kotlin.jvm.functions.Function0 onToggle, boolean expanded, G.p_2 composer, int changed) {
        composer.W(-1969409146);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(expanded) ? 2048 : 1024;
        }
        if ((dirty & 1027) == 1026 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            Layouts.button(expanded ? "收起" : "对话", onToggle, true, composer);
            Conversation selected = state.selected;
            String title = selected == null || selected.title == null || selected.title.length() == 0 ? "新对话" : selected.title;
            D.v3_2.b(title, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 3120, 55292);
            Layouts.text(state.connected ? "已连接" : state.busy ? "连接中…" : "未连接", true, composer);
            composer.p(true);
        }
        composer.t();
    }

    /** Shown when the conversation has no messages: a prompt and the signed-in account. */
    public static final void EmptyState(UiState state, UiActions actions, G.p_2 composer, int changed) {
        composer.W(1415290005);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 24), 8.0F);
            Layouts.title("有什么可以帮您？", composer);
            composer.U(1415297760);
            if (state.account != null && state.account.length() > 0) {
                Layouts.text(state.account, true, composer);
            }
            composer.p(false);
            composer.U(1415301154);
            if (state.error != null) {
                D.v3_2.b(state.error, null, ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }

    /** Messages of the conversation, oldest first, with the load-more action on top. */
    public static final void MessageList(UiState state, HistoryUi history, UiActions actions, G.p_2 composer, int changed) {
        composer.W(-1096587434);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(history) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            S.q_2 listModifier = T3.d_2.Z(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 12, 8), T3.d_2.S(composer));
            Layouts.column(composer, listModifier, 10.0F);
            composer.U(-1096579116);
            if (history.loading) {
                D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, 2, 0L, 0, composer, 390, 24);
            }
            composer.p(false);
            List messages = state.messages;
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage message = (ChatMessage) messages.get(i);
                composer.U(-1096571270);
                boolean fromUser = i3.j_2.a(message.role, "user");
                Layouts.text(fromUser ? "你" : "助手", true, composer);
                A.t0.c(null, O.f_2.b(981837811, new app.chat.ContentLambda(7, message), composer), composer, 48, 1);
                composer.p(false);
            }
            composer.p(true);
        }
        composer.t();
    }

    /** Texts still waiting to be sent while a turn is running. */
    public static final void QueuedMessages(UiState state, UiActions actions, G.p_2 composer, int changed) {
        composer.W(-1553196219);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1553190512);
            if (state.busy && state.composerKey != null) {
                Layouts.column(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 4), 4.0F);
                Layouts.text("等待发送：" + state.composerKey, true, composer);
                composer.p(true);
            }
            composer.p(false);
        }
        composer.t();
    }

    /** Text field for the next message and its send button; the text is kept across passes. */
    public static final void InputBar(UiState state, UiActions actions, G.p_2 composer, int changed) {
        composer.W(254011366);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(254017093);
            Object rememberedText = composer.K();
            G.W_2 empty = G.l_2.a;
            if (rememberedText == empty) {
                rememberedText = G.d_2.L(state.sharedText == null ? "" : state.sharedText, G.W_2.g);
                composer.e0(rememberedText);
            }
            G.c0_2 textState = (G.c0_2) rememberedText;
            Object rememberedChange = composer.K();
            if (rememberedChange == empty) {
                rememberedChange = new app.chat.StateSetterLambda(textState, 0);
                composer.e0(rememberedChange);
            }
            h3.c_2 onTextChange = (h3.c_2) rememberedChange;
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            D.U1.a((String) textState.getValue(), onTextChange, q.Q_2.a(), !state.busy, false, null, null, new O.a_2(-1201442115, new app.ui.TextSlot("输入消息", 1), false), null, null, null, null, null, false, null, null, null, false, 5, 0, null, null, null, composer, 12583296, 100663296, 0, 8257400);
            Layouts.button("发送", actions.primaryAction, !state.busy, composer);
            composer.p(true);
        }
        composer.t();
    }
}
