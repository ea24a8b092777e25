package app.ui;

import app.chat.AttachmentPickerLambda;
import app.chat.ChatActionLambda;
import app.chat.ChatStateUpdate;
import app.chat.ChatViewModel;
import app.chat.ComposeContentLambda2;
import app.chat.FilePanelContent;
import app.chat.JsonArrays;
import app.chat.LoadDocumentTask;
import app.chat.OriaUiActions;
import app.chat.ServerHealthReport;
import app.chat.ComposableWrapper;
import app.chat.StudioUiState;
import app.chat.UiState;
import app.session.SyncUtils;

/**
 * Renders one named page of the view model's state: "studio" the thread's files with their actions and preview, and the
 * media results, "ssh" the SSH status and terminal output, any other page the shared text.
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
                boolean modelChanged = composer.h(model);
                Object remembered = composer.K();
                if (modelChanged || remembered == G.l_2.a) {
                    // The screens' actions, the document pickers (upload: open; save: create) and the studio's own
                    // actions: reload the list, preview an object, add it to the draft or take it out, save the preview.
                    androidx.activity.result.ActivityResultRegistry registry = ((androidx.activity.ComponentActivity) ((android.view.View) composer.k(s0.O_2.f)).getContext()).getActivityResultRegistry();
                    androidx.activity.result.contract.ActivityResultContracts.OpenDocument open = new androidx.activity.result.contract.ActivityResultContracts.OpenDocument();
                    androidx.activity.result.contract.ActivityResultContracts.CreateDocument create = new androidx.activity.result.contract.ActivityResultContracts.CreateDocument("*/*");
                    h3.a_2 none = () -> U2.A_2.a;
                    OriaUiActions hub = screen.ScreenComposables.uiActions(model, new screen.ScreenComposables.Sheets(none, none, none, none, none), G.d_2.L(Boolean.FALSE, G.W_2.g));
                    h3.c_2 draft = ref -> {
                        if (model.uiState.getValue().studio.draftRefs.contains(ref)) {
                            hub.removeFile.g(ref);
                        } else {
                            model.applyUpdate(new ChatStateUpdate(0, java.util.List.of(ref)));
                        }
                        return U2.A_2.a;
                    };
                    h3.c_2 save = preview -> {
                        model.prepareStudioSavePicker(((ServerHealthReport) preview).file);
                        return U2.A_2.a;
                    };
                    remembered = new Object[]{hub, new c.e_2(registry.register("oria.upload", open, model::studioUploadPickerResult), open),
                            new c.e_2(registry.register("oria.save", create, model::studioSavePickerResult), create), draft, save};
                    composer.e0(remembered);
                }
                Object[] studioActions = (Object[]) remembered;
                OriaUiActions hub = (OriaUiActions) studioActions[0];
                Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 8.0F);
                SyncUtils.StudioActions(studio, hub, composer, 0);
                // The thread's files (对话文件) and, once one is opened, its preview with the save button.
                new FilePanelContent(studio, hub.document, JsonArrays.createTaskRecord(model.sequence.get(), uiState.selected), studioActions[3], hub.files, 1).d(q.w_2.a, composer, 0);
                if (studio.previewRef != null) {
                    new ComposeContentLambda2(studio, new ChatActionLambda(G.d_2.L(uiState, G.W_2.g), model), (h3.e_2) (c, f) -> U2.A_2.a, studioActions[4], 0).d(q.w_2.a, composer, 0);
                }
                MediaResultRows.MediaResults(model, uiState.lastMediaResult, composer);
                composer.p(true);
                compose.standin.Effects.launched(uiState.studioUploadPickerId, new AttachmentPickerLambda(model, (c.e_2) studioActions[1], G.d_2.L(uiState, G.W_2.g), null), composer);
                compose.standin.Effects.launched(uiState.studioSavePickerId, new LoadDocumentTask(model, (c.e_2) studioActions[2], G.d_2.L(uiState, G.W_2.g), null), composer);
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
