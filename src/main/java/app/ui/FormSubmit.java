package app.ui;

import app.chat.AuthJsonKt;
import app.chat.FlatRequestForm;
import app.chat.MidturnRequest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;

/**
 * Submit of a form. Kind 0 builds a flat request form's content, kind 1 accepts a mid-turn
 * request (with the field values as content for a form request), kind 2 declines it, and any
 * other kind sends the field values as one object. A value the form rejects is shown in errorState
 * instead of being sent.
 */
public final class FormSubmit implements h3.a_2 {
    public final Object form;
    public final G.c0_2 values;
    public final G.c0_2 errorState;
    public final h3.c_2 onSubmit;
    public final int kind;

    public FormSubmit(Object form, G.c0_2 values, G.c0_2 errorState, h3.c_2 onSubmit, int kind) {
        this.form = form;
        this.values = values;
        this.errorState = errorState;
        this.onSubmit = onSubmit;
        this.kind = kind;
    }

    /** The entered texts as JSON strings, in entry order. */
    public static final JsonObject toJson(Map texts) {
        ArrayList pairs = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) texts.entrySet()) {
            pairs.add(new Pair(entry.getKey(), AuthJsonKt.jsonString((String) entry.getValue())));
        }
        return AuthJsonKt.jsonObjectOf((Pair[]) pairs.toArray(new Pair[0]));
    }

    @Override
    public final Object a() {
        Map texts = (Map) this.values.getValue();
        try {
            switch (this.kind) {
                case 0: {
                    LinkedHashMap elements = new LinkedHashMap();
                    for (Map.Entry entry : (Iterable<Map.Entry>) texts.entrySet()) {
                        elements.put(entry.getKey(), AuthJsonKt.jsonString((String) entry.getValue()));
                    }
                    this.onSubmit.g(((FlatRequestForm) this.form).buildContent(elements));
                    break;
                }
                case 1: {
                    MidturnRequest request = (MidturnRequest) this.form;
                    this.onSubmit.g(request.buildResponse("accept", i3.j_2.a(request.kind, "form") ? toJson(texts) : null));
                    break;
                }
                case 2:
                    this.onSubmit.g(((MidturnRequest) this.form).buildResponse("decline", null));
                    break;
                default:
                    this.onSubmit.g(toJson(texts));
                    break;
            }
            this.errorState.setValue(null);
        } catch (IllegalArgumentException e) {
            this.errorState.setValue(e.getMessage());
        }
        return kotlin.Unit.INSTANCE;
    }
}
