package app.auth;

import app.ui.Layouts;

/** A rounded, outlined frame with inner padding around its content. */
public final class ContentFrame {
    public static final void Frame(S.q_2 modifier, O.a_2 content, compose.Composer composerArg, int changed, int defaults) {
        G.p_2 composer = (G.p_2) composerArg;
        composer.W(-1061356590);
        S.q_2 frameModifier = (defaults & 1) != 0 ? androidx.compose.foundation.layout.c_2.a : modifier;
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.f(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            long outline = ((D.Y_2) composer.k(D.a0_2.a)).A;
            S.q_2 framed = androidx.compose.foundation.layout.a_2.i(l2.a_2.n(frameModifier, 1, outline, v.e_2.a(12)), 12);
            Layouts.column(composer, framed, 0.0F);
            content.e(composer, (dirty >> 3) & 14);
            composer.p(true);
        }
        composer.t();
    }
}
