package material;

/**
 * Stand-in for Material3's Switch (readable name).
 */
public final class Toggles {
    public static void toggle(Object checked, Object onCheckedChange, Object modifier, Object flag, Object thumbContent, Object colors, Object composer, int changed) {
        compose.standin.Ui.toggle(composer, checked, onCheckedChange, modifier);
    }
}
