package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import java.util.List;
import java.util.Map;
import oauth.AuthMode;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Hybrid: the user's own model key goes with a send and the cloud agent answers through that provider. */
@RunWith(device.DeviceTestRunner.class)
public class HybridModelKeyTest {
    @Test
    public void anOwnModelKeyIsUsedByTheCloudAgent() throws Exception {
        Device d = Device.start();
        try {
            d.backend.chunkDelayMs = 10;
            d.backend.setTier("pro");
            Cloud.legacyLogin(d);
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            // Adding a model key under OAuth-only moves the app to hybrid.
            vm.saveDeviceProviders(new DeviceModelProviderDoc(1, null, List.of(new DeviceModelProvider("mine", "My provider", "openai_chat",
                    d.providers.baseUrl() + "/v1", d.providers.apiKey, Map.of(), true, List.of(new DeviceConfiguredModel("gpt-mini", "Mini", 128000, null, 8)))), Map.of()));
            Cloud.until(d, () -> vm.resolveAuthMode() == AuthMode.OAUTH_HYBRID, 3000);
            // The remote session signs in again under the new mode; then the thread is opened again.
            Cloud.until(d, () -> d.backend.requests().stream().filter("GET /mobile/v1/events"::equals).count() == 2, 3000);
            d.waitFor(300);
            new KeyCompanion(vm, 25).invoke(thread.id);
            Cloud.until(d, () -> vm.uiState.getValue().selected != null && thread.id.equals(vm.uiState.getValue().selected.id), 3000);
            DeviceModelProvider saved = (DeviceModelProvider) vm.credentialStore.loadDocument().providers.get(0);
            String own = ProviderConfigCodec.qualifyModelId(saved.id, "gpt-mini");
            // The thread's model menu lists the own model beside the server's; the pick shows in the top bar.
            Cloud.until(d, () -> vm.uiState.getValue().chatModels != null, 3000);
            d.run("click 模型：默认");
            d.run("click Mini (My provider)");
            Cloud.until(d, () -> d.screen().findByText("模型：" + own) != null, 3000);

            d.run("type 输入消息 hello there");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().messages.size() == 2 && "completed".equals(RegenerateReplyTest.msg(vm, 1).status), 5000);
            // The reply is the user's provider's answer, asked for with the user's key.
            assertEquals("Echo: hello there (2 words)", RegenerateReplyTest.msg(vm, 1).text);
            assertEquals(own, vm.messagesById.get(RegenerateReplyTest.msg(vm, 1).messageId).get("model_id").toString().replace("\"", ""));

            // The mistake: the stored key is no longer the provider's; the send is refused and nothing is added.
            d.providers.apiKey = "rotated-key";
            d.run("type 输入消息 and again");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().error != null, 3000);
            d.waitFor(300);
            assertEquals(2, vm.uiState.getValue().messages.size());
            // A new chat's menu lists the own model too.
            d.run("click 新建对话");
            assertTrue(d.run("click 模型：" + own).contains("Mini (My provider)"));
            // So does a new chat's after a restart.
            d.providers.apiKey = saved.apiKey;
            d.restart();
            ChatViewModel again = d.activity().getModel();
            Cloud.until(d, () -> again.uiState.getValue().loggedIn, 5000);
            d.waitFor(500);
            assertTrue(d.run("click 模型：" + own).contains("Mini (My provider)"));
            // The thread the new chat's first send creates names the own model it was sent with.
            d.run("back");
            d.run("type 输入消息 a new one");
            d.run("click 发送");
            Cloud.until(d, () -> again.uiState.getValue().messages.size() == 2 && "completed".equals(RegenerateReplyTest.msg(again, 1).status), 5000);
            assertEquals("Echo: a new one (3 words)", RegenerateReplyTest.msg(again, 1).text);
            Cloud.until(d, () -> d.screen().findByText("模型：" + own) != null, 3000);
            // A server model picked in that thread takes the own one's place.
            d.run("click 模型：" + own);
            d.run("click Oria Standard");
            Cloud.until(d, () -> d.screen().findByText("模型：oria-standard") != null, 3000);
        } finally {
            d.stop();
        }
    }
}
