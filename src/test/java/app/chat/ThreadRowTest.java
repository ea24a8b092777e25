package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class ThreadRowTest {
    @Test
    public void clickingARowOfTheHistoryPanelOpensThatThread() throws Exception {
        Device d = Device.start();
        try {
            ChatViewModel vm = Cloud.legacyLogin(d);
            String packing = d.backend.addThread("Packing", "pack light for rain");
            d.backend.addThread("Trip plan", null);
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 2, 3000);

            d.run("click 对话列表");
            d.run("click Packing");
            Cloud.until(d, () -> d.screen().findByText("Reply to \"pack light for rain\": 4 words, 19 characters.") != null, 5000);
            assertEquals(packing, vm.uiState.getValue().selected.id);
            assertNotNull(d.screen().findByText("对话列表"));
        } finally {
            d.stop();
        }
    }
}
