package app.syvara.mobile;

import static org.junit.Assert.assertEquals;

import device.Device;
import device.DeviceTestRunner;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(DeviceTestRunner.class)
public class PushRegistrationTest {
    @Test
    public void aNewMessagingTokenAfterSignInIsRegisteredWithTheBackend() throws Exception {
        Device d = Device.start();
        try {
            d.run("click OAuth 云端与远控");
            d.waitFor(500);
            // The legacy password form of the sign-in screen.
            d.run("click 旧版账号密码登录（仅兼容）");
            d.run("type 输入用户名 tester");
            d.run("type 输入密码 secret");
            d.run("click 登录");
            d.waitFor(1500);
            // Firebase hands the signed-in app its messaging token.
            Robolectric.buildService(OriaFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
            d.waitFor(1500);
            assertEquals(Map.of("fcm", "fcm-token-1"), d.backend.pushTokens());
        } finally {
            d.stop();
        }
    }
}
