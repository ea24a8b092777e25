package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class OpenThreadTest {
    @Test
    public void openedThreadShowsItsReplyStreamingInAndANotificationThreadIdOpensAnother() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 60;
            String trip = d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.legacyLogin(d);
            String packing = d.backend.addThread("Packing", "pack light for rain tomorrow morning please");
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 2, 3000);

            new KeyCompanion(vm, 25).invoke(packing);
            String full = "Reply to \"pack light for rain tomorrow morning please\": 7 words, 43 characters.";
            // Part of the reply is on the screen before the whole of it: it comes over the event stream.
            Cloud.until(d, () -> d.screen().findByText("Reply to") != null && d.screen().findByText(full) == null, 3000);
            Cloud.until(d, () -> d.screen().findByText(full) != null, 5000);
            assertNotNull(d.screen().findByText("Packing"));

            // A thread id that fails the pattern opens nothing.
            int fetches = d.backend.requests().size();
            d.run("intent intent:#Intent;S.thread_id=" + trip + ".x;end");
            d.waitFor(300);
            assertEquals(packing, vm.uiState.getValue().selected.id);
            assertFalse(d.backend.requests().subList(fetches, d.backend.requests().size()).contains("GET /mobile/v1/threads/" + trip + ".x"));

            d.run("intent intent:#Intent;S.thread_id=" + trip + ";end");
            Cloud.until(d, () -> d.screen().findByText("Trip plan") != null && d.screen().findByText(full) == null, 3000);
            assertEquals(trip, vm.uiState.getValue().selected.id);
        } finally {
            d.stop();
        }
    }
}
