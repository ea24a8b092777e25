/*
 * Runs one of three chat-screen click actions, picked by kind. Each action reads or writes the
 * shared MutableState and hands its work to ChatViewModel. Every branch returns Unit.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import h3.Function0;
import state.StateSetters;
import app.auth.Strings;

/**
 * Click actions for the chat screen. The meaning of inputState depends on kind: case 0 reads a
 * UiState, case 1 sets a flag on it, and the default branch reads a String.
 */
public final class ChatActionLambda implements h3.a_2 {
    public final int kind;
    public final MutableState inputState;
    public final ChatViewModel viewModel;

    /**
     * This two-argument form always sets kind to 0, the preview action. Every other kind must come
     * through the three-argument constructor.
     */
    public ChatActionLambda(MutableState state, ChatViewModel chatViewModel) {
        this.kind = 0;
        this.inputState = state;
        this.viewModel = chatViewModel;
    }

    public ChatActionLambda(ChatViewModel chatViewModel, MutableState state, int value) {
        this.kind = value;
        this.viewModel = chatViewModel;
        this.inputState = state;
    }

    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StudioObjectRef previewRef = ((UiState) this.inputState.getValue()).studio.previewRef;
                // With no preview ref nothing is launched, but the click still completes normally
                // with Unit.
                if (previewRef != null) {
                    ChatViewModel chatViewModel = this.viewModel;
                    chatViewModel.launchRequest(new StudioPreviewRequest(chatViewModel, previewRef, null));
                }
                return Unit.INSTANCE;
            case 1:
                ChatViewModel chatViewModel2 = this.viewModel;
                // When code mode is off, the change goes through applyUpdate with a KeyCompanion.
                // The flag in inputState is set to true only when code mode is on.
                if (!chatViewModel2.isCodeModeEnabled()) {
                    chatViewModel2.applyUpdate(new KeyCompanion(chatViewModel2, 0));
                } else {
                    StateSetters.setFlag(this.inputState, true);
                }
                return Unit.INSTANCE;
            default:
                MutableState state = this.inputState;
                String text = Strings.appendNewline((String) state.getValue(), "\n");
                this.viewModel.updateText(text);
                // The field is cleared only after updateText has received the joined text, so the
                // typed input is not lost.
                state.setValue("");
                return Unit.INSTANCE;
        }
    }
}
