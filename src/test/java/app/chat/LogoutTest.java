package app.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
            System.out.println("START " + d.activity().getModel().uiState.getValue().isModeConfigured + " " + d.activity().getModel().credentials + " " + d.activity().getModel().uiState.getValue().authMode + " files=" + java.util.Arrays.toString(d.activity().getFilesDir().list()) + d.activity().getFilesDir());
            d.run("click OAuth 云端与远控");
            d.waitFor(500);
            ChatViewModel vm = d.activity().getModel();
            new ViewModelAction(2, vm).e("tester", "secret");
            d.waitFor(1500);
            System.out.println("LOGOUT0 " + d.run("click 设置"));
            d.run("click 退出登录");
            d.waitFor(1500);
            List<String> requests = d.backend.requests();
            System.out.println("LOGOUT " + requests + " err=" + vm.uiState.getValue().error + "\n" + d.screen().dump());
            assertTrue(requests.indexOf("DELETE /mobile/v1/notifications/devices") < requests.indexOf("POST /mobile/v1/logout"));
            assertTrue(requests.contains("DELETE /mobile/v1/notifications/devices"));
            assertFalse(vm.uiState.getValue().loggedIn);
            assertNull(vm.store.getSecureValue("session"));
        } finally {
            d.stop();
        }
    }
}
