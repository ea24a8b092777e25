package app.chat;

import kotlin.jvm.functions.Function1;

/**
 * State reducer that marks the screen busy (or idle) and clears the last error while a sign-in
 * connects.
 */
public final class BusyAction implements Function1<UiState, UiState> {
    public final boolean busy;

    public BusyAction(boolean busy) {
        this.busy = busy;
    }

    @Override
    public final UiState invoke(UiState state) {
        return ChatViewModel.edit(state, "busy", Boolean.valueOf(this.busy), "error", null);
    }
}
