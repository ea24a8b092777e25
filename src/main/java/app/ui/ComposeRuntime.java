package app.ui;

import app.chat.Conversation;
import app.chat.OriaUiActions;
import app.chat.UiState;

/**
 * Drawer header item: the selected conversation's title, the busy state and the expand toggle
 * whose onClick the caller builds.
 */
public final class ComposeRuntime {
    public static final void ItemContent(UiState state, OriaUiActions hub, h3.a_2 onClick, G.p_2 composer, int changed) {
        composer.W(-1520245302);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((dirty & 131) == 130 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            Conversation selected = state.selected;
            String title = selected == null || selected.title == null ? "新对话" : selected.title;
            D.v3_2.b(title, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 3120, 55292);
            composer.U(-1520233611);
            if (state.busy) {
                D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, 2, 0L, 0, composer, 390, 24);
            }
            composer.p(false);
            Layouts.button("对话列表", onClick, true, composer);
            composer.p(true);
        }
        composer.t();
    }
}
