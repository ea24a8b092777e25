package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class RegenerateReplyTest {
    @Test
    public void aLostSendIsRetriedThenItsReplyRegeneratedAndAUserMessageIsRefused() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 20;
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            // The send is lost once (the service is briefly unavailable); retryMessage sends the kept text again.
            d.backend.unavailablePosts = 1;
            d.run("type 输入消息 hello there");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertEquals(0, vm.uiState.getValue().messages.size());
            vm.launchRequest(new MessageSyncContinuation(vm, null));
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2 && "completed".equals(msg(vm, 1).status), 5000);
            String first = msg(vm, 1).messageId;

            // The mistake: a user message is no reply to regenerate; nothing is posted.
            long posts = d.backend.requests().stream().filter(("POST /mobile/v1/threads/" + thread.id + "/messages")::equals).count();
            new KeyCompanion(vm, 22).invoke(msg(vm, 0).messageId);
            Cloud.until(d, () -> "仅支持原地重新生成已结束的助手回复".equals(vm.uiState.getValue().error), 3000);
            assertEquals(posts, d.backend.requests().stream().filter(("POST /mobile/v1/threads/" + thread.id + "/messages")::equals).count());

            // The reply's own retry button regenerates it.
            Cloud.until(d, () -> d.screen().findByText("重试") != null, 3000);
            d.run("click 重试");
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2 && !first.equals(msg(vm, 1).messageId) && "completed".equals(msg(vm, 1).status), 5000);
            assertEquals("hello there", msg(vm, 0).text);
            assertEquals("Reply to \"hello there\": 2 words, 11 characters.", msg(vm, 1).text);
        } finally {
            d.stop();
        }
    }

    static ChatMessage msg(ChatViewModel vm, int i) {
        return (ChatMessage) vm.uiState.getValue().messages.get(i);
    }
}
