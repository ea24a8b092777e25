/*
 * Draws the text label for one configured model inside a composable slot. d takes the composer as
 * its second argument and a flag word as its third, then draws a single text whose content depends
 * on kind and checked. Kind 0 puts one of two fixed prefixes before a display name. Any other kind
 * puts one of two short marks before upstreamModel. Both paths return Unit.
 */
package app.chat;

public final class OutlinedButtonLabel implements h3.f_2 {
    /**
     * Chooses the branch in d. 0 gives the prefixed display-name label, and every other value
     * gives the marked upstream-model label.
     */
    public final int kind;
    public final boolean checked;
    public final DeviceConfiguredModel model;

    public OutlinedButtonLabel(boolean checked, DeviceConfiguredModel model, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.model = model;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        // When the flag word masked by 17 equals 16 (for example 16 or 48, but not 17 or 0) and
        // composer.B() is true, only composer.P() runs and no text is drawn.
        int changedFlags = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) obj2;
                if ((changedFlags & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // checked true selects the first prefix, and false selects the second. Either
                    // way the model name follows directly after it.
                    String prefix = this.checked ? "\u2605 \u9ed8\u8ba4 \u00b7 " : "\u8bbe\u4e3a\u9ed8\u8ba4 \u00b7 ";
                    DeviceConfiguredModel deviceConfiguredModel = this.model;
                    String displayName = deviceConfiguredModel.displayName;
                    // A blank display name falls back to the model id.
                    D.v3_2.b(prefix + (q3.o_2.E0(displayName) ? deviceConfiguredModel.upstreamModel : displayName), null, 0L, j0.c_2.M(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                G.p_2 composer = (G.p_2) obj2;
                if ((changedFlags & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // checked picks between the two marks. The second string passed to A.m_2.g is
                    // always upstreamModel, never displayName.
                    D.v3_2.b(A.m_2.g(this.checked ? "\u2713 " : "+ ", this.model.upstreamModel), null, 0L, j0.c_2.M(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
