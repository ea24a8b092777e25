package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class LegacyLoginTest {
    @Test
    public void usernameAndPasswordSignInWithTheApiToken() throws Exception {
        Device d = Device.start();
        try {
            d.run("click OAuth 云端与远控");
            d.waitFor(500);
            ChatViewModel vm = d.activity().getModel();
            // The legacy password form of the sign-in screen.
            d.run("click 旧版账号密码登录（仅兼容）");
            d.run("type 输入用户名 tester");
            // The mistake: a wrong password reads as the login's own error.
            d.run("type 输入密码 wrong");
            d.run("click 登录");
            device.Cloud.until(d, () -> d.screen().findByText("账号或密码不正确") != null, 3000);
            assertFalse(vm.uiState.getValue().loggedIn);
            d.run("type 输入密码 secret");
            d.run("click 登录");
            d.waitFor(1500);
            UiState state = vm.uiState.getValue();
            assertTrue(state.loggedIn);
            assertEquals("acct_1", state.account);
            assertTrue(d.backend.requests().contains("POST /mobile/v1/login"));
            assertNotNull(vm.store.getSecureValue("session"));
            assertNotNull(d.screen().findByText("有什么可以帮您？"));

            // A new activity on the same app data comes back signed in and lists the account's threads.
            d.backend.addThread("Trip plan", null);
            d.restart();
            ChatViewModel next = d.activity().getModel();
            device.Cloud.until(d, () -> next.uiState.getValue().conversations.size() == 1, 3000);
            assertTrue(next.uiState.getValue().loggedIn);
            assertNotNull(d.screen().findByText("输入消息"));
        } finally {
            d.stop();
        }
    }
}
