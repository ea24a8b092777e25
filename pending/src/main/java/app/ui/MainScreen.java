package app.ui;

import app.chat.ChatViewModel;
import app.chat.StateToggleAction;
import app.chat.UiState;
import components.ChatComponents;
import screen.ScreenComposables;

/**
 * Root screen below the theme. It collects the view model's uiState and shows the auth-mode picker
 * until a mode is configured (and while the settings sheet is open), else the page tabs and the
 * chat, SSH session or studio page.
 */
public final class MainScreen {
    public static final void Content(ChatViewModel model, String themeMode, G.p_2 composer, int changed) {
        composer.W(-1417633592);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(model) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(themeMode) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            runtime.State uiStateValue = compat.FlowStates.collectAsState(model.uiState, (runtime.Composer) composer);
            UiState uiState = (UiState) uiStateValue.getValue();
            composer.U(-1417628421);
            Object rememberedSheet = composer.K();
            G.W_2 empty = G.l_2.a;
            if (rememberedSheet == empty) {
                rememberedSheet = G.d_2.L(Boolean.FALSE, G.W_2.g);
                composer.e0(rememberedSheet);
            }
            G.c0_2 settingsOpen = (G.c0_2) rememberedSheet;
            // The open and close actions are built once; both write settingsOpen.
            Object rememberedOpen = composer.K();
            if (rememberedOpen == empty) {
                rememberedOpen = new StateToggleAction(settingsOpen, 0);
                composer.e0(rememberedOpen);
            }
            h3.a_2 onOpenSettings = (h3.a_2) rememberedOpen;
            Object rememberedClose = composer.K();
            if (rememberedClose == empty) {
                rememberedClose = new StateToggleAction(settingsOpen, 1);
                composer.e0(rememberedClose);
            }
            h3.a_2 onCloseSettings = (h3.a_2) rememberedClose;
            boolean modelChanged = composer.h(model);
            Object rememberedSubmit = composer.K();
            if (modelChanged || rememberedSubmit == empty) {
                rememberedSubmit = new ModeSelection(model, settingsOpen);
                composer.e0(rememberedSubmit);
            }
            h3.c_2 onModeToggle = (h3.c_2) rememberedSubmit;
            Object rememberedPage = composer.K();
            if (rememberedPage == empty) {
                rememberedPage = G.d_2.L("chat", G.W_2.g);
                composer.e0(rememberedPage);
            }
            G.c0_2 page = (G.c0_2) rememberedPage;
            Object rememberedPageSetter = composer.K();
            if (rememberedPageSetter == empty) {
                rememberedPageSetter = new app.chat.StateSetterLambda(page, 0);
                composer.e0(rememberedPageSetter);
            }
            h3.c_2 onPage = (h3.c_2) rememberedPageSetter;
            Object rememberedDisconnect = composer.K();
            if (modelChanged || rememberedDisconnect == empty) {
                rememberedDisconnect = new app.chat.ViewModelActionLambda(model, 15);
                composer.e0(rememberedDisconnect);
            }
            kotlin.jvm.functions.Function0 onDisconnect = (kotlin.jvm.functions.Function0) rememberedDisconnect;
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 0.0F);
            composer.U(-1417610277);
            if (!uiState.isModeConfigured || ((Boolean) settingsOpen.getValue()).booleanValue()) {
                // Until a mode is configured the picker is the whole screen; afterwards it is the
                // settings sheet and its close action returns to the chat.
                ChatComponents.authModePicker(uiState.authMode, onCloseSettings, onModeToggle, composer, 0);
            } else {
                // Page tabs: the chat, the SSH session and the studio of the selected thread.
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 8, 0));
                String current = (String) page.getValue();
                String[] pages = {"chat", "ssh", "studio"};
                String[] labels = {"对话", "SSH", "工作室"};
                for (int i = 0; i < pages.length; i++) {
                    composer.U(i);
                    Object rememberedTab = composer.K();
                    if (rememberedTab == empty) {
                        rememberedTab = new BoundAction(onPage, pages[i]);
                        composer.e0(rememberedTab);
                    }
                    composer.p(false);
                    Layouts.button(labels[i], (h3.a_2) rememberedTab, !i3.j_2.a(current, pages[i]), composer);
                }
                composer.p(true);
                if (i3.j_2.a(current, "ssh")) {
                    composer.U(-1417601182);
                    Object rememberedBack = composer.K();
                    if (rememberedBack == empty) {
                        rememberedBack = new BoundAction(onPage, "chat");
                        composer.e0(rememberedBack);
                    }
                    composer.p(false);
                    ssh.SshScreens.sessionPanel(uiState, model, (h3.a_2) rememberedBack, onDisconnect, (runtime.Composer) composer, 0);
                } else if (i3.j_2.a(current, "studio")) {
                    DynamicPageRenderer.Bridge(model, current, composer, 0);
                } else {
                    ScreenComposables.chatScreen(uiState, model, onOpenSettings, composer, 0);
                }
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }
}
