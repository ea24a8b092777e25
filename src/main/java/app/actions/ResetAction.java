package app.actions;

import app.chat.ChatViewModel;
import app.chat.UiState;
import java.util.Collections;

/**
 * A reducer for ChatViewModel.applyUpdate that resets the part of UiState its kind names: 5 the token refresh went
 * through (connected, no error), 6 it failed (not connected), 7 and 24 the session is gone (signed out; 24 also drops
 * the threads), 13 the upload picker could not open, 14 and 25 a cancelled connect or request (not busy), 15 the
 * pending authorize URL was taken, 21 the error was dismissed, 22 and 23 a save request that cannot run (no save
 * picker pending). The other names of this reducer are subclasses.
 */
public class ResetAction implements kotlin.jvm.functions.Function1<UiState, UiState> {
    public final int kind;

    public ResetAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final UiState invoke(UiState state) {
        switch (this.kind) {
            case 5:
                return ChatViewModel.edit(state, "connected", Boolean.TRUE, "error", null);
            case 6:
                return ChatViewModel.edit(state, "connected", Boolean.FALSE);
            case 7:
                return ChatViewModel.edit(state, "loggedIn", Boolean.FALSE, "isOAuthAuthenticated", Boolean.FALSE, "oauthUserInfo", null);
            case 13:
                return ChatViewModel.edit(state, "studioUploadPickerId", null);
            case 14:
            case 25:
                return ChatViewModel.edit(state, "busy", Boolean.FALSE);
            case 15:
                return ChatViewModel.edit(state, "pendingOAuthAuthorizeUrl", null);
            case 22:
            case 23:
                return ChatViewModel.edit(state, "studioSavePickerId", null);
            case 24:
                return ChatViewModel.edit(state, "loggedIn", Boolean.FALSE, "isOAuthAuthenticated", Boolean.FALSE, "oauthUserInfo", null,
                    "conversations", Collections.emptyList(), "selected", null, "messages", Collections.emptyList(), "busy", Boolean.FALSE);
            default:
                return ChatViewModel.edit(state, "error", null);
        }
    }
}
