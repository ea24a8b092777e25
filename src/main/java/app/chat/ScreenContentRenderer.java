/*
 * Provides fourteen stateless Function2 renderers, one per index from 0 to 13, held in static
 * fields so each is built once when the class loads. Each call to e casts its first argument to
 * Composer and its second to Number. It then either calls composer.P() alone or renders one fixed
 * piece: a string through D.v3_2.b, or an AppIcons value through j0.c_2.c. All branches return
 * Unit.
 */
package app.chat;

import G.Composer;
import h3.Function2;

public final class ScreenContentRenderer implements Function2 {
    public static final ScreenContentRenderer FILE;
    public static final ScreenContentRenderer REFRESH;
    public static final ScreenContentRenderer TOOLS;
    public static final ScreenContentRenderer TERMINAL;
    public static final ScreenContentRenderer QUICK_GUIDE;
    public static final ScreenContentRenderer QUEUE;
    public static final ScreenContentRenderer LOCAL_DIRECT;
    public static final ScreenContentRenderer CHECK;
    public static final ScreenContentRenderer REMOTE_UNAVAILABLE;
    public static final ScreenContentRenderer COMPUTER;
    public static final ScreenContentRenderer SWITCH_AUTH;
    public static final ScreenContentRenderer WORK;
    public static final ScreenContentRenderer ANSWER;
    public static final ScreenContentRenderer ANSWER_OTHER;
    /**
     * Chooses the branch in e and is read nowhere else.
     */
    public final int index;

    static {
        // These indexes match the switch cases in e, so changing a number here changes what that
        // constant renders.
        FILE = new ScreenContentRenderer(0);
        REFRESH = new ScreenContentRenderer(1);
        TOOLS = new ScreenContentRenderer(2);
        TERMINAL = new ScreenContentRenderer(3);
        QUICK_GUIDE = new ScreenContentRenderer(4);
        QUEUE = new ScreenContentRenderer(5);
        LOCAL_DIRECT = new ScreenContentRenderer(6);
        CHECK = new ScreenContentRenderer(7);
        REMOTE_UNAVAILABLE = new ScreenContentRenderer(8);
        COMPUTER = new ScreenContentRenderer(9);
        SWITCH_AUTH = new ScreenContentRenderer(10);
        WORK = new ScreenContentRenderer(11);
        ANSWER = new ScreenContentRenderer(12);
        ANSWER_OTHER = new ScreenContentRenderer(13);
    }

    /**
     * Public, so callers can build renderers beyond the fourteen constants.
     */
    public ScreenContentRenderer(int index) {
        this.index = index;
    }

    @Override
    public final Object e(Object scopeRaw, Object argsRaw) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) scopeRaw;
                // Every case repeats this test on the low two bits. An argument of 2 gives 2, and
                // if composer.B() returns true only composer.P() runs. An argument of 3 gives 3,
                // so the content is rendered whatever B returns.
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    break;
                } else {
                    // Icon cases 0 and 3 pass 18 to androidx.compose.foundation.layout.c_2.k on
                    // S.n_2.a, while case 7 passes 17. All three pass 0L and end with 54 and 4.
                    j0.c_2.c(AppIcons.File, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                    break;
                } else {
                    // Text cases other than case 8 differ only in the string they pass. Their
                    // remaining arguments, ending with 6, 0 and 131070, are the same in each.
                    D.v3_2.b("刷新模型", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer3.B()) {
                    composer3.P();
                    break;
                } else {
                    D.v3_2.b("工具", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                }
            case 3:
                Composer composer4 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer4.B()) {
                    composer4.P();
                    break;
                } else {
                    j0.c_2.c(AppIcons.Terminal, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer4, 54, 4);
                    break;
                }
            case 4:
                Composer composer5 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer5.B()) {
                    composer5.P();
                    break;
                } else {
                    D.v3_2.b("立即引导", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                }
            case 5:
                Composer composer6 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer6.B()) {
                    composer6.P();
                    break;
                } else {
                    D.v3_2.b("加入队列", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                }
            case 6:
                Composer composer7 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer7.B()) {
                    composer7.P();
                    break;
                } else {
                    D.v3_2.b("本地直连（零云端）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    break;
                }
            case 7:
                Composer composer8 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer8.B()) {
                    composer8.P();
                    break;
                } else {
                    j0.c_2.c(AppIcons.Check, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 17), 0L, composer8, 54, 4);
                    break;
                }
            case 8:
                Composer composer9 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer9.B()) {
                    composer9.P();
                    break;
                } else {
                    // Unlike the other text cases, this one reads composer.k(D.a0_2.a), casts it
                    // to D.Y_2 and passes its s field in the third slot. Its last argument is
                    // 131066 instead of 131070.
                    D.v3_2.b("Remote · 零云端不可用", null, ((D.Y_2) composer9.k(D.a0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131066);
                    break;
                }
            case 9:
                Composer composer10 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer10.B()) {
                    composer10.P();
                    break;
                } else {
                    // Passes the same s field in place of 0L and ends with 0 rather than 4, unlike
                    // the other icon cases.
                    j0.c_2.c(AppIcons.Computer, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), ((D.Y_2) composer10.k(D.a0_2.a)).s, composer10, 54, 0);
                    break;
                }
            case 10:
                Composer composer11 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer11.B()) {
                    composer11.P();
                    break;
                } else {
                    D.v3_2.b("切换认证模式…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                    break;
                }
            case 11:
                Composer composer12 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer12.B()) {
                    composer12.P();
                    break;
                } else {
                    D.v3_2.b("Work", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                    break;
                }
            case 12:
                Composer composer13 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer13.B()) {
                    composer13.P();
                    break;
                } else {
                    D.v3_2.b("回答", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                    break;
                }
            default:
                // Any index outside 0 to 12, including 13 and negative values, renders this text.
                // To give an index its own content, add a case above this default.
                Composer composer14 = (Composer) scopeRaw;
                if ((((Number) argsRaw).intValue() & 3) == 2 && composer14.B()) {
                    composer14.P();
                    break;
                } else {
                    D.v3_2.b("回答 / 其他", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                    break;
                }
        }
        // Returned after every branch, including the one where only composer.P() ran.
        return kotlin.Unit.INSTANCE;
    }
}
