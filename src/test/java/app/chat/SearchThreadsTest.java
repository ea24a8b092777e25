package app.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class SearchThreadsTest {
    @Test
    public void searchNarrowsTheThreadListAndABlankSearchShowsAll() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            // Setup: two threads as a thread sync leaves them (API-only mode lists none of its own).
            d.activity().getModel().updateSession(new Conversation("t1", "Trip plans", "idle"), false);
            d.activity().getModel().updateSession(new Conversation("t2", "Soup recipes", "idle"), false);
            String all = d.run("click 对话列表");
            assertTrue(all, all.contains("Trip plans") && all.contains("Soup recipes"));
            String trip = d.run("type 搜索对话 TRIP");
            assertTrue(trip, trip.contains("Trip plans") && !trip.contains("Soup recipes"));
            assertTrue(d.run("type 搜索对话 zebra").contains("没有找到对话"));
            d.screen().type("搜索对话", "   ");
            d.idle();
            String blank = d.screen().dump();
            assertTrue(blank, blank.contains("Trip plans") && blank.contains("Soup recipes"));
            assertFalse(blank.contains("没有找到对话"));
        } finally {
            d.stop();
        }
    }
}
