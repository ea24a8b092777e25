package app.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class SendMessageTest {
    @Test
    public void withoutAPlanThatAllowsTheAgentASendIsRefusedAndNothingIsPosted() throws Exception {
        Device d = Device.start();
        try {
            String trip = d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.signIn(d);
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 1, 3000);
            new KeyCompanion(vm, 25).invoke(trip);
            d.run("type 输入消息 what should I pack");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertNotNull(d.screen().findByText(vm.remoteControlMessage()));
            assertFalse(d.backend.requests().contains("POST /mobile/v1/threads/" + trip + "/messages"));
        } finally {
            d.stop();
        }
    }
}
