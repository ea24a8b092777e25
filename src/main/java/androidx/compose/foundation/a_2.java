/*
 * Helper modifiers for backgrounds, clicks, combined clicks and hovering, each appending one
 * foundation element to the given chain. The click helper c picks between a direct
 * ClickableElement and a composed fallback, based on the kind of indication and on whether an
 * interaction source was passed. The helpers d and e resolve masked default parameters before
 * delegating.
 */
package androidx.compose.foundation;

import core.ClickableFactory;
import androidx.compose.foundation.Indication;
import core.IndicationNodeFactory;

import kotlin.jvm.functions.Function0;

import graphics.Shape;
import graphics.Shapes;

import interaction.MutableInteractionSource;

import semantics.Role;

import ui.ComposedKt;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Extension modifiers for common foundation behavior.
 */
public abstract class a_2 {
    public static final Modifier a(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }

    /**
     * Defaults the shape of a to a rectangle.
     */
    public static Modifier b(Modifier modifier, long color) {
        return a(modifier, color, Shapes.RectangleShape);
    }

    /**
     * Node-factory and null indications go straight into ClickableElement. Any other indication
     * must share an interaction source with the click. When none is passed, b_2 creates one inside
     * a composed modifier.
     */
    public static final Modifier c(
            Modifier modifier,
            MutableInteractionSource interactionSource,
            Indication indication,
            boolean enabled,
            String onClickLabel,
            Role role,
            Function0 onClick) {
        Modifier clickable;
        if (indication instanceof IndicationNodeFactory) {
            IndicationNodeFactory nodeFactory = (IndicationNodeFactory) indication;
            clickable = new ClickableElement(interactionSource, nodeFactory, enabled, onClickLabel, role, onClick);
        } else if (indication == null) {
            clickable = new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick);
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Without an interaction source one is remembered inside a composed modifier
            clickable = interactionSource != null
                    ? IndicationKt.indication(companion, interactionSource, indication)
                            .then(new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick))
                    : ComposedKt.composed(companion, new b_2(indication, enabled, onClickLabel, role, onClick));
        }
        return modifier.then(clickable);
    }

    public static Modifier d(
            Modifier modifier,
            MutableInteractionSource interactionSource,
            Indication indication,
            boolean enabled,
            Role role,
            Function0 onClick,
            int mask) {
        // Bit 0x10 of mask marks the role as defaulted, so null is passed, and the click label is
        // always null here. For example, mask 0x10 with a non-null role still yields role null.
        return c(modifier, interactionSource, indication, enabled, null, (mask & 0x10) != 0 ? null : role, onClick);
    }

    public static S.q_2 e(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        // Bit 1 defaults enabled to true and bit 2 defaults the label to null. For example, mask 3
        // gives enabled true and label null, whatever values were passed.
        boolean enabledValue = (mask & 1) != 0 ? true : enabled;
        String label = (mask & 2) != 0 ? null : onClickLabel;
        return ComposedKt.composed(modifier, new ClickableFactory(enabledValue, label, null, onClick));
    }

    public static Modifier f(Modifier modifier, MutableInteractionSource interactionSource, Function0 onClick) {
        // The literal true and the null arguments fix every other option; only the source and
        // onClick vary.
        return modifier.then(
                new CombinedClickableElement(
                        interactionSource, true, null, null, onClick, null, null, null));
    }

    public static Modifier g(Modifier modifier, MutableInteractionSource interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }
}
