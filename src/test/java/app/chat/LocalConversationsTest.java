package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import K1.LocalConversation;
import device.Device;
import device.DeviceTestRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class LocalConversationsTest {
    @Test
    public void aLocalThreadIsKeptAcrossARestartAndGoesOnWhenReopened() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        DirectChatTest.addProvider(d, "OpenAI Chat (/v1/chat/completions)", "Chat", "{providers}/v1");
        d.run("type 输入消息 first question");
        d.run("click 发送");
        DirectChatTest.await(d, "Echo: first question (2 words)");

        // The app is closed and started again: the thread comes back from the local store.
        d.run("restart");
        d.waitFor(300);
        List<?> local = d.activity().getModel().uiState.getValue().localConversations;
        assertEquals(1, local.size());
        LocalConversation kept = (LocalConversation) local.get(0);
        assertEquals("first question", kept.title);
        assertEquals(2, kept.messages.size());

        // The thread list shows it, and a click opens it.
        d.run("click 对话列表");
        d.run("click first question");
        DirectChatTest.await(d, "Echo: first question (2 words)");
        assertNotNull(d.screen().findByText("Echo: first question (2 words)"));
        d.run("type 输入消息 second question");
        d.run("click 发送");
        DirectChatTest.await(d, "Echo: second question (2 words)");
        String last = d.providers.requests().get(d.providers.requests().size() - 1);
        assertTrue(last, last.contains("{\"role\":\"assistant\",\"content\":\"Echo: first question (2 words)\"}"));
        assertEquals(1, d.activity().getModel().uiState.getValue().localConversations.size());
        d.stop();
    }
}
