package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import device.Cloud;
import device.Device;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A new thread in Code mode on a picked computer (ComputerSwitchJob with no thread selected; no screen reaches it yet). */
@RunWith(device.DeviceTestRunner.class)
public class CodeThreadTest {
    @Test
    public void aNewCodeThreadIsMadeOnThePickedComputer() throws Exception {
        Device d = Device.start();
        try {
            d.backend.setTier("pro");
            CloudSession.signIn(d);
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            HarnessViewModel h = SwitchModeTest.harness(vm);
            // The mistake: no computer picked; nothing is made.
            try {
                SwitchModeTest.switchTo(h, "code", "");
                fail();
            } catch (IllegalArgumentException expected) {
                assertEquals(false, d.backend.requests().contains("POST /mobile/v1/threads"));
            }
            SwitchModeTest.switchTo(h, "code", "mac-1");
            Conversation made = h.getUi().getValue().getSelected();
            assertEquals("code", made.mode);
            assertEquals("mac-1", made.computerId);
            // The chat's thread list shows it over the event stream.
            Cloud.until(d, () -> ThreadListTest.ids(vm).contains(made.id), 3000);
        } finally {
            d.stop();
        }
    }
}
