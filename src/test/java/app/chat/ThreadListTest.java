package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class ThreadListTest {
    @Test
    public void signedInListShowsTheAccountsThreadsAndRefreshReloadsIt() throws Exception {
        Device d = Device.start();
        try {
            String first = d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.legacyLogin(d);
            Cloud.until(d, () -> ids(vm).equals(List.of(first)), 3000);

            String second = d.backend.addThread("Packing", null);
            long before = d.backend.requests().stream().filter("GET /mobile/v1/threads"::equals).count();
            d.run("click 刷新");
            d.run("click 对话列表");
            Cloud.until(d, () -> d.screen().findByText("Packing") != null && ids(vm).equals(List.of(first, second)), 3000);
            assertEquals(true, d.backend.requests().stream().filter("GET /mobile/v1/threads"::equals).count() > before);
        } finally {
            d.stop();
        }
    }

    static List<String> ids(ChatViewModel vm) {
        List<String> ids = new ArrayList<>();
        for (Object c : vm.uiState.getValue().conversations) ids.add(((Conversation) c).id);
        return ids;
    }
}
