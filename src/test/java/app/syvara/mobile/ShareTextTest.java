package app.syvara.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class ShareTextTest {
    @Test
    public void sharedTextGoesIntoTheInputAndTheShareIsCleared() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            d.run("type 输入消息 note:");
            String shown = d.run("intent intent:#Intent;action=android.intent.action.SEND;type=text/plain;S.android.intent.extra.TEXT=hello%20share;end");
            assertTrue(shown, shown.contains("value=\"note:\nhello share\""));
            assertFalse(shown, shown.contains("分享："));
            assertEquals("", d.activity().getModel().uiState.getValue().sharedText);
        } finally {
            d.stop();
        }
    }
}
