/*
 * Holds one no-argument action for a panel, chosen by kind and by immediate. Kind 0 sets the shown
 * flag to true or launches OpenConnectionCoroutine in scope. Any other kind sets it to false or
 * launches RefreshTask.
 */
package app.chat;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import h3.Function0;
import material.PanelState;
import runtime.MutableValue;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanSetter implements Function0 {
    public final int kind;
    public final boolean immediate;
    public final CoroutineScope scope;
    public final MutableValue shown;
    public final D.u0_2 panelState;

    /**
     * Parameters map to fields under other names: value to immediate, viewScope to scope, prev to
     * shown, count to panelState, index to kind.
     */
    public BooleanSetter(boolean value, CoroutineScope viewScope, MutableValue prev, D.u0_2 count, int index) {
        this.kind = index;
        this.immediate = value;
        this.scope = viewScope;
        this.shown = prev;
        this.panelState = count;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the first branch; every other kind value takes the default.
        switch (this.kind) {
            case 0:
                // The immediate path changes only the shown flag and starts no coroutine.
                if (this.immediate) {
                    Boolean f = Boolean.valueOf(true);
                    this.shown.setValue(f);
                } else {
                    OpenConnectionCoroutine flow = new OpenConnectionCoroutine(this.panelState);
                    CoroutineLauncher.launch(this.scope, null, null, flow, 3);
                }
                return Unit.INSTANCE;
            default:
                if (this.immediate) {
                    Boolean f = Boolean.valueOf(false);
                    this.shown.setValue(f);
                } else {
                    RefreshTask refreshTask = new RefreshTask(this.panelState, null);
                    CoroutineLauncher.launch(this.scope, null, null, refreshTask, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
