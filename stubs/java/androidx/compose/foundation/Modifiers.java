package androidx.compose.foundation;

/**
 * Stand-in for Compose's materializeModifier (readable name).
 */
public final class Modifiers {
    public static compose.standin.Mod materialize(G.p_2 composer, ui.Modifier modifier) {
        return compose.standin.Mods.materialize(composer, modifier);
    }
}
