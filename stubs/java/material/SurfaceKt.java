package material;

/**
 * Stand-in for Material3's Surface (readable name, in the argument order its caller uses).
 */
public final class SurfaceKt {
    public static void Surface(Object tonalElevation, int changed, Object color, Object contentColor, Object composer, Object content, Object modifier, Object shape, Object border) {
        compose.standin.Ui.node(composer, 0x7e23, "Surface", modifier, content);
    }
}
