package widgets;

import app.chat.FloatContent;
import app.chat.Icon;
import app.chat.ToolbarContent;

/** Small display composables: a fraction as a percentage, and an icon in a given colour. */
public final class Composables {
    /** The fraction as a whole percentage in the muted label style, e.g. 0.25 shows "25%". */
    public static final void ValueContent(float value, G.p_2 composer, int changed) {
        composer.W(-1475925207);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(Float.valueOf(value)) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            D.v3_2.b(Math.round(value * 100) + "%", null, ((D.Y_2) composer.k(D.a0_2.a)).s, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new FloatContent(value, changed);
        }
    }

    /** The icon at 18dp unless a modifier is given, tinted with color (0 keeps its own colour). */
    public static final void IconContent(Icon icon, S.q_2 modifier, long color, G.p_2 composer, int changed, int defaults) {
        composer.W(1787312340);
        S.q_2 iconModifier = (defaults & 2) != 0 ? androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18) : modifier;
        long tint = (defaults & 4) != 0 ? 0L : color;
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(icon) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            j0.c_2.c(icon, iconModifier, tint, composer, dirty & 14, tint == 0L ? 4 : 0);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToolbarContent(icon, modifier, color, changed, defaults);
        }
    }
}
