package app.chat;

import static org.junit.Assert.assertEquals;

import app.state.ViewStateReducer;
import device.Cloud;
import device.Device;
import host.J;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Owner requests from a computer's agent: the human-requests list, and the owner's decision (no screen lists them yet). */
@RunWith(device.DeviceTestRunner.class)
public class OwnerRequestsTest {
    @Test
    public void ownerRequestIsListedAndDecided() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            String rid = d.backend.addHumanRequest("mac-1", "form", J.obj("mode", "form", "message", "Who signs?",
                    "requestedSchema", J.obj("type", "object", "properties", J.obj("name", J.obj("type", "string")))));
            vm.selectComputer("code", "mac-1");
            AtomicReference<List<OwnerHumanRequest>> requests = new AtomicReference<>();
            // The list as the owner-request screen would read it (the push worker reads it the same way).
            Thread fetch = new Thread(() -> {
                try {
                    requests.set((List<OwnerHumanRequest>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            (scope, c) -> vm.apiClient.getHumanRequests("mac-1", (kotlin.coroutines.Continuation) c)));
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            });
            fetch.start();
            while (fetch.isAlive()) {
                d.waitFor(50);
            }
            assertEquals(rid, requests.get().get(0).getRequestId());

            JsonObject decision = J.obj("action", "accept", "content", J.obj("name", "Ann"));
            new ViewStateReducer(vm, 16, requests.get().get(0)).invoke(decision);
            d.waitFor(600);
            assertEquals(decision, d.backend.humanDecision("mac-1", rid));

            // The mistake: deciding the answered request again, otherwise; the computer keeps the first answer.
            new ViewStateReducer(vm, 16, requests.get().get(0)).invoke(J.obj("action", "decline"));
            d.waitFor(600);
            assertEquals("内容已被修改，请刷新后重试", vm.uiState.getValue().error);
            assertEquals(decision, d.backend.humanDecision("mac-1", rid));
        } finally {
            d.stop();
        }
    }
}
