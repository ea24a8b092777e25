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
    /**
     * The thread's files (对话文件: a click closes the list and opens one, its draft button adds it to the next message or takes it out) and,
     * with preview, the opened one's preview with the save button; the studio page and the chat page's files sheet.
     */
    public static final void Files(ChatViewModel model, UiState uiState, OriaUiActions hub, boolean list, boolean preview, G.p_2 composer) {
        composer.U(1160371000);
        if (list) {
            h3.c_2 draft = ref -> {
                if (model.uiState.getValue().studio.draftRefs.contains(ref)) {
                    hub.removeFile.g(ref);
                } else {
                    model.applyUpdate(new ChatStateUpdate(0, java.util.List.of(ref)));
                }
                return kotlin.Unit.INSTANCE;
            };
            new FilePanelContent(uiState.studio, (h3.c_2) new app.chat.KeyCompanion(model, 29)::invoke, JsonArrays.createTaskRecord(model.sequence.get(), uiState.selected), draft, hub.files, 1).d(q.w_2.a, composer, 0);
        }
        composer.p(false);
        composer.U(1160372000);
        if (preview) {
            h3.c_2 save = opened -> {
                model.prepareStudioSavePicker(((ServerHealthReport) opened).file);
                return kotlin.Unit.INSTANCE;
            };
            new ComposeContentLambda2(uiState.studio, new ChatActionLambda(G.d_2.L(uiState, G.W_2.g), model), (h3.e_2) (c, f) -> kotlin.Unit.INSTANCE, save, 0).d(q.w_2.a, composer, 0);
        }
        composer.p(false);
    }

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
                    h3.a_2 none = () -> kotlin.Unit.INSTANCE;
                    OriaUiActions hub = screen.ScreenComposables.uiActions(model, new screen.ScreenComposables.Sheets(none, none, none, none, none), G.d_2.L(Boolean.FALSE, G.W_2.g), null);
                    remembered = new Object[]{hub, new c.e_2(registry.register("oria.upload", open, model::studioUploadPickerResult), open),
                            new c.e_2(registry.register("oria.save", create, model::studioSavePickerResult), create)};
                    composer.e0(remembered);
                }
                Object[] studioActions = (Object[]) remembered;
                OriaUiActions hub = (OriaUiActions) studioActions[0];
                Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 8.0F);
                SyncUtils.StudioActions(studio, hub, composer, 0);
                Files(model, uiState, hub, true, studio.previewRef != null, composer);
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
