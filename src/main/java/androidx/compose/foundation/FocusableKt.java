/*
 * Appends a FocusableElement built from the interaction source when enabled; when disabled it
 * chains the empty companion modifier, so the chain behaves as before.
 */
package androidx.compose.foundation;

import interaction.MutableInteractionSource;

import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Adds foundation-level focus handling.
 */
public abstract class FocusableKt {
    static {
        // The instance is created once at class load and is not stored anywhere.
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final Modifier focusable(
            Modifier modifier, boolean enabled, MutableInteractionSource interactionSource) {
        return modifier.then(
                enabled
                        ? new FocusableElement(interactionSource)
                        : ModifierCompanion.INSTANCE);
    }
}
