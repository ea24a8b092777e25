package app.widgets;

import app.chat.ForwardingLambda;
import app.chat.Icon;
import app.ui.Layouts;

/** A row of an icon and a text action, as the panels' tool and file actions show them. */
public final class ActionButtons {
    public static final void iconTextButton(Icon icon, String text, h3.a_2 onClick, S.q_2 modifier, G.p_2 composer, int changed, int defaults) {
        composer.W(929107004);
        S.q_2 rowModifier = (defaults & 8) != 0 ? S.n_2.a : modifier;
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(icon) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, rowModifier);
            j0.c_2.c(icon, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
            Layouts.button(text, onClick, true, composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ForwardingLambda(icon, text, onClick, modifier, changed, defaults, 0);
        }
    }
}
