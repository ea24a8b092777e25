package ui;

/**
 * Stand-in for Compose's ComposedModifierKt.composed: the factory (a Function3 of modifier, composer, changed) runs when the modifier is materialized.
 */
public final class ComposedKt {
    public static compose.standin.Mod composed(ui.Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return compose.standin.Mods.with(modifier, "composed", factory);
    }
}
