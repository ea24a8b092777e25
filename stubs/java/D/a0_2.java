package D;

/**
 * Stand-in for Material3's ColorSchemeKt (minified name): a = LocalColorScheme, e = lightColorScheme ($default form: 32 colours, then the masks; the four last slots take surface).
 */
public final class a0_2 {
    public static final runtime.ProvidableCompositionLocal a = new runtime.ProvidableCompositionLocal((kotlin.jvm.functions.Function0) () -> e(compose.standin.Units.color(0xFF6750A4L), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFFFFFFL), compose.standin.Units.color(0xFFFEF7FFL), compose.standin.Units.color(0xFF1D1B20L), compose.standin.Units.color(0xFFE7E0ECL), compose.standin.Units.color(0xFF49454FL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), compose.standin.Units.color(0xFF79747EL), 0, 0));

    public static Y_2 e(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, int mask, int mask1) {
        return new Y_2(new long[]{c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c15, c15, c15, c15});
    }
}
