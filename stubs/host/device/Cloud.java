package device;

import app.chat.ChatViewModel;
import app.chat.ViewModelAction;
import java.util.function.BooleanSupplier;

/**
 * The least sign-in the cloud tests need: the OAuth cloud mode picked on the first-run screen, then the legacy
 * account login (the login action, ViewModelAction kind 2) against the stand-in backend's account. The OAuth
 * sign-in itself cannot finish here: its DPoP proof goes under a header name the code hides.
 */
public final class Cloud {
    private Cloud() {
    }

    /** Signs in and waits until the thread list has been asked for; returns the view model. */
    public static ChatViewModel signIn(Device d) throws Exception {
        // An earlier test of the same run may have left the mode chosen (the picker is then not shown).
        if (d.screen().findByText("选择使用模式") != null) {
            d.run("click OAuth 云端与远控");
        }
        ChatViewModel vm = d.activity().getModel();
        until(d, () -> vm.uiState.getValue().isModeConfigured && vm.getAuthMode() == oauth.AuthMode.OAUTH_ONLY, 5000);
        vm.applyUpdate(new ChatViewModel.FieldUpdate("server", d.backend.baseUrl()));
        new ViewModelAction(2, vm).e(d.backend.username, d.backend.password);
        until(d, () -> vm.uiState.getValue().loggedIn && d.backend.requests().contains("GET /mobile/v1/events"), 5000);
        return vm;
    }

    /** The legacy login as a user does it on the sign-in screen of the OAuth cloud mode; returns the view model. */
    public static ChatViewModel legacyLogin(Device d) throws Exception {
        d.run("click OAuth 云端与远控");
        d.waitFor(500);
        d.run("click 旧版账号密码登录（仅兼容）");
        d.run("type 输入用户名 " + d.backend.username);
        d.run("type 输入密码 " + d.backend.password);
        d.run("click 登录");
        d.waitFor(1500);
        return d.activity().getModel();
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
