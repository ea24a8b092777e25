package app.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class DismissErrorTest {
    /** Sending in API-only mode with no provider set up shows an error; 知道了 dismisses it. */
    @Test
    public void theErrorOfASendWithoutProviderIsDismissed() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            d.run("type 输入消息 hello");
            String failed = d.run("click 发送");
            assertTrue(failed, failed.contains("尚未配置可用模型提供商"));
            assertFalse(d.run("click 知道了").contains("尚未配置可用模型提供商"));
            assertNull(d.activity().getModel().uiState.getValue().error);
        } finally {
            d.stop();
        }
    }
}
