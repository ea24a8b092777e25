package D;

/**
 * Stand-in for Material3's Slider (minified name); the boolean after the modifier is taken as a default placeholder.
 */
public final class M2_2 {
    public static void b(Object value, Object onValueChange, Object modifier, Object flag, Object valueRange, Object steps, Object onValueChangeFinished, Object colors, Object interactionSource, Object composer, int changed) {
        compose.standin.Ui.slider(composer, value, onValueChange, modifier);
    }
}
