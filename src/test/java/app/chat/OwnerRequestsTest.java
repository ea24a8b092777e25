package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.state.ViewStateReducer;
import device.Cloud;
import device.Device;
import host.J;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Owner requests from a computer's agent: listed under the computer in the side panel and answered with their form. */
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
            d.backend.addHumanRequest("mac-1", "form", J.obj("mode", "form", "message", "Which branch?",
                    "requestedSchema", J.obj("type", "object", "properties", J.obj("branch", J.obj("type", "string")))));
            // The mode menu's Remote item reads the computers (its picker is closed again); the side panel lists them.
            d.run("click 模式：Work");
            d.run("click Remote");
            Cloud.until(d, () -> d.screen().findByText("Studio Mac") != null, 3000);
            d.run("back");
            d.run("click 对话列表");

            d.run("click 所有者请求");
            d.waitFor(500);
            assertEquals(2, vm.uiState.getValue().ownerRequests.size());
            d.run("type name Ann");
            d.run("click 接受");
            d.waitFor(600);
            JsonObject decision = J.obj("action", "accept", "content", J.obj("name", "Ann"));
            assertEquals(decision, d.backend.humanDecision("mac-1", rid));
            assertTrue(d.screen().dump().contains("原请求已接受回复。"));

            // The mistake: deciding the answered request again, otherwise; the computer keeps the first answer.
            new ViewStateReducer(vm, 16, vm.uiState.getValue().ownerRequests.get(0)).invoke(J.obj("action", "decline"));
            d.waitFor(600);
            assertEquals("内容已被修改，请刷新后重试", vm.uiState.getValue().error);
            assertEquals(decision, d.backend.humanDecision("mac-1", rid));
        } finally {
            d.stop();
        }
    }
}
