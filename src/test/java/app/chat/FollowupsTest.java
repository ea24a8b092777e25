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
            new KeyCompanion(vm, 23).invoke("queue");
            Cloud.until(d, () -> "queue".equals(vm.uiState.getValue().followupBehavior), 3000);
            d.run("type 输入消息 pack light for rain tomorrow morning please");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2, 3000);
            for (String t : List.of("one", "two", "three")) {
                d.run("type 输入消息 " + t);
                d.run("click 发送");
                d.waitFor(300);
            }
            Cloud.until(d, () -> texts(vm).size() == 3, 3000);
            new ViewModelAction(3, vm).e(item(vm, 0), "uno");
            Cloud.until(d, () -> texts(vm).get(0).equals("uno"), 3000);
            new KeyCompanion(vm, 26).invoke(item(vm, 1));
            Cloud.until(d, () -> texts(vm).size() == 2, 3000);
            new ViewModelAction(4, vm).e(1, -1);
            Cloud.until(d, () -> texts(vm).equals(List.of("three", "uno")), 3000);
            // The mistake: an edit to blank text; it is refused and nothing is changed.
            new ViewModelAction(3, vm).e(item(vm, 0), "  ");
            Cloud.until(d, () -> "排队消息内容不能为空".equals(vm.uiState.getValue().error), 3000);
            assertEquals(List.of("three", "uno"), texts(vm));
            vm.stopTurn();
            Cloud.until(d, () -> "interrupted".equals(((ChatMessage) vm.uiState.getValue().messages.get(1)).status), 5000);
            new KeyCompanion(vm, 24).invoke(item(vm, 1));
            Cloud.until(d, () -> texts(vm).equals(List.of("three")) && vm.uiState.getValue().messages.size() == 4, 3000);
            assertEquals("uno", ((ChatMessage) vm.uiState.getValue().messages.get(2)).text);
        } finally {
            d.stop();
        }
    }

    static StudioFollowupItem item(ChatViewModel vm, int i) {
        return (StudioFollowupItem) vm.uiState.getValue().studio.followups.get(i);
    }

    static List<String> texts(ChatViewModel vm) {
        List<String> t = new ArrayList<>();
        for (Object f : vm.uiState.getValue().studio.followups) t.add(((StudioFollowupItem) f).content);
        return t;
    }
}
