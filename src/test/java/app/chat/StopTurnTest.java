package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class StopTurnTest {
    @Test
    public void stopEndsTheRunningReply() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 600;
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            d.run("type 输入消息 pack light for rain tomorrow morning please");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2 && d.screen().findByText("运行：inProgress") != null, 3000);
            d.run("click 停止运行");
            Cloud.until(d, () -> {
                List<?> m = vm.uiState.getValue().messages;
                return m.size() == 2 && "interrupted".equals(((ChatMessage) m.get(1)).status);
            }, 5000);
            Cloud.until(d, () -> d.screen().findByText("运行：interrupted") != null, 3000);
            // The mistake: stop again once nothing runs (the button is off by then); no second cancel goes out.
            vm.stopTurn();
            d.waitFor(300);
            assertEquals(1, d.backend.requests().stream().filter(("POST /mobile/v1/threads/" + thread.id + "/cancel")::equals).count());
            // The next run's status names no cancel: that was asked of the stopped run.
            d.run("type 输入消息 and an umbrella");
            d.run("click 发送");
            Cloud.until(d, () -> d.screen().dump().contains("text=\"运行：inProgress\""), 3000);
        } finally {
            d.stop();
        }
    }
}
