package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
    public void eachNewChatKeepsItsLocalThreadAcrossARestartAndGoesOnWhenReopened() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        // The mistake: an empty send; its notice shows.
        d.run("click 发送");
        DirectChatTest.await(d, "请输入消息内容");
        assertNotNull(d.screen().findByText("请输入消息内容"));
        DirectChatTest.addProvider(d, "OpenAI Chat (/v1/chat/completions)", "Chat", "{providers}/v1");
        d.run("type 输入消息 first question");
        d.run("click 发送");
        DirectChatTest.await(d, "Echo: first question (2 words)");
        DirectChatTest.await(d, "停止", false);
        // A new chat starts its own local thread.
        d.run("click 新建对话");
        d.run("type 输入消息 other question");
        d.run("click 发送");
        DirectChatTest.await(d, "Echo: other question (2 words)");

        // The app is closed and started again: the thread comes back from the local store.
        d.run("restart");
        d.waitFor(300);
        List<?> local = d.activity().getModel().uiState.getValue().localConversations;
        assertEquals(2, local.size());
        for (Object thread : local) {
            assertEquals(2, ((LocalConversation) thread).messages.size());
        }

        // The thread list shows both, and a click opens each with its own messages.
        d.run("click 对话列表");
        d.run("click other question");
        DirectChatTest.await(d, "Echo: other question (2 words)");
        assertNull(d.screen().findByText("first question"));
        d.run("click 对话列表");
        d.run("click first question");
        DirectChatTest.await(d, "Echo: first question (2 words)");
        assertNull(d.screen().findByText("Echo: other question (2 words)"));
        d.run("type 输入消息 second question");
        d.run("click 发送");
        DirectChatTest.await(d, "Echo: second question (2 words)");
        String last = d.providers.requests().get(d.providers.requests().size() - 1);
        assertTrue(last, last.contains("{\"role\":\"assistant\",\"content\":\"Echo: first question (2 words)\"}"));
        assertEquals(2, d.activity().getModel().uiState.getValue().localConversations.size());
        d.stop();
    }
}
