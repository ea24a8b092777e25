package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class ThinkingStrengthTest {
    @Test
    public void aListedStrengthIsTakenAndAnUnknownOneIsRefused() throws Exception {
        Device d = Device.start();
        try {
            ChatViewModel vm = Cloud.legacyLogin(d);
            d.run("click 思考：standard");
            d.run("click 思考强度：高");
            Cloud.until(d, () -> d.screen().findByText("思考：high") != null, 3000);
            assertEquals("high", vm.uiState.getValue().thinkingQuality);
            try {
                new KeyCompanion(vm, 21).invoke("extreme");
                fail();
            } catch (IllegalArgumentException expected) {
                assertEquals("high", vm.uiState.getValue().thinkingQuality);
            }
        } finally {
            d.stop();
        }
    }
}
