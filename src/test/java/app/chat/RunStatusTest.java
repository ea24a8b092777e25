package app.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class RunStatusTest {
    @Test
    public void refreshShowsTheRunningTurnWhichOnlyThePlanMayStopThenItsEnd() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 300;
            String packing = d.backend.addThread("Packing", "pack light for rain tomorrow morning please");
            ChatViewModel vm = Cloud.oauthSession(d);
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 1, 3000);
            d.run("click 对话列表");
            d.run("click Packing");
            Cloud.until(d, () -> d.screen().findByText("刷新状态") != null, 3000);
            d.run("click 刷新状态");
            Cloud.until(d, () -> d.screen().findByText("运行：inProgress") != null, 3000);
            assertTrue(vm.uiState.getValue().studio.activeTurn.canCancel());

            d.run("click 停止运行");
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertFalse(d.backend.requests().contains("POST /mobile/v1/threads/" + packing + "/cancel"));

            // Once the reply has streamed out (12 chunks), a refresh shows the turn's end.
            d.waitFor(4000);
            d.run("click 刷新状态");
            Cloud.until(d, () -> d.screen().findByText("运行：completed") != null, 3000);
            assertFalse(vm.uiState.getValue().studio.activeTurn.canCancel());
        } finally {
            d.stop();
        }
    }
}
