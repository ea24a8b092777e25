package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class FollowupsTest {
    @Test
    public void queuedFollowupsAreEditedDeletedReorderedAndOneSentNow() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 1000;
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            CloudSession.workThread(d);
            d.run("type 输入消息 pack light for rain tomorrow morning please");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2, 3000);
            d.run("click 运行中发送：引导");
            d.run("click 加入队列");
            Cloud.until(d, () -> d.screen().findByText("运行中发送：排队") != null, 3000);
            for (String t : List.of("one", "two", "three")) {
                d.run("type 输入消息 " + t);
                d.run("click 发送");
                d.waitFor(300);
            }
            Cloud.until(d, () -> texts(vm).size() == 3, 3000);
            // The first row's controls: edit, delete, move down. The queue's event can come before the
            // operation's answer; the row's controls are enabled once that answer is in.
            d.run("click 编辑");
            d.run("type 编辑待发送 uno");
            d.run("click 保存");
            Cloud.until(d, () -> texts(vm).get(0).equals("uno") && !vm.uiState.getValue().studio.followupBusy, 3000);
            d.run("click 删除");
            Cloud.until(d, () -> texts(vm).equals(List.of("two", "three")) && !vm.uiState.getValue().studio.followupBusy, 3000);
            d.run("click ↓");
            Cloud.until(d, () -> texts(vm).equals(List.of("three", "two")) && !vm.uiState.getValue().studio.followupBusy, 3000);
            // The mistake: an edit to blank text; it is refused and nothing is changed.
            d.run("click 编辑");
            d.run("type 编辑待发送 ");
            d.run("click 保存");
            Cloud.until(d, () -> "排队消息内容不能为空".equals(vm.uiState.getValue().error), 3000);
            assertEquals(List.of("three", "two"), texts(vm));
            d.run("click 停止运行");
            Cloud.until(d, () -> "interrupted".equals(((ChatMessage) vm.uiState.getValue().messages.get(1)).status), 5000);
            d.run("click 立即发送");
            Cloud.until(d, () -> texts(vm).equals(List.of("two")) && vm.uiState.getValue().messages.size() == 4, 3000);
            assertEquals("three", ((ChatMessage) vm.uiState.getValue().messages.get(2)).text);
        } finally {
            d.stop();
        }
    }

    static List<String> texts(ChatViewModel vm) {
        List<String> t = new ArrayList<>();
        for (Object f : vm.uiState.getValue().studio.followups) t.add(((StudioFollowupItem) f).content);
        return t;
    }
}
