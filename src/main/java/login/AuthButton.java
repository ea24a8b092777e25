package login;

import app.ui.Layouts;
import oauth.AuthMode;

/**
 * One selectable auth-mode card of the mode selection: its label with the badge, the description,
 * and the select action; the selected card is marked and its action disabled.
 */
public final class AuthButton {
    public static final void modeOption(AuthMode mode, String label, String badge, String description, boolean selected, h3.a_2 onSelect, G.p_2 composer, int changed) {
        composer.W(-1101620727);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(mode) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(badge) ? 256 : 128;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.g(selected) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.h(onSelect) ? 131072 : 65536;
        }
        if ((dirty & 74899) == 74898 && composer.B()) {
            composer.P();
        } else {
            long border = selected ? ((D.Y_2) composer.k(D.a0_2.a)).q : ((D.Y_2) composer.k(D.a0_2.a)).A;
            S.q_2 card = androidx.compose.foundation.layout.a_2.i(l2.a_2.n(androidx.compose.foundation.layout.c_2.a, selected ? 2 : 1, border, v.e_2.a(14)), 14);
            Layouts.column(composer, card, 4.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b(selected ? "✓ " + label : label, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65532);
            Layouts.text(badge, true, composer);
            composer.p(true);
            Layouts.text(description, true, composer);
            Layouts.button(selected ? "已选择" : "选择此模式", onSelect, !selected, composer);
            composer.p(true);
        }
        composer.t();
    }
}
