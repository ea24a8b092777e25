package material;

/**
 * Stand-in for Material3's OutlinedTextField (readable name).
 */
public final class TextFields {
    public static void outlinedTextField(Object value, Object onValueChange, Object modifier, Object enabled, Object readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, Object singleLine, Object maxLines, Object minLines, Object interactionSource, Object shape, Object colors, Object composer, int changed, int changed1, int changed2, int defaults) {
        compose.standin.Ui.textField(composer, value, onValueChange, modifier, (defaults & 8) != 0 ? null : enabled,
                (defaults & 16) != 0 ? null : readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText,
                (defaults & 0x2000) != 0 ? null : isError, visualTransformation, singleLine);
    }
}
