package screens;

import app.chat.ChatModelOption;
import app.chat.ComposableSlots;
import app.chat.Conversation;
import app.chat.CounterUpdateAction;
import app.chat.DropdownMenuContent;
import app.chat.FilePanelContent;
import app.chat.HistoryUi;
import app.chat.InsertTextContinuation;
import app.chat.ListUpdateAction;
import app.chat.MenuItemContent;
import app.chat.OriaUiActions;
import app.chat.RemoteMenuContent;
import app.chat.StudioFollowupItem;
import app.chat.UiState;
import app.ui.Layouts;
import app.ui.SendAction;
import dialogs.ChatDialogsKt;
import java.util.List;

/** Sections of the chat panel: top bar, empty state, message list, queued messages, input bar. */
public final class ChatScreenSections {
    /**
     * The panel toggle, the title, new thread and refresh; then the mode menu (RemoteMenuContent kind 0), the model
     * menu (FilePanelContent kind 0), the thinking level menu (MenuItemContent kind 0) and the menu of the rest
     * (RemoteMenuContent kind 1); and while the thread has a run, its status with stop and refresh.
     */
    public static final void TopBar(UiState state, OriaUiActions actions, kotlin.jvm.functions.Function0 onToggle, boolean expanded, G.p_2 composer, int changed) {
        composer.W(-1969409146);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onToggle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(expanded) ? 2048 : 1024;
        }
        if ((dirty & 1155) == 1154 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            Layouts.button("对话列表", onToggle, true, composer);
            Conversation selected = state.selected;
            String title = selected == null || selected.title == null || selected.title.length() == 0 ? "新对话" : selected.title;
            D.v3_2.b(title, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 3120, 55292);
            Layouts.button("新建对话", actions.newThread, true, composer);
            Layouts.button("刷新", actions.refresh, true, composer);
            composer.p(true);
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 0));
            String mode = state.isApiOnly() ? "本地 API" : selected != null && "code".equals(selected.mode) ? "Code" : "Work";
            G.c0_2 modeOpen = open(composer, -1969401001);
            menu(composer, -1969401000, "模式：" + mode, modeOpen, new RemoteMenuContent(state, actions, modeOpen, 0));
            composer.U(-1969400000);
            if (!state.isApiOnly()) {
                // With no thread's models, the models of a new chat (as RegenerateTask and ModelSwitchContinuation read them).
                List models = state.chatModels == null ? state.newChatModels : state.chatModels.models;
                String modelId = state.chatModels == null ? state.newChatModelId : state.chatModels.modelId;
                G.c0_2 modelOpen = open(composer, -1969400001);
                menu(composer, -1969400002, "模型：" + (modelId == null || modelId.length() == 0 ? "默认" : modelId), modelOpen, new FilePanelContent(models, modelOpen, actions, state, modelId, 0));
                String thinking = selected != null && state.threadThinkingQualities.get(selected.id) != null ? (String) state.threadThinkingQualities.get(selected.id) : state.thinkingQuality;
                G.c0_2 thinkingOpen = open(composer, -1969400003);
                menu(composer, -1969400004, "思考：" + thinking, thinkingOpen, new MenuItemContent(actions, thinkingOpen, thinking, 0));
            }
            composer.p(false);
            G.c0_2 moreOpen = open(composer, -1969399001);
            menu(composer, -1969399000, "更多", moreOpen, new RemoteMenuContent(state, actions, moreOpen, 1));
            composer.p(true);
            composer.U(-1969398000);
            app.chat.StudioActiveTurn turn = state.studio.activeTurn;
            if (selected != null && turn != null && !state.isApiOnly()) {
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 0));
                Layouts.text("运行：" + turn.status + (state.studio.cancelState == null || state.studio.cancelState.length() == 0 || state.studio.cancelTarget == null || !state.studio.cancelTarget.matchesIdentity(turn) ? "" : " · " + state.studio.cancelState), true, composer);
                Layouts.button("停止运行", actions.stopTurn, turn.canCancel() && !state.studio.cancelBusy, composer);
                Layouts.button("刷新状态", actions.refreshTurn, true, composer);
                composer.p(true);
            }
            composer.p(false);
        }
        composer.t();
    }

    /** The open state of a menu, kept across passes. */
    private static G.c0_2 open(G.p_2 composer, int key) {
        return state(composer, key, Boolean.FALSE);
    }

    private static G.c0_2 state(G.p_2 composer, int key, Object initial) {
        composer.U(key);
        Object remembered = composer.K();
        if (remembered == G.l_2.a) {
            remembered = G.d_2.L(initial, G.W_2.g);
            composer.e0(remembered);
        }
        composer.p(false);
        return (G.c0_2) remembered;
    }

    /** A button that opens the dropdown whose items content draws; the content closes it through the same open state. */
    private static void menu(G.p_2 composer, int key, String label, G.c0_2 open, Object content) {
        composer.U(key);
        Layouts.button(label, () -> { open.setValue(Boolean.TRUE); return kotlin.Unit.INSTANCE; }, true, composer);
        h3.a_2 dismiss = () -> { open.setValue(Boolean.FALSE); return kotlin.Unit.INSTANCE; };
        D.q_2.a(open.getValue(), dismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, O.f_2.b(key + 1, content, composer), composer, 48, 48, 2044);
        composer.p(false);
    }

    /**
     * Shown when the conversation has no messages: a prompt and the signed-in account; signed out in a cloud mode, the
     * OAuth sign-in (startOAuth, under the current mode) and the way to the API-only mode (enterApiOnly).
     */
    public static final void EmptyState(UiState state, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(1415290005);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 24), 8.0F);
            Layouts.title("有什么可以帮您？", composer);
            composer.U(1415297760);
            if (state.account != null && state.account.length() > 0) {
                Layouts.text(state.account, true, composer);
            }
            composer.p(false);
            composer.U(1415299500);
            if (!state.loggedIn && !state.isApiOnly()) {
                Layouts.text("尚未登录", true, composer);
                Layouts.button("OAuth 登录", () -> actions.startOAuth.g(state.authMode), true, composer);
                Layouts.button("改用仅本地 API", actions.enterApiOnly, true, composer);
            }
            composer.p(false);
            composer.U(1415301154);
            if (state.error != null) {
                D.v3_2.b(state.error, null, ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }

    /** The thread's rows (ChatDialogs), then its queued follow-ups, each with edit, move, send-now and delete. */
    public static final void MessageList(UiState state, HistoryUi history, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(-1096587434);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(history) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 4.0F);
            composer.U(-1096579116);
            if (history.loading) {
                D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, 2, 0L, 0, composer, 390, 24);
            }
            composer.p(false);
            ChatDialogsKt.ChatDialogs(state, history, actions, composer, 0);
            List followups = state.studio.followups;
            boolean readOnly = state.studio.followupsReadOnly || state.studio.followupBusy;
            // The follow-up being edited (its id, null when none) and its text (DispatchAction kind 11 sets both).
            G.c0_2 editingId = state(composer, -1096575000, null);
            G.c0_2 editText = state(composer, -1096574000, "");
            for (int i = 0; i < followups.size(); i++) {
                StudioFollowupItem item = (StudioFollowupItem) followups.get(i);
                composer.U(-1096571270);
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 0));
                if (!item.id.equals(editingId.getValue())) {
                    Layouts.text("待发送：" + item.content, false, composer);
                    textButton(new app.chat.DispatchAction(item, editingId, editText, 11), !readOnly, ComposableSlots.composableSlotX, composer);
                } else {
                    D.U1.a((String) editText.getValue(), new app.chat.StateSetterLambda(editText, 0), q.Q_2.a(), true, false, null, null, new O.a_2(-1096560000, new app.ui.TextSlot("编辑待发送", 1), false), null, null, null, null, null, false, null, null, null, false, 3, 0, null, null, null, composer, 12583296, 100663296, 0, 8257400);
                    textButton(() -> { editingId.setValue(null); actions.editFollowup.e(item, editText.getValue()); return kotlin.Unit.INSTANCE; }, !readOnly, ComposableSlots.composableSlotT, composer);
                    textButton(() -> { editingId.setValue(null); return kotlin.Unit.INSTANCE; }, true, ComposableSlots.composableSlotU, composer);
                }
                textButton(new CounterUpdateAction(actions, i, 0), !readOnly && i > 0, ComposableSlots.composableSlotV, composer);
                textButton(new CounterUpdateAction(actions, i, 1), !readOnly && i < followups.size() - 1, ComposableSlots.composableSlotW, composer);
                textButton(new ListUpdateAction(actions, item, 0), !readOnly, ComposableSlots.composableSlotY, composer);
                Layouts.button("删除", new ListUpdateAction(actions, item, 1), !readOnly, composer);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        }
        composer.t();
    }

    private static void textButton(kotlin.jvm.functions.Function0 onClick, boolean enabled, O.a_2 label, G.p_2 composer) {
        D.O0.k(onClick, null, enabled, null, null, null, null, null, null, label, composer, 805306368, 506);
    }

    /**
     * The files queued for the next message (SourceAttachmentContent rows: open, remove), then the uploads still
     * running, each with its cancel.
     */
    public static final void QueuedMessages(UiState state, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(-1553196219);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 4), 4.0F);
            for (Object item : state.studio.draftRefs) {
                app.chat.StudioObjectRef ref = (app.chat.StudioObjectRef) item;
                app.chat.StudioObject attachment = null;
                for (Object object : state.studio.objects) {
                    if (((app.chat.StudioObject) object).id.equals(ref.id)) {
                        attachment = (app.chat.StudioObject) object;
                    }
                }
                composer.U(-1553190512);
                new app.chat.SourceAttachmentContent(actions.document, ref, actions.removeFile, attachment).e(composer, 0);
                composer.p(false);
            }
            for (Object item : state.studio.uploads) {
                app.chat.StudioTransfer upload = (app.chat.StudioTransfer) item;
                composer.U(-1553189000);
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                Layouts.text("上传中：" + upload.name, true, composer);
                Layouts.button("取消上传", () -> actions.removeUpload.g(upload.id), true, composer);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        }
        composer.t();
    }

    /**
     * For a cloud thread, the menu of what a send does while a run goes on (MenuItemContent kind 1: steer or queue); the
     * attach menu (DropdownMenuContent), the text field for the next message (text shared into the app goes in), its
     * send button and the stop button of a reply streaming from the user's own provider.
     */
    public static final void InputBar(UiState state, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(254011366);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(254017093);
            Object rememberedText = composer.K();
            G.W_2 empty = G.l_2.a;
            if (rememberedText == empty) {
                rememberedText = G.d_2.L("", G.W_2.g);
                composer.e0(rememberedText);
            }
            G.c0_2 textState = (G.c0_2) rememberedText;
            Object rememberedChange = composer.K();
            if (rememberedChange == empty) {
                rememberedChange = new app.chat.StateSetterLambda(textState, 0);
                composer.e0(rememberedChange);
            }
            h3.c_2 onTextChange = (h3.c_2) rememberedChange;
            composer.p(false);
            composer.U(254017500);
            if (state.sharedText != null && state.sharedText.length() > 0) {
                // Text shared into the app goes into the input (then the share is cleared).
                compose.standin.Effects.launched(state.sharedText, new InsertTextContinuation(state, actions, textState, null), composer);
            }
            composer.p(false);
            composer.U(254017800);
            if (state.studio.documentError != null) {
                // A file the upload refused (too big, wrong type) says so here too, not only in the studio page's files.
                D.v3_2.b(state.studio.documentError, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 0), ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
            }
            composer.p(false);
            Conversation selected = state.selected;
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 8));
            composer.U(254018000);
            if (selected != null && !state.isApiOnly()) {
                String behavior = state.threadFollowupBehaviors.get(selected.id) != null ? (String) state.threadFollowupBehaviors.get(selected.id) : state.followupBehavior;
                G.c0_2 behaviorOpen = open(composer, 254018001);
                menu(composer, 254018002, "运行中发送：" + ("queue".equals(behavior) ? "排队" : "引导"), behaviorOpen, new MenuItemContent(actions, behaviorOpen, behavior, 1));
            }
            composer.p(false);
            boolean local = state.isApiOnly() || selected != null && "local_direct".equals(selected.sourceDriver);
            G.c0_2 attachOpen = open(composer, 254019001);
            menu(composer, 254019002, "＋", attachOpen, new DropdownMenuContent(local, actions, state, attachOpen));
            D.U1.a((String) textState.getValue(), onTextChange, q.Q_2.a(), !state.busy, false, null, null, new O.a_2(-1201442115, new app.ui.TextSlot("输入消息", 1), false), null, null, null, null, null, false, null, null, null, false, 5, 0, null, null, null, composer, 12583296, 100663296, 0, 8257400);
            Layouts.button("发送", new SendAction(actions.send, textState), !state.busy, composer);
            composer.U(254020000);
            if (state.localStreaming) {
                Layouts.button("停止", actions.stopLocalStream, true, composer);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }
}
