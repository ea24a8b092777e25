package D;

/**
 * Stand-in for Material3's ModalNavigationDrawer (minified name): the drawer content is composed while its DrawerState (D.u0_2) is open.
 */
public final class J1_2 {
    public static void c(Object drawerContent, Object modifier, Object drawerState, Object gesturesEnabled, Object scrimColor, Object content, Object composer, int changed) {
        compose.standin.Ui.drawer(composer, drawerContent, modifier, drawerState, content);
    }
}
