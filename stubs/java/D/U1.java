package D;

/**
 * Stand-in for Material3's OutlinedTextFieldKt (minified name): a = OutlinedTextField ($default form).
 */
public final class U1 {
    public static void a(Object value, Object onValueChange, Object modifier, Object enabled, Object readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, Object singleLine, Object maxLines, Object minLines, Object interactionSource, Object shape, Object colors, Object composer, int changed, int changed1, int changed2, int defaults) {
        compose.standin.Ui.textField(composer, value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, isError, visualTransformation, singleLine);
    }
}
