/*
 * Re-invokes Composables.ValueContent with the captured float and a changed mask derived from the
 * stored one.
 */
package app.chat;

import widgets.Composables;

// Recomposes the float-valued content with the captured changed flags.
public final class FloatContent implements h3.e_2 {
    public final float value;
    public final int $changedMask;

    public FloatContent(float value, int changed) {
        this.value = value;
        this.$changedMask = changed;
    }

    @Override
    public final Object e(Object composer, Object changed) {
        G.p_2 composer2 = (G.p_2) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on in the captured mask before X converts it. The incoming changed
        // argument is only checked for non-null and otherwise ignored.
        int updatedChanged = G.d_2.X(this.$changedMask | 1);
        Composables.ValueContent(this.value, composer2, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
