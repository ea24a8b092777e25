package ui;

/**
 * Stand-in for Compose's materializeModifier (readable name).
 */
public final class ModifierMaterializer {
    public static compose.standin.Mod materialize(G.p_2 composer, ui.Modifier modifier) {
        return compose.standin.Mods.materialize(composer, modifier);
    }
}
