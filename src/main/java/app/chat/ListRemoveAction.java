package app.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes the row at index from the list held by state, writing a new list. An index outside the
 * list writes an equal copy.
 */
public final class ListRemoveAction implements h3.a_2 {
    public final G.c0_2 state;
    public final int index;

    public ListRemoveAction(G.c0_2 state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object a() {
        ArrayList rows = new ArrayList((List) this.state.getValue());
        if (this.index >= 0 && this.index < rows.size()) {
            rows.remove(this.index);
        }
        this.state.setValue(rows);
        return kotlin.Unit.INSTANCE;
    }
}
