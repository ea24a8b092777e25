package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * onValueChange of one form field: stores the text under the field's name in the values state and
 * hands it on to forward when the caller keeps its own draft.
 */
public final class FieldUpdate implements h3.c_2 {
    public final G.c0_2 values;
    public final String name;
    public final h3.c_2 forward;

    public FieldUpdate(G.c0_2 values, String name, h3.c_2 forward) {
        this.values = values;
        this.name = name;
        this.forward = forward;
    }

    @Override
    public final Object g(Object text) {
        LinkedHashMap updated = new LinkedHashMap((Map) this.values.getValue());
        updated.put(this.name, (String) text);
        this.values.setValue(updated);
        if (this.forward != null) {
            this.forward.g(text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
