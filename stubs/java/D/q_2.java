package D;

/**
 * Stand-in for Material3's menu entry points (minified name): a = DropdownMenu (its content is composed only while expanded), b = DropdownMenuItem.
 */
public final class q_2 {
    public static void a(Object expanded, Object onDismissRequest, Object modifier, Object offset, Object scrollState, Object properties, Object shape, Object containerColor, Object tonalElevation, Object shadowElevation, Object border, Object content, Object composer, int changed, int changed1, int defaults) {
        compose.standin.Ui.shown(composer, 0x7e20, "Menu", Boolean.TRUE.equals(expanded), modifier, content, "onDismiss", onDismissRequest);
    }

    public static void b(Object text, Object onClick, Object modifier, Object leadingIcon, Object trailingIcon, Object enabled, Object colors, Object contentPadding, Object interactionSource, Object composer, int changed, int defaults) {
        compose.standin.Ui.menuItem(composer, text, onClick, modifier, leadingIcon, trailingIcon, (defaults & 32) != 0 ? null : enabled);
    }
}
