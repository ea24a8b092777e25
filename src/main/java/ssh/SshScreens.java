package ssh;

import app.chat.ChatViewModel;
import app.chat.ComposableContentWrapper;
import app.chat.ComposeContentLambda3;
import app.chat.SshProfile;
import app.chat.UiState;
import app.ui.Layouts;
import app.ui.TextScreens;
import kotlin.jvm.functions.Function0;
import functions.Function7;
import runtime.Composer;

/** The SSH profile editor and the SSH session panel. */
public final class SshScreens {
    /**
     * Fields of an SSH profile: name, host, port and user for a new one (a saved one shows its target
     * and keeps it), then password, private key (typed, or imported from a file) and key passphrase;
     * save hands them to onSave.
     */
    public static final void profileEditor(SshProfile profile, ChatViewModel model, Function0 onDismiss, Function7 onSave, Composer composer, int changed) {
        composer.W(586217905);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(profile) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            G.c0_2 values = Layouts.rememberValues(composer);
            composer.startReplaceGroup(586225580);
            // An edited profile fills the fields once, when they are still empty.
            if (profile != null && ((java.util.Map) values.getValue()).isEmpty()) {
                java.util.LinkedHashMap initial = new java.util.LinkedHashMap();
                initial.put("name", profile.name);
                initial.put("host", profile.host);
                initial.put("port", String.valueOf(profile.port));
                initial.put("username", profile.username);
                values.setValue(initial);
            }
            // The key file picker (Storage Access Framework): the picked file is read into the imported key, or its
            // error shown (PrivateKeyLoader through DispatchAction2 kind 0).
            Object rememberedPicker = composer.rememberedValue();
            if (rememberedPicker == runtime.ComposerEmpty.EMPTY) {
                G.c0_2 keyText = G.d_2.L(null, G.W_2.g);
                G.c0_2 keyError = G.d_2.L(null, G.W_2.g);
                androidx.activity.ComponentActivity host = (androidx.activity.ComponentActivity) ((android.view.View) ((G.p_2) composer).k(s0.O_2.f)).getContext();
                androidx.activity.result.contract.ActivityResultContracts.OpenDocument contract = new androidx.activity.result.contract.ActivityResultContracts.OpenDocument();
                app.chat.DispatchAction2 onPicked = new app.chat.DispatchAction2(model.scope, model, keyText, keyError, 0);
                androidx.activity.result.ActivityResultLauncher launcher = host.getActivityResultRegistry().register("ssh.key." + System.identityHashCode(keyText), contract, onPicked::g);
                rememberedPicker = new Object[]{new c.e_2(launcher, contract), keyText, keyError};
                composer.updateRememberedValue(rememberedPicker);
            }
            Object[] picker = (Object[]) rememberedPicker;
            Object rememberedSave = composer.rememberedValue();
            if (composer.changedInstance(onSave) || composer.changed(profile) || rememberedSave == runtime.ComposerEmpty.EMPTY) {
                rememberedSave = new ProfileSave(values, (G.c0_2) picker[1], onSave);
                composer.updateRememberedValue(rememberedSave);
            }
            composer.endReplaceGroup();
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 16), 8.0F);
            Layouts.title(profile == null ? "添加 SSH 连接" : "编辑 " + profile.name, composer);
            // A saved profile keeps its target; its editor takes the credentials of the next connect (onSave connects).
            composer.startReplaceGroup(586248811);
            if (profile == null) {
                Layouts.field("name", "连接名称", values, false, null, composer);
                Layouts.field("host", "主机", values, false, null, composer);
                Layouts.field("port", "端口", values, false, null, composer);
                Layouts.field("username", "用户名", values, false, null, composer);
            } else {
                Layouts.text(profile.username + "@" + profile.host + ":" + profile.port, true, composer);
            }
            composer.endReplaceGroup();
            Layouts.field("password", "密码", values, true, null, composer);
            Layouts.field("key", "私钥（可选）", values, false, null, composer);
            Layouts.action(((G.c0_2) picker[1]).getValue() == null ? "导入私钥文件" : "已导入私钥文件", new files.FileWriteSpec(5, (activity.ResultStarter) picker[0]), composer);
            Layouts.error((G.c0_2) picker[2], (G.p_2) composer);
            Layouts.field("passphrase", "私钥口令", values, true, null, composer);
            composer.startReplaceGroup(586252238);
            if (profile != null && profile.fingerprint != null) {
                Layouts.text("主机指纹：" + profile.fingerprint, true, composer);
            }
            composer.endReplaceGroup();
            Layouts.action("保存", (Function0) rememberedSave, composer);
            Layouts.action("取消", onDismiss, composer);
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableContentWrapper(profile, model, onDismiss, (kotlin.Function) onSave, changed, 0);
        }
    }

    /**
     * SSH session: the status line, the error line, the host-key question, the terminal output, the terminal keys with
     * the command input (over the view model), the session menu with its profile editor (disconnect
     * through onDisconnect) and the close action.
     */
    public static final void sessionPanel(UiState state, ChatViewModel model, Function0 onDismiss, Function0 onDisconnect, Composer composer, int changed) {
        composer.W(-1734411934);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(model) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1734404203);
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == runtime.ComposerEmpty.EMPTY) {
                rememberedText = G.d_2.L("", G.W_2.g);
                composer.updateRememberedValue(rememberedText);
            }
            G.c0_2 textState = (G.c0_2) rememberedText;
            composer.endReplaceGroup();
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 8.0F);
            Layouts.title(state.sshStatus == null ? "SSH" : "SSH · " + state.sshStatus, composer);
            composer.startReplaceGroup(-1734395410);
            if (state.error != null) {
                Layouts.text(state.error, false, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1734393021);
            // An unknown host key waits for the user: its fingerprint, then trust (kind 0) or refuse (kind 1).
            if (state.hostKeyPrompt != null) {
                Layouts.text("首次连接，请核对主机指纹。", true, composer);
                Layouts.text(state.hostKeyPrompt.host + " " + state.hostKeyPrompt.algorithm, true, composer);
                Layouts.text(state.hostKeyPrompt.fingerprint, false, composer);
                new app.chat.ComposableContentLambda(model, 0).e(composer, 0);
                new app.chat.ComposableContentLambda(model, 1).e(composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1734391500);
            // An agent's connect waits for the credentials of a profile: its editor takes them (PasswordSubmitHandler);
            // cancel dismisses the prompt without any.
            if (state.credentialPrompt != null) {
                Function0 dismiss = () -> {
                    kotlinx.coroutines.CompletableDeferred waiter = model.credentialWaiter;
                    if (waiter != null) {
                        waiter.cancel(null);
                    }
                    model.applyUpdate(new ChatViewModel.FieldUpdate("credentialPrompt", null));
                    return kotlin.Unit.INSTANCE;
                };
                profileEditor(state.credentialPrompt, model, dismiss, new app.chat.PasswordSubmitHandler(model)::invoke, composer, 0);
            }
            composer.endReplaceGroup();
            TextScreens.TextScreen(state.terminal == null ? "" : state.terminal, composer, 0);
            new ComposeContentLambda3(model, state, textState, 3).e(composer, 0);
            // The session menu (saved profiles with connect, add, disconnect, disconnect all) and the profile editor it opens.
            composer.startReplaceGroup(-1734389177);
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == runtime.ComposerEmpty.EMPTY) {
                G.c0_2 selected = G.d_2.L(null, G.W_2.g);
                G.c0_2 editorOpen = G.d_2.L(Boolean.FALSE, G.W_2.g);
                rememberedMenu = new G.c0_2[]{selected, editorOpen, G.d_2.L(new ProfileActions(1, model, editorOpen), G.W_2.g)};
                composer.updateRememberedValue(rememberedMenu);
            }
            G.c0_2[] menu = (G.c0_2[]) rememberedMenu;
            composer.endReplaceGroup();
            new app.chat.SshSessionScreen(state, (h3.a_2) onDisconnect, model, menu[0], menu[1], menu[2]).e(composer, 0);
            composer.startReplaceGroup(-1734385106);
            if (((Boolean) menu[1].getValue()).booleanValue()) {
                SshProfile selected = (SshProfile) menu[0].getValue();
                ProfileActions close = new ProfileActions(0, menu[0], menu[1]);
                profileEditor(selected, model, close, new app.chat.ProfileSaveHandler(model, close, menu[0], menu[1]), composer, 0);
                if (selected != null) {
                    new ComposeContentLambda3(model, selected, menu[0], 2).e(composer, 0);
                }
            }
            composer.endReplaceGroup();
            Layouts.action("关闭", onDismiss, composer);
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableContentWrapper(state, model, onDismiss, onDisconnect, changed, 1);
        }
    }
}
