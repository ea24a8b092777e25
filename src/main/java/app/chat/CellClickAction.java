package app.chat;

import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;
import runtime.MutableValue;

/**
 * Click on a sheet cell (kind 1): the cell and the text it shows become the selection; a click on the cell that is
 * already selected clears it.
 */
public final class CellClickAction implements h3.Function0 {
    public final JsonObject cell;
    public final String text;
    public final MutableValue selection;
    public final int kind;

    public CellClickAction(JsonObject cell, String text, MutableValue selection, int kind) {
        this.cell = cell;
        this.text = text;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Pair picked = new Pair(this.cell, this.text);
        this.selection.setValue(picked.equals(this.selection.getValue()) ? null : picked);
        return kotlin.Unit.INSTANCE;
    }
}
