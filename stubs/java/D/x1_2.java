package D;

/**
 * Stand-in for Material3's ModalBottomSheet (minified name): shown whenever composed; onDismiss is kept for the driver.
 */
public final class x1_2 {
    public static void a(Object onDismissRequest, Object modifier, Object sheetState, Object sheetMaxWidth, Object shape, Object containerColor, Object contentColor, Object tonalElevation, Object scrimColor, Object dragHandle, Object windowInsets, Object properties, Object content, Object composer, int changed, int changed1, int defaults) {
        compose.standin.Ui.node(composer, 0x7e25, "Sheet", modifier, content, "onDismiss", onDismissRequest);
    }
}
