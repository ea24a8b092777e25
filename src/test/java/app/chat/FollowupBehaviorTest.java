package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class FollowupBehaviorTest {
    @Test
    public void queueIsKeptOnThePhoneAndAnUnknownBehaviourIsRefused() throws Exception {
        Device d = Device.start();
        try {
            d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.oauthSession(d);
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 1, 3000);
            d.run("click 对话列表");
            d.run("click Trip plan");
            Cloud.until(d, () -> d.screen().findByText("运行中发送") != null, 3000);
            d.run("click 运行中发送");
            d.run("click 加入队列");
            Cloud.until(d, () -> "queue".equals(vm.uiState.getValue().followupBehavior), 3000);
            assertEquals("queue", vm.store.getFollowupBehavior(vm.storageNamespace));
            d.waitFor(800);
            // Without the plan the server's preference is left alone.
            assertTrue(d.backend.requests().stream().noneMatch(r -> r.startsWith("PATCH ")));

            new KeyCompanion(vm, 23).invoke("later");
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertEquals("queue", vm.uiState.getValue().followupBehavior);
        } finally {
            d.stop();
        }
    }

    @Test
    public void onThePaidPlanATextSentDuringARunSteersIt() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 600;
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            d.run("click 运行中发送");
            d.run("click 立即引导");
            Cloud.until(d, () -> d.backend.requests().contains("PATCH /mobile/v1/threads/" + thread.id + "/followup-preferences"), 3000);
            d.run("type 输入消息 pack light for rain tomorrow morning please");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().studio.activeTurn != null, 3000);
            d.run("type 输入消息 and boots");
            d.run("click 发送");
            Cloud.until(d, () -> d.backend.requests().contains("POST /mobile/v1/threads/" + thread.id + "/steer"), 3000);
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 3, 3000);
            assertEquals("and boots", ((ChatMessage) vm.uiState.getValue().messages.get(2)).text);
            // A new chat: the second text is sent during the first's slow model lookup; the run started by then takes it as steer.
            d.backend.parametersDelayMs = 1500;
            d.run("click 新建对话");
            d.run("type 输入消息 what should I pack");
            d.run("click 发送");
            d.waitFor(700);
            d.run("type 输入消息 and an umbrella");
            d.run("click 发送");
            Cloud.until(d, () -> d.backend.requests().stream().filter(r -> r.endsWith("/steer")).count() == 2, 3000);
            assertEquals(null, vm.uiState.getValue().error);
        } finally {
            d.stop();
        }
    }
}
