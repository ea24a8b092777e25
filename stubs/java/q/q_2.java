package q;

/**
 * Stand-in for Compose's BoxKt (minified name): e = the Box measure policy, a = Box(modifier) with no content.
 */
public final class q_2 {
    public static compose.standin.Layout e(Object alignment, boolean propagateMinConstraints) {
        return new compose.standin.Layout("Box", null, alignment);
    }

    public static void a(ui.Modifier modifier, G.p_2 composer, int changed) {
        compose.standin.Ui.node(composer, 0x7b01, "Box", modifier, null);
    }
}
