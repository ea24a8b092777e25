package app.ui;

import app.chat.ComposeRecomposeLambda;
import app.chat.Conversation;
import app.chat.HistoryUi;
import app.chat.OriaUiActions;
import app.chat.UiState;
import java.util.List;
import screens.ChatScreenSections;

/** History side panel and conversation panel of the chat screen, and their visibility setters. */
public final class ChatScreens {
    public static final void setSheetVisible(G.c0_2 state, boolean visible) {
        state.setValue(Boolean.valueOf(visible));
    }

    public static final void setDialogVisible(G.c0_2 state, boolean visible) {
        state.setValue(Boolean.valueOf(visible));
    }

    /** Conversation titles of uiState with the selected one marked, then the load-more action. */
    public static final void HistoryPanel(UiState uiState, HistoryUi history, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(1288416342);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(uiState) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(history) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12), 6.0F);
            Layouts.title("对话", composer);
            List conversations = uiState.conversations;
            Conversation selected = uiState.selected;
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = (Conversation) conversations.get(i);
                composer.U(-1052741208);
                String title = conversation.title == null || conversation.title.length() == 0 ? "新对话" : conversation.title;
                boolean current = selected != null && i3.j_2.a(selected.id, conversation.id);
                Layouts.text(current ? "● " + title : title, conversation.archived, composer);
                composer.p(false);
            }
            composer.U(-1052733371);
            if (history.loading) {
                D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, 2, 0L, 0, composer, 390, 24);
            } else if (conversations.isEmpty()) {
                Layouts.text("暂无对话", true, composer);
            }
            composer.p(false);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeRecomposeLambda(uiState, history, actions, changed, 0);
        }
    }

    /** Selected conversation: its top bar, its messages or the empty state, and the input bar. */
    public static final void ConversationPanel(UiState uiState, HistoryUi history, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(-2064154797);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(uiState) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(history) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 0.0F);
            ChatScreenSections.TopBar(uiState, actions, (h3.a_2) () -> kotlin.Unit.INSTANCE, false, composer, 0);
            composer.U(-2064140233);
            if (uiState.messages.isEmpty() && history.entries.isEmpty()) {
                ChatScreenSections.EmptyState(uiState, actions, composer, 0);
            } else {
                ChatScreenSections.MessageList(uiState, history, actions, composer, 0);
            }
            composer.p(false);
            ChatScreenSections.QueuedMessages(uiState, actions, composer, 0);
            ChatScreenSections.InputBar(uiState, actions, composer, 0);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeRecomposeLambda(uiState, history, actions, changed, 2);
        }
    }
}
