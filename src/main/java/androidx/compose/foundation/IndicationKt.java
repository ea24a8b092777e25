/*
 * Holds the composition local for the default indication and a modifier that binds an indication
 * to an interaction source. A null indication returns the modifier untouched. A node-factory
 * indication becomes an IndicationModifierElement. Any other indication is wrapped in a composed
 * modifier.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.Indication;
import core.IndicationNodeFactory;
import core.RippleFactory;

import interaction.MutableInteractionSource;

import lambdas.IndicationFactory;

import runtime.StaticProvidableCompositionLocal;

import ui.ComposedKt;
import ui.Modifier;

/**
 * Wires interaction-driven visual indications.
 */
public abstract class IndicationKt {
    public static final StaticProvidableCompositionLocal LocalIndication;

    static {
        RippleFactory defaultIndication = RippleFactory.DEFAULT_INDICATION;
        // Seeded with the default ripple factory, so readers get that value unless a provider
        // supplies another.
        LocalIndication = new StaticProvidableCompositionLocal(defaultIndication);
    }

    public static final Modifier indication(Modifier modifier, MutableInteractionSource interactionSource, Indication indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof IndicationNodeFactory) {
            return modifier.then(
                    new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indication));
        }
        // Indications without a node factory fall back to a composed modifier
        return ComposedKt.composed(
                modifier,
                new IndicationFactory(indication, 2, interactionSource));
    }
}
