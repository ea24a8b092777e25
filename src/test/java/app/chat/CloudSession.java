package app.chat;

import device.Device;
import kotlinx.serialization.json.JsonObject;
import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.AuthModeHolder;
import oauth.AuthModeStore;
import oauth.DpopProofGenerator;
import oauth.EntitlementParser;
import oauth.OAuthTokenSet;
import oauth.OAuthTokenSetCompanion;
import oauth.OAuthUserInfo;
import oauth.OAuthUserInfoCompanion;
import oauth.UserEntitlements;

/**
 * Test setup for the cloud jobs: the app's own OAuth exchange cannot run (OAuthClient sends its DPoP proof under a
 * header name the code hides), so this saves what a finished sign-in leaves behind - tokens the stand-in issued for
 * the device's own DPoP key, its user info and its entitlements (the plan the backend has: free unless the test set
 * another) - into the app's OAuthSessionStore, and applies it to the view model as the sign-in's last step does
 * (SessionConnector.connectSession after its exchange). The remote-control opt-in follows the entitlements there.
 */
final class CloudSession {
    private CloudSession() {
    }

    /** Signs the started device in; the plan is the backend's (free unless the test called setTier before). */
    static void signIn(Device d) throws Exception {
        // The mode picker shows at the first start (an earlier test in this JVM may have left the mode stored).
        if (d.screen().dump().contains("✓ OAuth 云端与远控")) {
            d.run("click ✓ OAuth 云端与远控");
            d.waitFor(300);
        }
        ChatViewModel vm = d.activity().getModel();
        DpopProofGenerator dpop = new DpopProofGenerator();
        JsonObject signIn = d.backend.signIn(dpop.computeKeyThumbprint());
        OAuthTokenSet tokens = OAuthTokenSetCompanion.parseTokenSet((JsonObject) signIn.get("token"), System.currentTimeMillis() / 1000.0);
        OAuthUserInfo user = OAuthUserInfoCompanion.parseUserInfo((JsonObject) signIn.get("userinfo"));
        UserEntitlements entitlements = EntitlementParser.parseEntitlements((JsonObject) signIn.get("entitlements"));
        vm.tokenStore.save(tokens, user, entitlements, tokens.deviceEnrollmentId);
        AuthModeConfig config = AuthModeStore.updateMode(vm.authModeStore, AuthMode.OAUTH_ONLY, entitlements.allowRemoteControl, null, 4);
        vm.credentials = config;
        vm.authMode.set(AuthMode.OAUTH_ONLY);
        AuthModeHolder.update(AuthMode.OAUTH_ONLY, true);
        vm.oauthTokens = tokens;
        vm.oauthUser = user;
        vm.oauthEntitlements = entitlements;
        vm.sessionServerUrl = System.getProperty("oria.origin");
        vm.accountId = user.username;
        vm.accountServerUrl = System.getProperty("oria.origin");
        vm.accountKey = "https://chat.example|" + user.username;
        vm.draftRepository.setConfigHash(okio.ByteString.encodeUtf8(vm.accountKey).sha256().hex());
        vm.apiClient.setAuthMode(AuthMode.OAUTH_ONLY);
        vm.apiClient.configureDpop(dpop, tokens.dpopNonce, true);
        vm.apiClient.configure(System.getProperty("oria.origin"), tokens.accessToken);
        vm.syncAccountData();
        vm.applyUpdate(new ChatViewModel.FieldUpdate("username", user.username, "entitlements", entitlements, "authMode", AuthMode.OAUTH_ONLY,
                "isModeConfigured", Boolean.TRUE, "remoteControlOptIn", config.remoteControlOptIn,
                "isRemoteControlPermitted", entitlements.allowRemoteControl));
        if (vm.isRemoteMode()) {
            vm.prepareRemote();
            vm.openRemoteSession(vm.currentKey());
        } else {
            vm.applyUpdate(new ChatViewModel.FieldUpdate("loggedIn", Boolean.TRUE));
        }
        d.waitFor(300);
    }

    /** Creates a Work thread through the view model (the new-thread job belongs to another issue) and waits until it is selected. */
    static Conversation workThread(Device d) throws Exception {
        ChatViewModel vm = d.activity().getModel();
        vm.launchRequest((scope, c) -> ChatViewModel.createThread(vm, null, null, scope, "work", (kotlin.coroutines.Continuation) c));
        for (int i = 0; i < 100 && vm.uiState.getValue().selected == null; i++) {
            d.waitFor(50);
        }
        return vm.uiState.getValue().selected;
    }
}
