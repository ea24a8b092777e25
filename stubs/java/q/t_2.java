package q;

/**
 * Stand-in for Compose's BoxWithConstraintsScope (minified name): a = the density, b = the constraints (packed; see M0.a_2).
 * BoxWithConstraints composes its content in a Box with the screen's size as the maximum (nothing is measured).
 */
public final class t_2 {
    public final compose.standin.Density a;
    public final long b;

    public t_2(compose.standin.Density density, long constraints) {
        this.a = density;
        this.b = constraints;
    }

    public static void BoxWithConstraints(ui.Modifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content, Object composer, int changed, int defaults) {
        G.p_2 c = (G.p_2) composer;
        android.content.res.Configuration conf = (android.content.res.Configuration) c.k(s0.O_2.a);
        android.view.View view = (android.view.View) c.k(s0.O_2.f);
        float density = view != null ? view.getResources().getDisplayMetrics().density : 1f;
        long max = conf == null ? ((long) Integer.MAX_VALUE << 32) | Integer.MAX_VALUE
                : ((long) Math.round(conf.screenWidthDp * density) << 32) | Math.round(conf.screenHeightDp * density);
        t_2 scope = new t_2(new compose.standin.Density(density), max);
        compose.standin.UiNode n = c.startNode(0x7e31, "Box");
        n.modifier = compose.standin.Mods.materialize(c, modifier);
        compose.standin.Fn.call(content, scope, c, 0);
        c.endGroup();
    }
}
