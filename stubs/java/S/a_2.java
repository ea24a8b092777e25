package S;

/**
 * Stand-in for Compose's ComposedModifierKt (minified name); d = materializeModifier.
 */
public final class a_2 {
    public static compose.standin.Mod d(G.p_2 composer, ui.Modifier modifier) {
        return compose.standin.Mods.materialize(composer, modifier);
    }
}
