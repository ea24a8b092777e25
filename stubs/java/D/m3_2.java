package D;

/**
 * Stand-in for Material3's Surface (minified name).
 */
public final class m3_2 {
    public static void a(Object modifier, Object shape, Object color, Object contentColor, Object tonalElevation, Object shadowElevation, Object border, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.node(composer, 0x7e23, "Surface", modifier, content);
    }
}
