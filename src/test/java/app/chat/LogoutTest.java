package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import device.Device;
import device.DeviceTestRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class LogoutTest {
    @Test
    public void logoutUnregistersPushAndEndsTheServerSession() throws Exception {
        Device d = Device.start();
        try {
            ChatViewModel vm = device.Cloud.legacyLogin(d);
            d.run("click 设置");
            int signedIn = d.backend.requests().size();
            d.run("click 退出登录");
            d.waitFor(1500);
            List<String> requests = d.backend.requests();
            assertEquals(List.of("DELETE /mobile/v1/notifications/devices", "POST /mobile/v1/logout"), requests.subList(signedIn, requests.size()));
            assertFalse(vm.uiState.getValue().loggedIn);
            assertNull(vm.store.getSecureValue("session"));
            assertNotNull(d.screen().findByText("使用 Velmora OAuth 登录"));
        } finally {
            d.stop();
        }
    }
}
