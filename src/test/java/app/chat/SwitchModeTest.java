package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import device.Cloud;
import device.Device;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Switching a thread between Work and Code on a picked computer (ComputerSwitchJob; no screen reaches it yet). */
@RunWith(device.DeviceTestRunner.class)
public class SwitchModeTest {
    @Test
    public void aWorkThreadMovesToCodeOnTheComputerAndBack() throws Exception {
        Device d = Device.start();
        try {
            d.backend.setTier("pro");
            CloudSession.signIn(d);
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            Conversation thread = CloudSession.workThread(d);
            HarnessViewModel h = harness(vm);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> h.syncThread(thread.id, new RequestEpoch(new AtomicLong(), 0), c));
            // The mistake: Code without a computer; no switch is asked for.
            try {
                switchTo(h, "code", null);
                fail();
            } catch (IllegalArgumentException expected) {
                assertFalse(d.backend.requests().contains("POST /mobile/v1/threads/" + thread.id + "/mode"));
            }
            switchTo(h, "code", "mac-1");
            assertEquals("code", h.getUi().getValue().getSelected().mode);
            // The chat screen's thread follows over the event stream.
            Cloud.until(d, () -> "code".equals(vm.uiState.getValue().selected.mode) && "mac-1".equals(vm.uiState.getValue().selected.computerId), 3000);
            switchTo(h, "work", null);
            Cloud.until(d, () -> "work".equals(vm.uiState.getValue().selected.mode), 3000);
            assertEquals(2, d.backend.requests().stream().filter(("POST /mobile/v1/threads/" + thread.id + "/mode")::equals).count());
        } finally {
            d.stop();
        }
    }

    static HarnessViewModel harness(ChatViewModel vm) {
        return new HarnessViewModel(new HarnessRepository(vm.apiClient), vm.scope, false, vm.isRemoteControlAvailable(), vm.remoteControlPlanMessage());
    }

    static void switchTo(HarnessViewModel h, String mode, String computer) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ComputerSwitchJobKt.switchToMode(h, mode, computer, new RequestEpoch(new AtomicLong(), 0), c));
    }
}
