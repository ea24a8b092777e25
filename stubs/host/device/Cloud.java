package device;

import app.chat.ChatViewModel;
import java.util.function.BooleanSupplier;
import kotlinx.serialization.json.JsonObject;
import oauth.AuthMode;
import oauth.AuthModeHolder;
import oauth.AuthModeStore;
import oauth.DpopProofGenerator;
import oauth.EntitlementParser;
import oauth.OAuthSessionStore;
import oauth.OAuthTokenSet;
import oauth.OAuthTokenSetCompanion;
import oauth.OAuthUserInfoCompanion;
import oauth.UserEntitlements;

/**
 * The cloud tests' sign-in. The legacy account login, as a user does it on the sign-in screen of the OAuth cloud mode,
 * against the stand-in backend's account. The OAuth sign-in itself cannot finish here (its DPoP proof goes under a
 * header name the code hides): where a test needs an OAuth session, {@link #oauthSession} saves what a finished
 * sign-in leaves in the app's stores, and a new activity restores it.
 */
public final class Cloud {
    private Cloud() {
    }

    /** Signs in through the legacy login and waits until the event sync has started; returns the view model. */
    public static ChatViewModel legacyLogin(Device d) throws Exception {
        // An earlier test of the same run may have left the mode chosen (the picker is then not shown).
        if (d.screen().findByText("选择使用模式") != null) {
            d.run("click OAuth 云端与远控");
        }
        d.waitFor(300);
        d.run("click 旧版账号密码登录（仅兼容）");
        d.run("type 输入用户名 " + d.backend.username);
        d.run("type 输入密码 " + d.backend.password);
        d.run("click 登录");
        ChatViewModel vm = d.activity().getModel();
        until(d, () -> vm.uiState.getValue().loggedIn && d.backend.requests().contains("GET /mobile/v1/events"), 5000);
        return vm;
    }

    /**
     * Saves into the app's stores what a finished OAuth sign-in of this device leaves (the OAuth cloud mode with the
     * plan's remote-control opt-in; tokens the backend issued for the device's own DPoP key, its user info and the
     * plan's entitlements: free unless the test called setTier), then starts a new activity, which restores it.
     */
    public static ChatViewModel oauthSession(Device d) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        JsonObject signIn = d.backend.signIn(new DpopProofGenerator().computeKeyThumbprint());
        OAuthTokenSet tokens = OAuthTokenSetCompanion.parseTokenSet((JsonObject) signIn.get("token"), System.currentTimeMillis() / 1000.0);
        UserEntitlements entitlements = EntitlementParser.parseEntitlements((JsonObject) signIn.get("entitlements"));
        new OAuthSessionStore(new K1.SecretStore(app)).save(tokens, OAuthUserInfoCompanion.parseUserInfo((JsonObject) signIn.get("userinfo")),
                entitlements, tokens.deviceEnrollmentId);
        AuthModeStore.updateMode(new AuthModeStore(AuthModeHolder.getConfigFile(app)), AuthMode.OAUTH_ONLY, entitlements.allowRemoteControl, null, 4);
        d.restart();
        ChatViewModel vm = d.activity().getModel();
        until(d, () -> vm.uiState.getValue().loggedIn, 5000);
        d.waitFor(300);
        return vm;
    }

    /** Runs the device until cond holds; fails after ms. */
    public static void until(Device d, BooleanSupplier cond, long ms) throws Exception {
        // Generous under a loaded machine: a condition that holds ends the wait at once.
        long end = System.currentTimeMillis() + ms * 4;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                ChatViewModel m = d.activity().getModel();
                throw new AssertionError("timed out; mode=" + m.getAuthMode() + "/" + m.uiState.getValue().authMode + " configured=" + m.uiState.getValue().isModeConfigured + " error=" + m.uiState.getValue().error + " requests=" + d.backend.requests());
            }
            d.waitFor(50);
        }
    }
}
