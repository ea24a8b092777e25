/*
 * Runs one of two no-argument actions chosen by kind, and the three Object fields mean different
 * things in each. Kind 0 selects a conversation and then runs a follow-up callback. Any other kind
 * reads an address and a formula from JSON and writes a pair of texts into a MutableState.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonObject;

public final class ProfileAddressTask implements h3.Function0 {
    public final int kind;
    public final Object source;
    public final Object label;
    public final Object output;

    public ProfileAddressTask(Object source, Object label, Object output, int kind) {
        this.kind = kind;
        this.source = source;
        this.label = label;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                ((OriaUiActions) this.source).selectThread.invoke(((Conversation) this.label).id);
                ((Function0) this.output).invoke();
                return Unit.INSTANCE;
            }
            default -> {
                JsonObject jsonObject = (JsonObject) this.source;
                Intrinsics.checkNotNull(jsonObject);
                String empty = "";
                // Both keys are read with "" as their default.
                String address = AuthJsonKt.getStringOrDefault("address", "", jsonObject);
                String formula = AuthJsonKt.getStringOrDefault("formula", "", jsonObject);
                boolean blank = StringsKt.isBlank(formula);
                String labelText = (String) this.label;
                String suffix = null;
                // The formula line is dropped when the formula is blank or identical to the label.
                // For example, label "Total" with formula "a+b" gives "Total", a blank line and a
                // formula line with "a+b", while formula "Total" gives just "Total".
                if (blank || formula.equals(labelText)) {
                    formula = null;
                }
                if (formula != null) {
                    suffix = "\n\n公式：".concat(formula);
                }
                String str = labelText.concat(suffix != null ? suffix : empty);
                Pair pair = new Pair(address, str);
                ((MutableState) this.output).setValue(pair);
                return Unit.INSTANCE;
            }
        }
    }
}
