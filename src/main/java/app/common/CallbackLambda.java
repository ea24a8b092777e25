package app.common;

import app.chat.AuthJsonKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Answer buttons of a pending question card. Kind 9 sends the approval decision as
 * {"decision": key}, kind 10 sends the chosen option object as it came, and any other kind sends
 * the typed text held in the state as an option of the user's own, {"label": text}.
 */
public final class CallbackLambda implements h3.a_2 {
    public final Function1<? super JsonElement, ?> answer;
    public final int kind;
    public final Object payload;

    public CallbackLambda(Function1<? super JsonElement, ?> answer, int kind, Object payload) {
        this.answer = answer;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 9:
                this.answer.invoke(AuthJsonKt.jsonObjectOf(new Pair("decision", AuthJsonKt.jsonString((String) this.payload))));
                break;
            case 10:
                this.answer.invoke((JsonObject) this.payload);
                break;
            default:
                this.answer.invoke(AuthJsonKt.jsonObjectOf(new Pair("label", AuthJsonKt.jsonString((String) ((G.S0_2) this.payload).getValue()))));
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object a() {
        return invoke();
    }
}
