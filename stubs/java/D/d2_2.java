package D;

/**
 * Stand-in for Material3's progress indicators (minified name): a = CircularProgressIndicator, b = LinearProgressIndicator.
 */
public final class d2_2 {
    public static void a(Object modifier, Object color, Object strokeWidth, Object trackColor, Object strokeCap, Object composer, int changed, int defaults) {
        compose.standin.Ui.node(composer, 0x7e24, "Progress", modifier, null, "circular", true);
    }

    public static void b(Object modifier, Object color, Object trackColor, Object strokeCap, Object gapSize, Object composer, int changed) {
        compose.standin.Ui.node(composer, 0x7e24, "Progress", modifier, null);
    }
}
