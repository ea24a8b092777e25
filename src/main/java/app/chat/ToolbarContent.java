/*
 * Re-invokes Composables.IconContent with the captured icon, modifier, color and masks.
 */
package app.chat;

import widgets.Composables;

// Recomposes the icon content with the captured arguments and changed flags.
public final class ToolbarContent implements h3.e_2 {
    public final Icon icon;
    public final S.q_2 modifier;
    public final long color;
    public final int $changedMask;
    public final int $defaultMask;

    public ToolbarContent(Icon icon, S.q_2 modifier, long j, int changed, int defaultMask) {
        this.icon = icon;
        this.modifier = modifier;
        this.color = j;
        this.$changedMask = changed;
        this.$defaultMask = defaultMask;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on in the stored changed mask before X converts it, and the default mask
        // is passed unchanged. The incoming int is only checked for non-null.
        int changed = G.d_2.X(this.$changedMask | 1);
        Composables.IconContent(this.icon, this.modifier, this.color, composer, changed, this.$defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
