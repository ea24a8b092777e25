/*
 * Composed lambda that a_2.c uses when a non-factory indication arrives without an interaction
 * source. Each call remembers a MutableInteractionSource in the composer and hands that same
 * source to both the indication modifier and the ClickableElement, so press state reaches the
 * visual effect. The replaceable group is started before the remembered value is read and ended
 * before returning.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.Indication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import interaction.MutableInteractionSource;

import kotlin.jvm.internal.Lambda;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import semantics.Role;

import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Composed clickable that remembers its own interaction source.
 */
public final class b_2 extends Lambda implements Function3 {
    public final Indication b;
    public final boolean c;
    public final String d;
    public final Role e;
    public final Function0 g;

    public b_2(Indication indication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        super(3);
        b = indication;
        c = enabled;
        d = onClickLabel;
        e = role;
        g = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startReplaceableGroup(-1525724089);

        Object remembered = composer.rememberedValue();
        // Empty marks the first composition. Later compositions reuse the stored source, so the
        // indication keeps its state across recompositions.
        if (remembered == ComposerCompanion.Empty) {
            remembered = new MutableInteractionSource();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;

        Modifier indicated = IndicationKt.indication(ModifierCompanion.INSTANCE, interactionSource, b);
        boolean enabled = this.c;
        Function0 onClick = g;
        String onClickLabel = this.d;
        Role role = this.e;
        Modifier result = indicated.then(
                new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick));

        composer.end(false);
        return result;
    }
}
