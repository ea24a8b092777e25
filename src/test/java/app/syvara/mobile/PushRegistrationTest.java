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
            device.Cloud.legacyLogin(d);
            // Firebase hands the signed-in app its messaging token.
            Robolectric.buildService(OriaFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
            d.waitFor(1500);
            assertEquals(Map.of("fcm", "fcm-token-1"), d.backend.pushTokens());
        } finally {
            d.stop();
        }
    }
}
