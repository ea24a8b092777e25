package app.chat;

import static org.junit.Assert.assertEquals;

import app.state.ViewStateReducer;
import device.Cloud;
import device.Device;
import host.J;
import java.util.List;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Owner requests from a computer's agent: opened from their notification, and the owner's decision (no screen lists them yet). */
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
            // The user taps the computer-request notification: the computer opens with its owner requests.
            d.run("intent intent:#Intent;S.scope=computer;S.computer_id=mac-1;S.request_id=" + rid + ";S.account_id=" + vm.accountId + ";end");
            device.Cloud.until(d, () -> !vm.uiState.getValue().ownerRequests.isEmpty(), 3000);
            assertEquals("mac-1", vm.uiState.getValue().ownerComputerId);
            List<OwnerHumanRequest> requests = vm.uiState.getValue().ownerRequests;
            assertEquals(rid, requests.get(0).getRequestId());

            JsonObject decision = J.obj("action", "accept", "content", J.obj("name", "Ann"));
            new ViewStateReducer(vm, 16, requests.get(0)).invoke(decision);
            d.waitFor(600);
            assertEquals(decision, d.backend.humanDecision("mac-1", rid));

            // The mistake: deciding the answered request again, otherwise; the computer keeps the first answer.
            new ViewStateReducer(vm, 16, requests.get(0)).invoke(J.obj("action", "decline"));
            d.waitFor(600);
            assertEquals("内容已被修改，请刷新后重试", vm.uiState.getValue().error);
            assertEquals(decision, d.backend.humanDecision("mac-1", rid));
        } finally {
            d.stop();
        }
    }
}
