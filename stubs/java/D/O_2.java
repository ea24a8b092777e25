package D;

/**
 * Stand-in for Material3's Switch (minified name); the boolean after the modifier is taken as a default placeholder, so the switch stays enabled.
 */
public final class O_2 {
    public static void a(Object checked, Object onCheckedChange, Object modifier, Object flag, Object thumbContent, Object colors, Object composer, int changed) {
        compose.standin.Ui.toggle(composer, checked, onCheckedChange, modifier);
    }
}
