package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class SendMessageTest {
    @Test
    public void aNewChatMakesItsWorkThreadAndEachMessageAndStreamedReplyShowsOnce() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 60;
            // The legacy login opens the cloud jobs on the free plan: no entitlements or opt-in.
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            d.run("click 新建对话");
            // The mistake: an empty message; nothing is made or posted.
            d.run("click 发送");
            d.waitFor(300);
            assertFalse(d.backend.requests().contains("POST /mobile/v1/threads"));

            d.run("type 输入消息 what should I pack");
            d.run("click 发送");
            String full = "Reply to \"what should I pack\": 4 words, 18 characters.";
            Cloud.until(d, () -> d.screen().findByText("Reply to") != null && d.screen().findByText(full) == null, 3000);
            Cloud.until(d, () -> d.screen().findByText(full) != null, 5000);
            Conversation thread = vm.uiState.getValue().selected;
            assertEquals("work", thread.mode);
            d.run("type 输入消息 and for rain");
            d.run("click 发送");
            Cloud.until(d, () -> d.screen().findByText("Reply to \"and for rain\": 3 words, 12 characters.") != null, 5000);
            // Each message is drawn once, in the thread's rows.
            for (String text : new String[]{"what should I pack", full, "and for rain"}) {
                assertEquals(1, d.screen().findAllByText(text).size());
            }
            assertEquals(2, d.backend.requests().stream().filter(("POST /mobile/v1/threads/" + thread.id + "/messages")::equals).count());
        } finally {
            d.stop();
        }
    }
}
