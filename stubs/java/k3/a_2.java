package k3;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): d = LazyColumn, j = icon button, b = Size/Offset packing, C = a clip by a rounded corner of the given size.
 */
public final class a_2 {
    public static void d(ui.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.lazyColumn(composer, modifier, state, content);
    }

    public static void j(Object icon, String contentDescription, Object onClick, ui.Modifier modifier, Object composer, int changed, int defaults) {
        compose.standin.Ui.iconButton(composer, icon, contentDescription, onClick, modifier);
    }

    public static long b(float x, float y) {
        return compose.standin.Units.pack(x, y);
    }

    public static compose.standin.Mod C(ui.Modifier modifier, float corner) {
        return compose.standin.Mods.with(modifier, "clip", new v.d_2(corner));
    }
}
