package units;

/**
 * Stand-in for the Compose member sp of a merged helper (readable name), with the app's line icon merged in.
 */
public final class UiKit {
    public static void Icon(app.chat.Icon icon, ui.Modifier modifier, long tint, Object composer, int changed, int defaults) {
        j0.c_2.c(icon, modifier, tint, composer, changed, defaults);
    }

    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }
}
