package widgets;

import h3.Function0;
import kotlin.Unit;
import runtime.MutableState;

/** Cancel of the provider form (kind 9): leaves edit mode and clears the form's error. */
public final class CancelEditAction implements Function0 {
    public final MutableState editingIdState;
    public final MutableState errorState;
    public final int kind;

    public CancelEditAction(MutableState editingIdState, MutableState errorState, int kind) {
        this.editingIdState = editingIdState;
        this.errorState = errorState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.editingIdState.setValue(null);
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
