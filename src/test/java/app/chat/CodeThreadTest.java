package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A new thread in Code mode on a picked computer (the view model's computer pick with no thread selected, through the harness). */
@RunWith(device.DeviceTestRunner.class)
public class CodeThreadTest {
    @Test
    public void aNewCodeThreadIsMadeOnThePickedComputer() throws Exception {
        Device d = Device.start();
        try {
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            // The mistake: no computer picked; nothing is made.
            vm.selectComputer("code", "");
            Cloud.until(d, () -> "请选择电脑".equals(vm.uiState.getValue().error), 3000);
            assertEquals(false, d.backend.requests().contains("POST /mobile/v1/threads"));
            d.run("click 模式：Work");
            d.run("click Remote");
            Cloud.until(d, () -> d.screen().findByText("Studio Mac") != null, 3000);
            d.run("click 选择");
            Cloud.until(d, () -> vm.harness().getUi().getValue().getSelected() != null, 3000);
            Conversation made = vm.harness().getUi().getValue().getSelected();
            assertEquals("code", made.mode);
            assertEquals("mac-1", made.computerId);
            // The chat's thread list shows it over the event stream.
            Cloud.until(d, () -> ThreadListTest.ids(vm).contains(made.id), 3000);
        } finally {
            d.stop();
        }
    }
}
