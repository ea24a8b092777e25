package dialogs;

import app.chat.HistoryUi;
import app.chat.OriaUiActions;
import app.chat.StateUpdateTask;
import app.chat.UiState;

/**
 * The thread dialog: a lazy column of the thread's rows (load-more header, messages, history
 * entries, questions and the tool-state footer), built by the dialog's list content.
 */
public final class ChatDialogsKt {
    public static final void ChatDialogs(UiState state, HistoryUi dialogState, OriaUiActions hub, G.p_2 composer, int changed) {
        composer.W(-1429532155);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(dialogState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(hub) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1429524890);
            boolean changedInputs = composer.f(dialogState) | composer.f(state) | composer.f(hub);
            Object remembered = composer.K();
            if (changedInputs || remembered == G.l_2.a) {
                remembered = new StateUpdateTask(dialogState, state, hub, 9);
                composer.e0(remembered);
            }
            h3.c_2 listContent = (h3.c_2) remembered;
            composer.p(false);
            k3.a_2.d(androidx.compose.foundation.layout.c_2.c, null, null, false, null, null, null, false, listContent, composer, 6, 254);
        }
        composer.t();
    }
}
