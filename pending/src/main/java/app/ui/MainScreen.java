package app.ui;

import app.chat.ChatViewModel;
import app.chat.StateToggleAction;
import app.chat.UiState;
import components.ChatComponents;
import screen.ScreenComposables;

/**
 * Root screen below the theme. It collects the view model's uiState and shows the auth-mode picker
 * until a mode is configured, then the chat screen; the settings sheet opens over the chat screen.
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
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 0.0F);
            composer.U(-1417610277);
            if (!uiState.isModeConfigured || ((Boolean) settingsOpen.getValue()).booleanValue()) {
                // Until a mode is configured the picker is the whole screen; afterwards it is the
                // settings sheet and its close action returns to the chat.
                ChatComponents.authModePicker(uiState.authMode, onCloseSettings, onModeToggle, composer, 0);
            } else {
                ScreenComposables.chatScreen(uiState, model, onOpenSettings, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }
}
