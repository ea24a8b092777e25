package t3;

import app.chat.ChatViewModel;
import app.chat.UiState;
import kotlin.jvm.functions.Function1;

/**
 * State reducer of the studio save picker under its minified name. Kind 1: the picker could not
 * open, so its request is dropped and the screen says why.
 */
public final class p_2 implements Function1<UiState, UiState> {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final UiState invoke(UiState state) {
        return ChatViewModel.edit(state, "studioSavePickerId", null, "error", "\u65e0\u6cd5\u6253\u5f00\u6587\u4ef6\u4fdd\u5b58\u4f4d\u7f6e");
    }
}
