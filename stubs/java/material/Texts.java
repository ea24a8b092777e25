package material;

/**
 * Stand-in for Material3's Text (readable name).
 */
public final class Texts {
    public static void text(Object text, Object modifier, Object color, Object fontSize, Object fontStyle, Object fontWeight, Object fontFamily, Object letterSpacing, Object decoration, Object align, Object lineHeight, Object overflow, Object softWrap, Object maxLines, Object minLines, Object onTextLayout, Object style, Object composer, int changed, int changed1, int defaults) {
        compose.standin.Ui.text(composer, text, modifier, style);
    }
}
