package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The full text of a message and the output of a tool call in the detail panel (fullMessage / output), opened from the message and tool rows. */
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
            // A full message opens in the detail sheet and closes again.
            Cloud.until(d, () -> d.screen().findByText("查看完整消息") != null, 3000);
            d.run("click 查看完整消息");
            String full = "hello there";
            Cloud.until(d, () -> d.screen().findAllByText(full).size() == 2, 3000);
            d.run("click 关闭");
            Cloud.until(d, () -> d.screen().findAllByText(full).size() == 1, 3000);
            // Its tool call's output the same way.
            d.run("click 工具输出");
            Cloud.until(d, () -> d.screen().findByText("2 words") != null, 3000);
            d.run("click 关闭");
            Cloud.until(d, () -> d.screen().findAllByText("2 words").size() == 1, 3000);
            // A message that asks to search: the server's web_search call fails, and its row says so under the tool's label.
            d.run("type 输入消息 search weather in Oslo");
            d.run("click 发送");
            Cloud.until(d, () -> d.screen().findByText("联网搜索") != null, 5000);
            assertEquals("联网搜索 失败", d.screen().findByText("联网搜索").parent.allText());

            // The mistake: a message that is not there; the error shows and the panel stops loading.
            vm.launchRequest(new ChatSendCoroutine(vm, new OutputItem("msg_missing", "message", "助手", "", true)));
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertEquals(false, vm._sessionState.getValue().detailLoading);
            // A new chat lists no outputs of the last thread.
            d.run("click 新建对话");
            assertNull(d.screen().findByText("工具输出"));
        } finally {
            d.stop();
        }
    }
}
