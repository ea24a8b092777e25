package app.chat;

import java.util.ArrayList;

/**
 * A state update that carries one string, chosen by kind: 2 and 7 show it as the error, 3 holds it
 * as shared text, 10 opens the save picker for that request id, 11 shows it as the SSH status, 13
 * drops the upload with that id, and 14 makes it the thinking quality.
 */
public final class ShowErrorEvent implements h3.c_2 {
    public final String text;
    public final int kind;

    public ShowErrorEvent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        UiState state = (UiState) obj;
        switch (this.kind) {
            case 3:
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, this.text, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, 2147483647, -1);
            case 10:
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, this.text, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -33);
            case 11:
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, this.text, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -134217729, -1);
            case 13: {
                ArrayList uploads = new ArrayList();
                for (Object upload : state.studio.uploads) {
                    if (!((StudioTransfer) upload).id.equals(this.text)) {
                        uploads.add(upload);
                    }
                }
                StudioUiState studio = StudioUiState.copy(state.studio, null, null, uploads, false, false, null, null, false, null, false, null, null, null, null, false, null, 0L, false, false, null, 2097143);
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, studio, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -9);
            }
            case 14:
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, this.text, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -16385, -1);
            default:
                return UiState.copy(state, null, null, null, false, false, false, this.text, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -65, -1);
        }
    }
}
