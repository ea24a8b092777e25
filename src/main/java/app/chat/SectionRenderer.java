/*
 * Dispatches by mode: 0 runs sectionA, 1 runs sectionB and any other value runs sectionC, each
 * with the stored UiState, the OriaUiActions and the passed composer.
 */
package app.chat;

public final class SectionRenderer implements h3.e_2 {
    public final int mode;
    public final UiState modifier;
    public final OriaUiActions state;
    public final int changedBits;

    public SectionRenderer(UiState m, OriaUiActions s, int c, int i) { mode = i; modifier = m; state = s; changedBits = c; }

    @Override
    public final Object e(Object p0, Object p1) {
        int mode = this.mode;
        // The second argument is only cast, so a non-Integer throws ClassCastException. The
        // changed value passed on is G.d_2.X applied to the stored bits with the low bit set.
        G.p_2 c = (G.p_2) p0; ((Integer) p1).intValue();
        switch (mode) {
            case 0: { int ch = G.d_2.X(changedBits | 1); k3.Sections.sectionA(modifier, state, c, ch); return kotlin.Unit.INSTANCE; }
            case 1: { int ch = G.d_2.X(changedBits | 1); k3.Sections.sectionB(modifier, state, c, ch); return kotlin.Unit.INSTANCE; }
            default: { int ch = G.d_2.X(changedBits | 1); k3.Sections.sectionC(modifier, state, c, ch); return kotlin.Unit.INSTANCE; }
        }
    }
}
