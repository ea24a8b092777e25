/*
 * Fills a dropdown menu with up to three entries, each made by D.q_2.b from a fixed pair of slots
 * and a click handler. Each handler is a StudioClickAction over the shared actions and text state,
 * with codes 3, 4 and 5. It is read back through composer.K(), and it is rebuilt and stored with
 * composer.e0 only when composer.f(state) returns true or the read gives the G.l_2.a value. Each
 * composer.U call is followed by composer.p(false) on every path, and those pairs must stay
 * balanced.
 */
package app.chat;

import G.Composer;
import h3.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent implements Function3 {
    public final boolean local;
    public final OriaUiActions state;
    public final UiState settings;
    public final G.c0_2 textState;

    public DropdownMenuContent(boolean z, OriaUiActions uiActions, UiState uiState, G.c0_2 textState) {
        this.local = z;
        this.state = uiActions;
        this.settings = uiState;
        this.textState = textState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        q.w_2 menuScope = (q.w_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // For example, an int of 16 has bit 16 set and bit 1 clear; if composer.B() also returns
        // true, only composer.P() runs and no entries are added.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            composer.U(-4998825);
            G.W_2 empty = G.l_2.a;
            // The first entry is left out when local is true. The second also needs
            // settings.selected to be non-null. The third is always added, so with local true only
            // one entry appears.
            if (!this.local) {
                O.a_2 text = ComposableSlots.composableSlotZ;
                composer.U(-4994982);
                boolean changed = composer.f(this.state);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new StudioClickAction(this.state, this.textState, 3);
                    composer.e0(remembered);
                }
                composer.p(false);
                D.q_2.b(text, (h3.Function0) remembered, null, ComposableSlots.composableSlotAA, null, false, null, null, null, composer, 3078, 500);
            }
            composer.p(false);
            composer.U(-4993043);
            if (this.settings.selected != null && !this.local) {
                O.a_2 text = ComposableSlots.composableSlotBB;
                composer.U(-4988456);
                boolean changed2 = composer.f(this.state);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new StudioClickAction(this.state, this.textState, 4);
                    composer.e0(remembered2);
                }
                composer.p(false);
                D.q_2.b(text, (h3.Function0) remembered2, null, ComposableSlots.composableSlotCC, null, false, null, null, null, composer, 3078, 500);
            }
            composer.p(false);
            O.a_2 text3 = ComposableSlots.composableSlotDD;
            composer.U(-4983400);
            boolean changed3 = composer.f(this.state);
            Object remembered3 = composer.K();
            if (changed3 || remembered3 == empty) {
                remembered3 = new StudioClickAction(this.state, this.textState, 5);
                composer.e0(remembered3);
            }
            composer.p(false);
            D.q_2.b(text3, (h3.Function0) remembered3, null, ComposableSlots.composableSlotEE, null, false, null, null, null, composer, 3078, 500);
        }
        return kotlin.Unit.INSTANCE;
    }
}
