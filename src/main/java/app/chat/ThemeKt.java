/*
 * Defines a light and a dark color scheme, and AppTheme, which chooses between them and wraps the
 * content. AppTheme treats "dark" and "light" literally, and any other mode follows the
 * Configuration night-mode bits. It then passes a StatusBarStyler, remembered per view and dark
 * flag, to G.d_2.h. It builds eight text styles on one font family and hands colors, typography
 * and content to D.E0_2.a. Finally it stores a ComposableWrapper built from the same arguments in
 * the scope returned by composer.t().
 */
package app.chat;

import android.content.res.Configuration;
import android.view.View;

public abstract class ThemeKt {
    public static final D.Y_2 lightColors = D.a0_2.e(Z.I_2.d(4280361249L), Z.t_2.c, Z.I_2.d(4294243572L), Z.I_2.d(4280361249L), Z.I_2.d(4286151033L), Z.t_2.c, Z.I_2.d(4293651435L), Z.I_2.d(4280361249L), Z.I_2.d(4279077485L), Z.I_2.d(4294243572L), Z.I_2.d(4280361249L), Z.t_2.c, Z.I_2.d(4280361249L), Z.t_2.c, Z.I_2.d(4280361249L), Z.I_2.d(4294243572L), Z.I_2.d(4286151033L), Z.t_2.f, Z.I_2.d(4280361249L), Z.t_2.c, Z.I_2.d(4291902267L), Z.I_2.d(4294963696L), Z.I_2.d(4288489769L), Z.I_2.d(4293454056L), Z.I_2.d(4293454056L), Z.t_2.c, Z.I_2.d(4294572537L), Z.I_2.d(4294243572L), Z.I_2.d(4294243572L), Z.I_2.d(4294572537L), Z.t_2.c, Z.I_2.d(4294243572L), 276825104, 0);
    /**
     * Assigned once in the static block below, directly through the D.Y_2 constructor, whereas
     * lightColors is built through D.a0_2.e.
     */
    public static final D.Y_2 darkColors;

    static {
        darkColors = new D.Y_2(Z.I_2.d(4293717228L), Z.I_2.d(4280361249L), Z.I_2.d(4281282351L), Z.I_2.d(4293717228L), F.b_2.a, Z.I_2.d(4288716960L), Z.I_2.d(4280361249L), Z.I_2.d(4281874488L), Z.I_2.d(4293717228L), Z.I_2.d(4283484585L), F.b_2.c, Z.I_2.d(4281282351L), Z.I_2.d(4293717228L), Z.I_2.d(4280361249L), Z.I_2.d(4293717228L), Z.I_2.d(4280361249L), Z.I_2.d(4293717228L), Z.I_2.d(4281348144L), Z.I_2.d(4288716960L), Z.t_2.f, Z.I_2.d(4293717228L), Z.I_2.d(4280361249L), Z.I_2.d(4294932343L), F.b_2.b, Z.I_2.d(4282000677L), Z.I_2.d(4294945450L), Z.I_2.d(4282006074L), Z.I_2.d(4282006074L), F.b_2.d, Z.I_2.d(4281282351L), Z.I_2.d(4279703319L), Z.I_2.d(4279703319L), Z.I_2.d(4281282351L), Z.I_2.d(4281874488L), Z.I_2.d(4280690214L), Z.I_2.d(4279703319L));
    }

    public static final void AppTheme(String themeMode, O.a_2 content, G.p_2 composer, int changed) {
        int dirty;
        composer.W(-1122594952);
        // When bits 2 and 4 of changed are both clear, dirty gets 4 if composer.f(themeMode) is
        // true and 2 otherwise; bits 16 and 32 are filled the same way for content through
        // composer.h.
        if ((changed & 6) == 0) {
            dirty = (composer.f(themeMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // 19 keeps bits 1, 2 and 16. For example, changed 0 with f and h both false gives dirty
        // 2|16 = 18, so when composer.B() is also true the body is bypassed through composer.P().
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(992653105);
            // "system" follows the device's night mode.
            boolean darkTheme = i3.j_2.a(themeMode, "dark") || (!i3.j_2.a(themeMode, "light") && (((Configuration) composer.k(s0.O_2.a)).uiMode & 48) == 32);
            composer.p(false);
            View view = (View) composer.k(s0.O_2.f);
            composer.U(992657220);
            // Using | rather than || makes both h and g run on every pass, and the styler is
            // rebuilt when either the view or darkTheme changes or the slot is empty.
            boolean changedInputs = composer.h(view) | composer.g(darkTheme);
            Object remembered = composer.K();
            if (changedInputs || remembered == G.l_2.a) {
                remembered = new StatusBarStyler(view, darkTheme);
                composer.e0(remembered);
            }
            h3.a_2 styler = (h3.a_2) remembered;
            composer.p(false);
            G.d_2.h(styler, composer);
            D.Y_2 colors = darkTheme ? darkColors : lightColors;
            F0.m_2 fontFamily = F0.r_2.b;
            F0.k_2 labelWeight = F0.k_2.d;
            F0.k_2 titleWeight = F0.k_2.e;
            // Of the eight styles, the first two use titleWeight, the sixth and seventh use
            // labelWeight, and the rest leave weight null; the first five also set a line height,
            // for example size 24 with 32.
            D.B3_2 typography = new D.B3_2(new A0.K_2(0L, j0.c_2.M(24), titleWeight, fontFamily, 0L, 0, j0.c_2.M(32), 16646105), new A0.K_2(0L, j0.c_2.M(18), titleWeight, fontFamily, 0L, 0, j0.c_2.M(25), 16646105), new A0.K_2(0L, j0.c_2.M(16), null, fontFamily, 0L, 0, j0.c_2.M(25), 16646109), new A0.K_2(0L, j0.c_2.M(15), null, fontFamily, 0L, 0, j0.c_2.M(24), 16646109), new A0.K_2(0L, j0.c_2.M(13), null, fontFamily, 0L, 0, j0.c_2.M(20), 16646109), new A0.K_2(0L, j0.c_2.M(14), labelWeight, fontFamily, 0L, 0, 0L, 16777177), new A0.K_2(0L, j0.c_2.M(12), labelWeight, fontFamily, 0L, 0, 0L, 16777177), new A0.K_2(0L, j0.c_2.M(11), null, fontFamily, 0L, 0, 0L, 16777181), 319);
            // Shifting by 6 moves content's bits 16 and 32 to 1024 and 2048, and 7168 keeps only
            // bits 1024, 2048 and 4096. For example, dirty 32 becomes 2048, and themeMode's bits 2
            // and 4 move to 128 and 256 and are masked off.
            int i5 = (dirty << 6) & 7168;
            D.E0_2.a(colors, null, typography, content, composer, i5);
        }
        // Runs on both paths, so the wrapper is stored with the original changed flags even when
        // the body was bypassed.
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(themeMode, content, changed);
        }
    }
}
