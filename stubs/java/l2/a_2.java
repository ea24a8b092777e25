package l2;

/**
 * Stand-in for Compose's BorderKt (minified name); n = border, kept as data.
 */
public final class a_2 {
    public static compose.standin.Mod n(ui.Modifier m, float width, long color, Object shape) {
        return compose.standin.Mods.with(m, "border", width, color, shape);
    }
}
