package s0;

/**
 * Stand-in for Compose's CompositionLocalsKt (minified name): e = LocalGraphicsContext, l = LocalLayoutDirection, t = a boolean local;
 * LocalUriHandler and LocalClipboardManager under their readable names (ComposeView provides both).
 */
public final class h0_2 {
    public static final G.T0_2 e = new G.T0_2(null);
    public static final G.T0_2 l = new G.T0_2(M0.k_2.Ltr);
    public static final G.T0_2 t = new G.T0_2(Boolean.FALSE);
    public static final G.T0_2 LocalUriHandler = new G.T0_2(null);
    public static final G.T0_2 LocalClipboardManager = new G.T0_2(null);
}
