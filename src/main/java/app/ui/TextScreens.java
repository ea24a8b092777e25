package app.ui;

import app.chat.ShellActionCallback;

/** Full-width scrollable monospace text, as the shell output and document screens show it. */
public final class TextScreens {
    public static final void TextScreen(String text, G.p_2 composer, int changed) {
        composer.W(-906722417);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(text) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            S.q_2 scrolled = T3.d_2.Z(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 12), T3.d_2.S(composer));
            D.v3_2.b(text, scrolled, 0L, j0.c_2.M(12), null, null, F0.r_2.c, 0L, null, null, j0.c_2.M(18), 0, false, 0, 0, null, null, composer, 3072, 6, 129908);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ShellActionCallback(text, changed, 0);
        }
    }
}
