package app.ui;

import app.chat.ChatViewModel;
import app.chat.ComposableWrapper;
import app.chat.StudioUiState;
import app.chat.UiState;
import app.session.SyncUtils;

/**
 * Renders one named page of the view model's state: "studio" lists the studio objects and the media results, "ssh" shows
 * the SSH status and terminal output, any other page the shared text.
 */
public final class DynamicPageRenderer {
    public static final void Bridge(ChatViewModel model, String page, G.p_2 composer, int changed) {
        composer.W(1160373140);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(model) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(page) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            UiState uiState = (UiState) compat.FlowStates.collectAsState(model.uiState, (runtime.Composer) composer).getValue();
            if (i3.j_2.a(page, "studio")) {
                composer.U(1160380019);
                StudioUiState studio = uiState.studio;
                SyncUtils.StudioItemList(studio.objects, studio, composer, 0);
                MediaResultRows.MediaResults(model, uiState.lastMediaResult, composer);
                composer.p(false);
            } else if (i3.j_2.a(page, "ssh")) {
                composer.U(1160383541);
                Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 8.0F);
                Layouts.text(uiState.sshStatus == null ? "SSH 未连接" : uiState.sshStatus, true, composer);
                TextScreens.TextScreen(uiState.terminal == null ? "" : uiState.terminal, composer, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.U(1160388904);
                TextScreens.TextScreen(uiState.sharedText == null ? "" : uiState.sharedText, composer, 0);
                composer.p(false);
            }
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 0, model, page);
        }
    }
}
