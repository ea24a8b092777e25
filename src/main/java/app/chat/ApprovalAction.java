/*
 * Reports an approval decision by passing a one-entry JSON object with the key "approved" to the
 * stored sink. The mode fixed at construction decides the boolean. a() forwards to invoke(), so
 * both entry points send the same object and return Unit.
 */
package app.chat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;

public final class ApprovalAction implements h3.a_2 {
    public final int mode;
    public final Function1<? super JsonElement, Unit> sink;

    public ApprovalAction(int i, Function1<? super JsonElement, Unit> function1) {
        this.mode = i;
        this.sink = function1;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Function1<? super JsonElement, Unit> function1 = this.sink;
        int i = this.mode;
        // Only mode 0 approves; every other value, negatives included, sends false.
        if (i == 0) {
            function1.invoke(AuthJsonKt.jsonObjectOf(new Pair("approved", AuthJsonKt.jsonBoolean(true))));
            return unit;
        }
        function1.invoke(AuthJsonKt.jsonObjectOf(new Pair("approved", AuthJsonKt.jsonBoolean(false))));
        return unit;
    }

    @Override
    public final Object a() {
        return invoke();
    }
}
