package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class ThreadModelsTest {
    @Test
    public void refreshListsTheThreadsModelsAndPickingOneNeedsThePlan() throws Exception {
        Device d = Device.start();
        try {
            String trip = d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.oauthSession(d);
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 1, 3000);
            new KeyCompanion(vm, 25).invoke(trip);
            d.run("click 模型：默认");
            d.run("click 刷新模型");
            Cloud.until(d, () -> vm.uiState.getValue().chatModels != null, 3000);
            ChatModelSelection models = vm.uiState.getValue().chatModels;
            assertEquals("oria-standard", ((ChatModelOption) models.models.get(0)).id);
            // The free plan may not use the larger model.
            assertFalse(((ChatModelOption) models.models.get(1)).available);
            // The thread names no model yet: the menu says it runs on the default.
            Cloud.until(d, () -> d.screen().findByText("模型：默认") != null, 3000);

            d.run("click 模型：" + models.modelId);
            d.run("click " + ((ChatModelOption) models.models.get(0)).name);
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            assertTrue(d.backend.requests().stream().noneMatch(r -> r.startsWith("PUT ")));
        } finally {
            d.stop();
        }
    }

    @Test
    public void onThePaidPlanTheLargerModelIsPickedForTheThread() throws Exception {
        Device d = Device.start();
        try {
            d.backend.setTier("pro");
            String trip = d.backend.addThread("Trip plan", null);
            ChatViewModel vm = Cloud.legacyLogin(d);
            // The thread opened from the list brings its models into the menu, and a confirmed switch shows at once.
            Cloud.until(d, () -> vm.uiState.getValue().conversations.size() == 1, 3000);
            d.run("click 对话列表");
            d.run("click Trip plan");
            Cloud.until(d, () -> vm.uiState.getValue().chatModels != null, 3000);
            d.run("click 模型：默认");
            d.run("click Oria Standard");
            Cloud.until(d, () -> d.screen().findByText("模型：oria-standard") != null, 3000);
            ChatModelOption larger = (ChatModelOption) vm.uiState.getValue().chatModels.models.get(1);
            assertTrue(larger.available);
            d.run("click 模型：oria-standard");
            d.run("click " + larger.name);
            Cloud.until(d, () -> d.screen().findByText("模型：" + larger.id) != null, 3000);
            assertTrue(d.backend.requests().contains("PUT /mobile/v1/threads/" + trip + "/parameters"));
            // A new chat names no model of the last thread and lists none of its models.
            d.run("click 新建对话");
            assertTrue(d.run("click 模型：默认").contains("刷新模型") && d.screen().findByText(larger.name) == null);
        } finally {
            d.stop();
        }
    }
}
