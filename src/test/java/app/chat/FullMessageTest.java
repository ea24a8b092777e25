package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The full text of a message and the output of a tool call in the detail panel (fullMessage / output; no screen reaches them yet). */
@RunWith(device.DeviceTestRunner.class)
public class FullMessageTest {
    @Test
    public void aReplyAndItsToolOutputOpenInTheDetailPanel() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 10;
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            CloudSession.workThread(d);
            d.run("type 输入消息 hello there");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2 && "completed".equals(RegenerateReplyTest.msg(vm, 1).status), 5000);
            String reply = RegenerateReplyTest.msg(vm, 1).messageId;
            vm.launchRequest(new ChatSendCoroutine(vm, new OutputItem(reply, "message", "助手", "", true)));
            Cloud.until(d, () -> vm._sessionState.getValue().detailText.equals("Reply to \"hello there\": 2 words, 11 characters."), 3000);

            String call = ((JsonPrimitive) ((JsonArray) vm.messagesById.get(reply).get("tool_call_ids")).get(0)).getContent();
            vm.launchRequest(new ChatSendCoroutine(vm, new OutputItem(call, "tool", "count_words", "", true)));
            Cloud.until(d, () -> vm._sessionState.getValue().detailText.equals("2 words"), 3000);

            // The mistake: a message that is not there; the error shows and the panel stops loading.
            vm.launchRequest(new ChatSendCoroutine(vm, new OutputItem("msg_missing", "message", "助手", "", true)));
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertEquals(false, vm._sessionState.getValue().detailLoading);
        } finally {
            d.stop();
        }
    }
}
