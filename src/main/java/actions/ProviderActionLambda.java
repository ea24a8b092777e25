package actions;

import K1.ModelInfo;
import K1.OutputKind;
import kotlin.Unit;
import h3.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import runtime.MutableState;
import runtime.State;

/**
 * Click actions of the media provider sheet. Kind 5, a card's remove button: the first press marks the provider in
 * the mark state, the second (while it is marked) clears the mark, leaves editing if it was this provider, and hands
 * the provider's id to the remove callback. Kind 6, the test button: hands the selected category, the selected
 * provider id and the prompt to the submit callback.
 */
public final class ProviderActionLambda implements Function0 {
    public final Object target;
    public final Object value;
    public final MutableState first;
    public final State second;
    public final int kind;

    public ProviderActionLambda(Object target, Object value, MutableState first, State second, int kind) {
        this.target = target;
        this.value = value;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 5) {
            ModelInfo provider = (ModelInfo) this.target;
            if (!i3.j_2.a(this.first.getValue(), provider.id)) {
                this.first.setValue(provider.id);
                return Unit.INSTANCE;
            }
            this.first.setValue(null);
            MutableState editing = (MutableState) this.second;
            if (i3.j_2.a(editing.getValue(), provider.id)) {
                editing.setValue(null);
            }
            ((Function1) this.value).invoke(provider.id);
            return Unit.INSTANCE;
        }
        ((Function3) this.target).invoke((OutputKind) this.first.getValue(), (String) this.value, (String) this.second.getValue());
        return Unit.INSTANCE;
    }
}
