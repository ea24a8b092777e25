package app.syvara.mode;

import K1.OutputKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableState;

/**
 * Click on a category tab of the media provider sheet: selects the category, leaves any provider being edited,
 * clears the remove mark and the error, then tells the caller.
 */
public final class StatusEvent implements Function0 {
    public final OutputKind kind;
    public final Function0 onClick;
    public final MutableState category;
    public final MutableState editingId;
    public final MutableState mark;
    public final MutableState error;

    public StatusEvent(OutputKind kind, Function0 onClick, MutableState category, MutableState editingId, MutableState mark, MutableState error) {
        this.kind = kind;
        this.onClick = onClick;
        this.category = category;
        this.editingId = editingId;
        this.mark = mark;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        this.category.setValue(this.kind);
        this.editingId.setValue(null);
        this.mark.setValue(null);
        this.error.setValue(null);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
