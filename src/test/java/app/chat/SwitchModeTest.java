package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Switching a thread between Work and Code on a picked computer (the view model's computer pick and work action, through the harness). */
@RunWith(device.DeviceTestRunner.class)
public class SwitchModeTest {
    @Test
    public void aWorkThreadMovesToCodeOnTheComputerAndBack() throws Exception {
        Device d = Device.start();
        try {
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            Conversation thread = CloudSession.workThread(d);
            // The mistake: Code without a computer; no switch is asked for.
            vm.selectComputer("code", "");
            Cloud.until(d, () -> "Code 必须明确选择电脑".equals(vm.uiState.getValue().error), 3000);
            assertFalse(d.backend.requests().contains("POST /mobile/v1/threads/" + thread.id + "/mode"));
            // The mode menu's Remote item opens the computer picker; choosing the computer moves the thread to Code on it.
            d.run("click 模式：Work");
            d.run("click Remote");
            Cloud.until(d, () -> d.screen().findByText("Studio Mac") != null, 3000);
            d.run("click 选择");
            // The chat screen's thread follows over the event stream.
            Cloud.until(d, () -> d.screen().findByText("模式：Code") != null && "mac-1".equals(vm.uiState.getValue().selected.computerId), 3000);
            d.run("click 模式：Code");
            d.run("click Work");
            Cloud.until(d, () -> d.screen().findByText("模式：Work") != null, 3000);
            assertEquals(2, d.backend.requests().stream().filter(("POST /mobile/v1/threads/" + thread.id + "/mode")::equals).count());
        } finally {
            d.stop();
        }
    }
}
