package s0;

/**
 * Stand-in for Compose's AndroidCompositionLocals (minified name): a = LocalConfiguration, f = LocalView,
 * b = LocalContext; ComposeView provides them.
 */
public final class O_2 {
    public static final G.T0_2 a = new G.T0_2(null);
    public static final G.T0_2 f = new G.T0_2(null);
    public static final G.T0_2 b = new G.T0_2(null);
}
