package app.chat;

import java.util.List;

/**
 * A state update that carries a list; kind 1 makes it the saved SSH profiles.
 */
public final class UiStateReducer implements h3.c_2 {
    public final int kind;
    public final List list;

    public UiStateReducer(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object g(Object obj) {
        UiState state = (UiState) obj;
        return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, this.list, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -67108865, -1);
    }
}
