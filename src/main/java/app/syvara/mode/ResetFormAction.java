/*
 * Resets a form and then confirms. Invoking it stores the captured draft in draftState, sets the
 * error, loading and result states to null, and finally calls onConfirm.
 */
package app.syvara.mode;

import kotlin.Unit;

import K1.OutputKind;

import runtime.MutableState;

public final class ResetFormAction implements kotlin.jvm.functions.Function0 {
    public final OutputKind draft;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final MutableState draftState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState resultState;

    public ResetFormAction(OutputKind outputKind, kotlin.jvm.functions.Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.draft = outputKind;
        this.onConfirm = function0;
        this.draftState = mutableState;
        this.errorState = mutableState2;
        this.loadingState = mutableState3;
        this.resultState = mutableState4;
    }

    @Override
    public final Object invoke() {
        this.draftState.setValue(this.draft);
        this.errorState.setValue(null);
        this.loadingState.setValue(null);
        this.resultState.setValue(null);
        // onConfirm runs last, so the callback already sees the new draft and the three cleared
        // states. Calling it earlier would let it read the old values.
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
