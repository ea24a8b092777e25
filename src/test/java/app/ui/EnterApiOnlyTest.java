package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.ChatViewModel;
import device.Device;
import device.DeviceTestRunner;
import oauth.AuthMode;
import oauth.AuthModeHolder;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class EnterApiOnlyTest {
    @Test
    public void switchingASignedInAccountToApiOnlySendsNothingToTheCloud() throws Exception {
        Device d = Device.start();
        try {
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            ChatViewModel vm = device.Cloud.legacyLogin(d);
            d.run("click 新建对话");
            d.run("type 输入消息 list the files");
            d.run("click 发送");
            device.Cloud.until(d, () -> d.screen().findByText("工具输出") != null, 3000);
            d.run("click 设置");
            d.run("click 切换模式");
            d.run("click 仅本地 API (零云端)");
            d.waitFor(1000);
            int served = d.backend.requests().size();
            d.run("type 输入消息 hello");
            d.run("click 发送");
            d.run("push type=oria.notification notification_id=n1 kind=task_completed thread_id=thr_1");
            d.run("click 设置");
            d.waitFor(1000);
            assertEquals(AuthMode.API_ONLY, vm.uiState.getValue().authMode);
            assertEquals(AuthMode.API_ONLY, AuthModeHolder.getMode());
            assertEquals(served, d.backend.requests().size());
            assertFalse(vm.uiState.getValue().isOAuthAuthenticated);
            // The cloud session is dropped, on disk too, with its thread list.
            assertNull(vm.store.getSecureValue("session"));
            assertTrue(vm.uiState.getValue().conversations.isEmpty());
            // Its computers and the thread's tool outputs go too.
            assertTrue(vm.uiState.getValue().computers.isEmpty());
            assertNull(d.screen().findByText("工具输出"));
            assertNotNull(d.screen().findByText("尚未配置可用模型提供商，请先添加模型提供商与 API Key"));
        } finally {
            d.stop();
        }
    }
}
