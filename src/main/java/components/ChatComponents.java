package components;

import app.chat.ComposableRestarter;
import app.chat.Conversation;
import app.chat.OriaUiActions;
import app.chat.UiState;
import app.ui.BoundAction;
import app.ui.Layouts;
import java.util.List;
import oauth.AuthMode;
import oauth.AuthModeHelper;
import screens.ChatScreenSections;

/** Chat panel, auth-mode picker and the small pieces the message rows use. */
public final class ChatComponents {
    /** Chat panel over the hub's callbacks: header with settings, messages, stop while busy. */
    public static final void chatPanel(UiState state, OriaUiActions hub, h3.a_2 onOpenSettings, G.p_2 composer, int changed) {
        composer.W(-746016470);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(hub) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onOpenSettings) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 0.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            Conversation selected = state.selected;
            D.v3_2.b(selected == null || selected.title == null ? "新对话" : selected.title, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 3120, 55292);
            composer.U(-746003013);
            if (state.busy) {
                Layouts.button("停止", hub.stopTurn, true, composer);
            }
            composer.p(false);
            Layouts.button("设置", onOpenSettings, true, composer);
            composer.p(true);
            ChatScreenSections.EmptyState(state, null, composer, 0);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableRestarter(state, hub, onOpenSettings, changed, 2);
        }
    }

    /** The three auth modes as selectable rows; the current one is marked. */
    public static final void authModePicker(AuthMode current, h3.a_2 onDismiss, h3.c_2 onSelect, G.p_2 composer, int changed) {
        composer.W(1868146535);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(current) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 20), 12.0F);
            Layouts.title("选择使用模式", composer);
            AuthMode[] modes = {AuthMode.OAUTH_ONLY, AuthMode.OAUTH_HYBRID, AuthMode.API_ONLY};
            for (AuthMode mode : modes) {
                composer.U(mode.ordinal());
                boolean selectChanged = composer.h(onSelect);
                Object remembered = composer.K();
                if (selectChanged || remembered == G.l_2.a) {
                    remembered = new BoundAction(onSelect, mode);
                    composer.e0(remembered);
                }
                composer.p(false);
                Layouts.button(mode == current ? "✓ " + AuthModeHelper.describe(mode) : AuthModeHelper.describe(mode), (h3.a_2) remembered, true, composer);
            }
            composer.U(1868166128);
            if (current != null) {
                Layouts.button("关闭", onDismiss, true, composer);
            }
            composer.p(false);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableRestarter(current, onDismiss, onSelect, changed, 4);
        }
    }

    /** The bubble decoration of a message row: the rounded background plus inner padding. */
    public static final S.q_2 decorate(ui.Modifier modifier, int padding) {
        return androidx.compose.foundation.layout.a_2.i(modifier, (float) padding);
    }

    /** Names of the sources attached to a message, one muted line each. */
    public static final void sourceAttachmentList(List attachments, G.p_2 composer, int changed) {
        composer.W(-1275383418);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(attachments) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.k(S.n_2.a, 0.0F, 4, 1), 2.0F);
            for (Object attachment : attachments) {
                composer.U(-1275376240);
                Layouts.text("附件：" + attachment, true, composer);
                composer.p(false);
            }
            composer.p(true);
        }
        composer.t();
    }
}
