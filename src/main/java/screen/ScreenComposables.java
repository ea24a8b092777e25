package screen;

import app.chat.ActionScope;
import app.chat.AttachmentPickerLambda;
import app.chat.ChatActionHandler;
import app.chat.ChatViewModel;
import app.chat.ComposableRestarter;
import app.chat.ComposeContentLambda;
import app.chat.ComposeLambdaFactory;
import app.chat.ConstraintsContent;
import app.chat.ContentLambda;
import app.chat.Conversation;
import app.chat.Computer;
import app.chat.FileTargetResolver;
import app.chat.HistoryUi;
import app.chat.KeyCompanion;
import app.chat.MessageSyncContinuation;
import app.chat.OriaUiActions;
import app.chat.QuestionSyncCoroutine;
import app.chat.ShowErrorEvent;
import app.chat.StudioObjectRef;
import app.chat.UiState;
import app.chat.ViewModelAction;
import app.chat.ViewModelActionLambda;
import app.ui.BoundAction;
import app.ui.Layouts;
import app.ui.SettingsActions;

/** The chat screen over the view model, and one device row of the computer list. */
public final class ScreenComposables {
    /**
     * Header with the conversation title and the settings action, the error line, the messages of
     * uiState and the input row whose text goes to the view model's submit handler. The screens below
     * take one OriaUiActions built here.
     */
    public static final void chatScreen(UiState uiState, ChatViewModel model, h3.a_2 onOpenSettings, G.p_2 composer, int changed) {
        composer.W(-1058496377);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(uiState) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(model) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onOpenSettings) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1058489012);
            G.W_2 empty = G.l_2.a;
            boolean modelChanged = composer.h(model);
            Object rememberedPickerState = composer.K();
            if (rememberedPickerState == empty) {
                // The computer picker's open state, the computer whose login it asks for (null when none) and the files sheet's open state.
                rememberedPickerState = new G.c0_2[]{G.d_2.L(Boolean.FALSE, G.W_2.g), G.d_2.L(null, G.W_2.g), G.d_2.L(Boolean.FALSE, G.W_2.g)};
                composer.e0(rememberedPickerState);
            }
            G.c0_2 pickerOpen = ((G.c0_2[]) rememberedPickerState)[0];
            G.c0_2 loginTarget = ((G.c0_2[]) rememberedPickerState)[1];
            G.c0_2 filesOpen = ((G.c0_2[]) rememberedPickerState)[2];
            boolean hubChanged = modelChanged | composer.h(onOpenSettings);
            Object rememberedHub = composer.K();
            if (hubChanged || rememberedHub == empty) {
                rememberedHub = uiActions(model, (Sheets) onOpenSettings, pickerOpen, filesOpen);
                composer.e0(rememberedHub);
            }
            OriaUiActions hub = (OriaUiActions) rememberedHub;
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 0.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 0));
            Layouts.button("设置", hub.settings, true, composer);
            composer.p(true);
            composer.U(-1058470660);
            if (uiState.error != null) {
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 4));
                D.v3_2.b(uiState.error, q.Q_2.a(), ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                Layouts.button("知道了", hub.dismissError, true, composer);
                composer.p(true);
            }
            composer.p(false);
            composer.U(-1058466114);
            if (uiState.sharedText != null && uiState.sharedText.length() > 0) {
                // Text shared into the app goes into the input bar's field (then the share is cleared); until then it shows here.
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 4));
                D.v3_2.b("分享：" + uiState.sharedText, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer, 0, 3120, 120830);
                Layouts.button("清除分享", hub.clearShare, true, composer);
                composer.p(true);
            }
            composer.p(false);
            // The thread side panel and the chat panel, laid out by the width (ConstraintsContent); the chat panel's rows
            // (ChatDialogs) take the history state, with the messages whose full form the server holds.
            composer.U(-1058459213);
            Object rememberedDrawer = composer.K();
            if (rememberedDrawer == empty) {
                rememberedDrawer = new D.u0_2(false);
                composer.e0(rememberedDrawer);
            }
            Object rememberedSnackbar = composer.K();
            if (rememberedSnackbar == empty) {
                rememberedSnackbar = new D.Y2_2();
                composer.e0(rememberedSnackbar);
            }
            kotlinx.coroutines.CoroutineScope scope = G.d_2.y(composer);
            composer.p(false);
            if (uiState.ownerFocusRequestId != null) {
                // A focused owner request (a tapped notification's) shows in the side panel, which opens for it.
                D.u0_2 drawer = (D.u0_2) rememberedDrawer;
                G.d_2.h(() -> {
                    drawer.open();
                    model.applyUpdate(new ChatViewModel.FieldUpdate("ownerFocusRequestId", null));
                    return kotlin.Unit.INSTANCE;
                }, composer);
            }
            HistoryUi loaded = (HistoryUi) compat.FlowStates.collectAsState(model.sessionState2, composer).getValue();
            HistoryUi history = new HistoryUi(loaded.loading, loaded.hasMore, loaded.detailLoading, loaded.threadId, loaded.entries, loaded.detailTitle,
                    loaded.detailText, loaded.detailMore, loaded.awaitingConfirmation, new java.util.HashSet<>(model.messagesById.keySet()));
            q.t_2.BoxWithConstraints(q.Q_2.a(), null, false, new ConstraintsContent((D.u0_2) rememberedDrawer, uiState, hub, scope, history, (D.Y2_2) rememberedSnackbar), composer, 0, 0);
            // The detail a row opens (full message, tool output) shows in a sheet (DetailPanelContent's buttons) until closed.
            composer.U(-1058452000);
            Object rememberedDetail = composer.K();
            if (rememberedDetail == empty) {
                // The open detail (null when closed) and the detail (title, loading, text, more) it was last updated from.
                rememberedDetail = new Object[]{G.d_2.L(null, G.W_2.g), null};
                composer.e0(rememberedDetail);
            }
            Object[] detail = (Object[]) rememberedDetail;
            G.c0_2 detailState = (G.c0_2) detail[0];
            java.util.List detailKey = java.util.Arrays.asList(history.detailTitle, history.detailLoading, history.detailText, history.detailMore);
            if (!detailKey.equals(detail[1])) {
                detail[1] = detailKey;
                detailState.setValue(history.detailTitle.length() == 0 ? null : history);
            } else if (detailState.getValue() == null && history.detailTitle.length() > 0) {
                // Closed: the detail leaves the history state, so the next one opens afresh.
                app.chat.ChatViewModelSupportKt.hideDetail(model);
            }
            composer.p(false);
            composer.U(-1058450500);
            if (detailState.getValue() != null) {
                String detailTitle = history.detailTitle;
                D.x1_2.a(new ComposeLambdaFactory(detailState, 21), null, null, 0.0F, null, ((D.Y_2) composer.k(D.a0_2.a)).p, 0L, 0.0F, 0L, null, null, null,
                        O.f_2.b(-1058450000, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
                            Layouts.text(detailTitle, true, (G.p_2) c);
                            new ComposeContentLambda(detailState, 2).invoke(c, 0);
                            // Its load-more (or close) button and, while more can be loaded, the button that closes it.
                            new app.chat.DetailPanelContent(model, detailState, 0).e(c, 0);
                            return new app.chat.DetailPanelContent(model, detailState, 1).e(c, 0);
                        }, composer), composer, 0, 384, 4062);
            }
            composer.p(false);
            // The computer picker: choosing one moves the thread to Code on it, or asks for its login first (StateUpdateTask kind 7).
            composer.U(-1058449500);
            if ((Boolean) pickerOpen.getValue()) {
                D.x1_2.a((h3.a_2) () -> { pickerOpen.setValue(Boolean.FALSE); return kotlin.Unit.INSTANCE; }, null, null, 0.0F, null, ((D.Y_2) composer.k(D.a0_2.a)).p, 0L, 0.0F, 0L, null, null, null,
                        O.f_2.b(-1058449400, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
                            Layouts.text("选择电脑", true, (G.p_2) c);
                            for (Object item : uiState.computers) {
                                Computer computer = (Computer) item;
                                h3.c_2 choose = new app.chat.StateUpdateTask(model, loginTarget, pickerOpen, 7);
                                Conversation selected = uiState.selected;
                                deviceItem(computer, () -> choose.g(computer), (cc, ff) -> {
                                    Layouts.text(selected != null && computer.id.equals(selected.computerId) ? "✓" : "", true, (G.p_2) cc);
                                    return kotlin.Unit.INSTANCE;
                                }, (G.p_2) c, 0);
                            }
                            return kotlin.Unit.INSTANCE;
                        }, composer), composer, 0, 384, 4062);
            }
            composer.p(false);
            // 对话文件 (＋): the thread's files in a sheet; a file opened there closes the list and shows its preview until the sheet is closed.
            composer.U(-1058449200);
            if ((Boolean) filesOpen.getValue()) {
                D.x1_2.a((h3.a_2) () -> { filesOpen.setValue(Boolean.FALSE); return kotlin.Unit.INSTANCE; }, null, null, 0.0F, null, ((D.Y_2) composer.k(D.a0_2.a)).p, 0L, 0.0F, 0L, null, null, null,
                        O.f_2.b(-1058449100, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
                            app.ui.DynamicPageRenderer.Files(model, uiState, hub, uiState.studio.listOpen, !uiState.studio.listOpen && uiState.studio.previewRef != null, (G.p_2) c);
                            return kotlin.Unit.INSTANCE;
                        }, composer), composer, 0, 384, 4062);
            }
            composer.p(false);
            // A queued upload intent opens the document picker; the picked file goes to the upload. A save of the
            // previewed file opens the create-document picker.
            composer.U(-1058449000);
            Object rememberedPicker = composer.K();
            if (modelChanged || rememberedPicker == empty) {
                androidx.activity.result.ActivityResultRegistry registry = ((androidx.activity.ComponentActivity) ((android.view.View) composer.k(s0.O_2.f)).getContext()).getActivityResultRegistry();
                androidx.activity.result.contract.ActivityResultContracts.OpenDocument contract = new androidx.activity.result.contract.ActivityResultContracts.OpenDocument();
                androidx.activity.result.contract.ActivityResultContracts.CreateDocument create = new androidx.activity.result.contract.ActivityResultContracts.CreateDocument("*/*");
                rememberedPicker = new c.e_2[]{new c.e_2(registry.register("oria.upload", contract, model::studioUploadPickerResult), contract),
                        new c.e_2(registry.register("oria.save", create, model::studioSavePickerResult), create)};
                composer.e0(rememberedPicker);
            }
            compose.standin.Effects.launched(uiState.studioUploadPickerId, new AttachmentPickerLambda(model, ((c.e_2[]) rememberedPicker)[0], G.d_2.L(uiState, G.W_2.g), null), composer);
            compose.standin.Effects.launched(uiState.studioSavePickerId, new app.chat.LoadDocumentTask(model, ((c.e_2[]) rememberedPicker)[1], G.d_2.L(uiState, G.W_2.g), null), composer);
            composer.p(false);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableRestarter(uiState, model, onOpenSettings, changed, 0);
        }
    }

    /**
     * The screens' actions: each field is the action the app has for it (view model kinds and methods); the sheets
     * (settings, SSH tools, providers, media, mode) open as the settings' own rows open them. older has none here (no
     * endpoint gives older messages).
     */
    public static OriaUiActions uiActions(ChatViewModel model, Sheets sheets, G.c0_2 pickerOpen, G.c0_2 filesOpen) {
        h3.a_2 none = () -> kotlin.Unit.INSTANCE;
        // files reads the thread's files again; on the chat page (filesOpen) it first opens them in the files sheet.
        h3.a_2 files = () -> {
            if (filesOpen != null) {
                filesOpen.setValue(Boolean.TRUE);
                model.applyUpdate(new app.chat.UiEvent(1));
            }
            model.launchRequest((scope, c) -> new QuestionSyncCoroutine(model).invoke((ActionScope) scope, (kotlin.coroutines.Continuation) c));
            return kotlin.Unit.INSTANCE;
        };
        // computers reloads the account's computers and opens the picker over them.
        h3.a_2 computers = () -> {
            model.launch((scope, c) -> model.pollNotifications((kotlin.coroutines.Continuation) c));
            pickerOpen.setValue(Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        };
        return new OriaUiActions(new ViewModelAction(2, model), new KeyCompanion(model, 25)::invoke, () -> { model.resetConversation(); return kotlin.Unit.INSTANCE; },
                new ViewModelActionLambda(model, 13), computers, sheets.tools, sheets.settings,
                new ChatActionHandler(model, 4), addFile(model), new SettingsActions.Click(2, model, new ShowErrorEvent("", 3), null), new ViewModelActionLambda(model, 8),
                new SettingsActions.Click(2, model, new ShowErrorEvent(null, 2), null), none, new ChatActionHandler(model, 2), new ChatActionHandler(model, 3),
                new ViewModelAction(7, model), () -> { model.launchRequest(new MessageSyncContinuation(model, null)); return kotlin.Unit.INSTANCE; }, new ChatActionHandler(model, 5), ref -> { model.removeStudioRef((StudioObjectRef) ref); return kotlin.Unit.INSTANCE; },
                id -> { model.removeStudioTransfer((String) id); return kotlin.Unit.INSTANCE; }, files,
                () -> { model.stopTurn(); return kotlin.Unit.INSTANCE; }, () -> { model.refreshTurn(); return kotlin.Unit.INSTANCE; }, new KeyCompanion(model, 18)::invoke,
                new KeyCompanion(model, 19)::invoke, () -> { model.refreshModels(); return kotlin.Unit.INSTANCE; }, new KeyCompanion(model, 20)::invoke,
                new KeyCompanion(model, 21)::invoke, sheets.providers, new KeyCompanion(model, 22)::invoke, new KeyCompanion(model, 23)::invoke,
                new ViewModelAction(3, model), new KeyCompanion(model, 26)::invoke, new ViewModelAction(4, model), new KeyCompanion(model, 24)::invoke,
                new app.ui.SignInAction(model), new BoundAction(new KeyCompanion(model, 27), oauth.AuthMode.API_ONLY), sheets.media, sheets.modes,
                new StopLocalStream(model));
    }

    /** The settings sheet's opener (the chat screen's onOpenSettings) with the openers of the sheets its rows open. */
    public static final class Sheets implements h3.a_2 {
        public final h3.a_2 settings;
        public final h3.a_2 tools;
        public final h3.a_2 providers;
        public final h3.a_2 media;
        public final h3.a_2 modes;

        public Sheets(h3.a_2 settings, h3.a_2 tools, h3.a_2 providers, h3.a_2 media, h3.a_2 modes) {
            this.settings = settings;
            this.tools = tools;
            this.providers = providers;
            this.media = media;
            this.modes = modes;
        }

        @Override
        public final Object a() {
            return this.settings.a();
        }
    }

    /** addFile: the open thread's file target is checked and its upload intent queued for the document picker. */
    private static h3.a_2 addFile(ChatViewModel model) {
        return () -> {
            Conversation target = model.uiState.getValue().selected;
            if (target != null) {
                model.launchRequest((scope, c) -> new FileTargetResolver(k -> target, model).invoke((ActionScope) scope, (kotlin.coroutines.Continuation) c));
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    /** The stop button of a reply streaming from the user's own provider. */
    public static final class StopLocalStream implements h3.a_2 {
        public final ChatViewModel model;

        public StopLocalStream(ChatViewModel model) {
            this.model = model;
        }

        @Override
        public final Object a() {
            this.model.stopLocalStream();
            return kotlin.Unit.INSTANCE;
        }
    }

    /** One computer of the picker: its name, whether it is online, the caller's trailing content and the choose action. */
    public static final void deviceItem(Computer device, h3.a_2 onClick, h3.e_2 trailing, G.p_2 composer, int changed) {
        composer.W(1403470212);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(device) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            D.v3_2.b(device.name, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120828);
            Layouts.text(device.online ? "在线" : "离线", true, composer);
            trailing.e(composer, 0);
            Layouts.button("选择", onClick, device.online, composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableRestarter(device, onClick, trailing, changed, 1);
        }
    }
}
