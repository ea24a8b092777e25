package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class FollowupBehaviorTest {
    @Test
    public void queueIsKeptOnThePhoneAndAnUnknownBehaviourIsRefused() throws Exception {
        Device d = Device.start();
        try {
            String trip = d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.signIn(d);
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 1, 3000);
            new KeyCompanion(vm, 25).invoke(trip);
            new KeyCompanion(vm, 23).invoke("queue");
            Cloud.until(d, () -> "queue".equals(vm.uiState.getValue().followupBehavior), 3000);
            assertEquals("queue", vm.store.getFollowupBehavior(vm.storageNamespace));
            // Without the plan the server's preference is left alone.
            assertTrue(d.backend.requests().stream().noneMatch(r -> r.startsWith("PATCH ")));

            new KeyCompanion(vm, 23).invoke("later");
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertEquals("queue", vm.uiState.getValue().followupBehavior);
        } finally {
            d.stop();
        }
    }
}
