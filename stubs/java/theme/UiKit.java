package theme;

/**
 * Stand-in for the Compose members sp and spDecimal of a merged helper (readable name), with the app's line icon
 * and logo mark merged in.
 */
public final class UiKit {
    public static void icon(app.chat.Icon icon, ui.Modifier modifier, long tint, Object composer, int changed, int defaults) {
        j0.c_2.c(icon, modifier, tint, composer, changed, defaults);
    }

    public static void logo(int sizeDp, Object composer, int changed) {
        j0.c_2.f(sizeDp, composer, changed);
    }

    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }

    public static long spDecimal(double value) {
        return compose.standin.Units.sp((float) value);
    }
}
