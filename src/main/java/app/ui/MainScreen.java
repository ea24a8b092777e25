package app.ui;

import app.chat.ChatViewModel;
import app.chat.DeviceModelProviderDoc;
import app.chat.DispatchAction;
import app.chat.ProviderSupport;
import app.chat.SettingsSheet;
import app.chat.StateToggleAction;
import app.chat.UiState;
import components.ChatComponents;
import screen.ScreenComposables;

/**
 * Root screen below the theme. It collects the view model's uiState and shows the auth-mode picker
 * until a mode is configured (or while it is reopened from the settings), else the page tabs with
 * the chat, SSH session or studio page. The settings sheet, the device provider dialog and the
 * media provider list open over the page.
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
            runtime.State uiStateValue = compat.FlowStates.collectAsState(model.uiState, composer);
            UiState uiState = (UiState) uiStateValue.getValue();
            // A pending OAuth authorize page opens in the browser (the callback returns through MainActivity).
            compose.standin.Effects.launched(uiState.pendingOAuthAuthorizeUrl, new app.chat.OpenBrowserLambda(model,
                    (androidx.compose.runtime.MutableState) uiStateValue, ((android.view.View) composer.k(s0.O_2.f)).getContext(), null), composer);
            composer.U(-1417628421);
            G.W_2 empty = G.l_2.a;
            Object rememberedSheet = composer.K();
            if (rememberedSheet == empty) {
                rememberedSheet = G.d_2.L(Boolean.FALSE, G.W_2.g);
                composer.e0(rememberedSheet);
            }
            G.c0_2 settingsOpen = (G.c0_2) rememberedSheet;
            Object rememberedPicker = composer.K();
            if (rememberedPicker == empty) {
                rememberedPicker = G.d_2.L(Boolean.FALSE, G.W_2.g);
                composer.e0(rememberedPicker);
            }
            G.c0_2 pickerOpen = (G.c0_2) rememberedPicker;
            Object rememberedProviders = composer.K();
            if (rememberedProviders == empty) {
                rememberedProviders = G.d_2.L(Boolean.FALSE, G.W_2.g);
                composer.e0(rememberedProviders);
            }
            G.c0_2 providersOpen = (G.c0_2) rememberedProviders;
            Object rememberedMedia = composer.K();
            if (rememberedMedia == empty) {
                rememberedMedia = G.d_2.L(Boolean.FALSE, G.W_2.g);
                composer.e0(rememberedMedia);
            }
            G.c0_2 mediaOpen = (G.c0_2) rememberedMedia;
            Object rememberedPage = composer.K();
            if (rememberedPage == empty) {
                rememberedPage = G.d_2.L("chat", G.W_2.g);
                composer.e0(rememberedPage);
            }
            G.c0_2 page = (G.c0_2) rememberedPage;
            // The open and close actions over these states are built once.
            Object rememberedActions = composer.K();
            if (rememberedActions == empty) {
                h3.a_2[] open = {new StateToggleAction(settingsOpen, 0), new StateToggleAction(settingsOpen, 1),
                        new StateToggleAction(pickerOpen, 0), new StateToggleAction(pickerOpen, 1),
                        new StateToggleAction(providersOpen, 0), new StateToggleAction(providersOpen, 1),
                        new StateToggleAction(mediaOpen, 0), new StateToggleAction(mediaOpen, 1),
                        new SettingsActions.Click(1, page, "ssh", settingsOpen), null};
                // The chat screen's sheets open as the settings sheet's rows open them.
                open[9] = new ScreenComposables.Sheets(open[0], open[8], open[4], open[6], open[2]);
                rememberedActions = open;
                composer.e0(rememberedActions);
            }
            h3.a_2[] actions = (h3.a_2[]) rememberedActions;
            Object rememberedPageSetter = composer.K();
            if (rememberedPageSetter == empty) {
                rememberedPageSetter = new app.chat.StateSetterLambda(page, 0);
                composer.e0(rememberedPageSetter);
            }
            h3.c_2 onPage = (h3.c_2) rememberedPageSetter;
            boolean modelChanged = composer.h(model);
            Object rememberedModelActions = composer.K();
            if (modelChanged || rememberedModelActions == empty) {
                // A mode chosen in the picker also closes the settings sheet it was opened from.
                ModeSelection pick = new ModeSelection(model, pickerOpen);
                rememberedModelActions = new Object[]{(h3.c_2) mode -> { settingsOpen.setValue(Boolean.FALSE); return pick.g(mode); }, new ModeSelection(model, settingsOpen),
                        new app.chat.ViewModelActionLambda(model, 15), new SettingsActions(2, model, null, providersOpen),
                        new DispatchAction(model, settingsOpen, uiStateValue, 3), new MediaActions(model, 0), new MediaActions(model, 1),
                        new MediaActions(model, 2), new MediaActions(model, 3), new MediaActions.Clear(model)};
                composer.e0(rememberedModelActions);
            }
            Object[] modelActions = (Object[]) rememberedModelActions;
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 0.0F);
            composer.U(-1417610277);
            if (!uiState.isModeConfigured || ((Boolean) pickerOpen.getValue()).booleanValue()) {
                // Until a mode is configured the picker is the whole screen; reopened from the
                // settings, its close action returns to the page.
                // The check mark (and 关闭) only for a mode already chosen.
                ChatComponents.authModePicker(uiState.isModeConfigured ? uiState.authMode : null, actions[3], (h3.c_2) modelActions[0], composer, 0);
            } else {
                // Page tabs: the chat, the SSH session and the studio of the selected thread.
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 8, 0));
                String current = (String) page.getValue();
                if (uiState.ownerFocusRequestId != null && !i3.j_2.a(current, "chat")) {
                    // A tapped computer-request notification shows its request on the chat page (its side panel), whatever page was open.
                    page.setValue(current = "chat");
                }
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
                    ssh.SshScreens.sessionPanel(uiState, model, (h3.a_2) rememberedBack, (kotlin.jvm.functions.Function0) modelActions[2], (runtime.Composer) composer, 0);
                } else if (i3.j_2.a(current, "studio")) {
                    DynamicPageRenderer.Bridge(model, current, composer, 0);
                } else if (!uiState.loggedIn && uiState.authMode.allowsOAuth()) {
                    // Signed out in a cloud mode: the sign-in screen (OAuth in the browser, the legacy password form, or
                    // API-only) takes the chat page.
                    composer.U(-1417599000);
                    Object rememberedSignIn = composer.K();
                    if (rememberedSignIn == empty) {
                        // The selected mode (its value, as the mode cards write it), the legacy form's open state, its user
                        // name and its password.
                        rememberedSignIn = new Object[]{G.d_2.L(uiState.authMode.value, G.W_2.g), G.d_2.L(Boolean.FALSE, G.W_2.g),
                                G.d_2.L("", G.W_2.g), G.d_2.L("", G.W_2.g),
                                new BoundAction((h3.c_2) modelActions[0], oauth.AuthMode.API_ONLY), new SignInAction(model),
                                new app.chat.ViewModelAction(2, model)};
                        composer.e0(rememberedSignIn);
                    }
                    Object[] signIn = (Object[]) rememberedSignIn;
                    oauth.AuthMode chosen = oauth.ModeParser.parseOrDefault((String) ((G.c0_2) signIn[0]).getValue(), uiState.authMode);
                    q.t_2.BoxWithConstraints(S.n_2.a, null, false, new app.syvara.mode.ModeSelectionContent(uiState, chosen,
                            (G.c0_2) signIn[0], (h3.a_2) signIn[4], (h3.c_2) signIn[5], (G.c0_2) signIn[1], (G.c0_2) signIn[2],
                            (h3.e_2) signIn[6], (G.c0_2) signIn[3]), composer, 0, 0);
                    composer.p(false);
                } else {
                    ScreenComposables.chatScreen(uiState, model, actions[9], composer, 0);
                }
            }
            composer.p(false);
            composer.U(-1417589310);
            if (((Boolean) settingsOpen.getValue()).booleanValue()) {
                DeviceModelProviderDoc doc = uiState.deviceProviders;
                String nextAppearance = i3.j_2.a(themeMode, "light") ? "dark" : i3.j_2.a(themeMode, "dark") ? "system" : "light";
                boolean appearanceChanged = composer.f(nextAppearance) | modelChanged;
                Object rememberedAppearance = composer.K();
                if (appearanceChanged || rememberedAppearance == empty) {
                    rememberedAppearance = new DispatchAction(model, settingsOpen, nextAppearance, 4);
                    composer.e0(rememberedAppearance);
                }
                android.view.View view = (android.view.View) composer.k(s0.O_2.f);
                boolean viewChanged = composer.h(view);
                Object rememberedNotifications = composer.K();
                if (viewChanged || rememberedNotifications == empty) {
                    // The notification row asks for the runtime permission (its result is the shown state), or opens the
                    // app's notification settings.
                    androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
                    androidx.activity.result.ActivityResultLauncher<String> launcher = ((androidx.activity.ComponentActivity) view.getContext()).getActivityResultRegistry()
                            .register("oria.notifications", contract, granted -> {
                                model.applyUpdate(new ChatViewModel.FieldUpdate("notificationsEnabled", granted));
                                // Granted: push registration runs its checks (PushRegistrationTask).
                                if (granted) {
                                    new app.chat.PushRegistrationTask(model, null).invoke(null);
                                }
                            });
                    rememberedNotifications = new DispatchAction(new c.e_2<>(launcher, contract), view.getContext(), uiStateValue, 2);
                    composer.e0(rememberedNotifications);
                }
                Object rememberedRefresh = composer.K();
                if (modelChanged || rememberedRefresh == empty) {
                    // The section's plan refresh (刷新套餐权限): the entitlements read again, an error shown as it comes.
                    rememberedRefresh = (h3.a_2) () -> {
                        model.launchRequest((scope, c) -> model.fetchEntitlements(scope, true, (kotlin.coroutines.Continuation) c));
                        return kotlin.Unit.INSTANCE;
                    };
                    composer.e0(rememberedRefresh);
                }
                SettingsSheet sheet = new SettingsSheet(uiState, (h3.a_2) rememberedRefresh, (h3.c_2) modelActions[1], actions[2],
                        doc == null ? 0 : doc.providers.size(), actions[4], uiState.mediaProviders.size(), actions[6],
                        uiState.notificationsEnabled, (h3.a_2) rememberedNotifications, themeMode, (h3.a_2) rememberedAppearance,
                        actions[8], (h3.a_2) modelActions[4], uiState.account);
                D.x1_2.a(actions[1], null, null, 0.0F, null, ((D.Y_2) composer.k(D.a0_2.a)).p, 0L, 0.0F, 0L, null, null, null,
                        O.f_2.b(-1417580118, sheet, composer), composer, 0, 384, 4062);
            }
            composer.p(false);
            composer.U(-1417574006);
            if (((Boolean) providersOpen.getValue()).booleanValue() && uiState.deviceProviders != null) {
                SettingsActions providerActions = (SettingsActions) modelActions[3];
                ProviderSupport.showProviderDialog(uiState.deviceProviders, actions[5], providerActions, providerActions,
                        uiState.authMode == oauth.AuthMode.API_ONLY, uiState.authMode == oauth.AuthMode.OAUTH_ONLY, composer, 0);
            }
            composer.p(false);
            composer.U(-1417569441);
            if (((Boolean) mediaOpen.getValue()).booleanValue()) {
                helpers.SharedHelpers.MediaProviderSettingsDialog(uiState.mediaProviders, uiState.mediaDefaults, false, uiState.mediaGenerating,
                        uiState.lastMediaResult, actions[7], (h3.e_2) modelActions[5], (h3.c_2) modelActions[6], (h3.e_2) modelActions[7],
                        (h3.f_2) modelActions[8], (h3.a_2) modelActions[9], uiState.authMode == oauth.AuthMode.OAUTH_ONLY, composer, 0, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }
}
