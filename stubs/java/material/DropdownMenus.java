package material;

/**
 * Stand-in for Material3's DropdownMenu (readable name).
 */
public final class DropdownMenus {
    public static void dropdownMenu(Object expanded, Object onDismissRequest, Object modifier, Object offset, Object scrollState, Object properties, Object shape, Object containerColor, Object tonalElevation, Object shadowElevation, Object border, Object content, Object composer, int changed, int changed1, int defaults) {
        compose.standin.Ui.shown(composer, 0x7e20, "Menu", Boolean.TRUE.equals(expanded), modifier, content, "onDismiss", onDismissRequest);
    }
}
