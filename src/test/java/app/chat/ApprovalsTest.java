package app.chat;

import static org.junit.Assert.assertEquals;

import device.Device;
import host.J;
import java.util.List;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Approvals arriving in a Work thread, refreshed and answered through resolve (no screen shows them yet). */
@RunWith(device.DeviceTestRunner.class)
public class ApprovalsTest {
    @Test
    public void approvalsArriveAndAreAnsweredThroughResolve() throws Exception {
        Device d = CloudSession.start("pro");
        try {
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            String command = d.backend.addQuestion(thread.id, "approval", J.obj("method", "item/commandExecution/requestApproval",
                    "params", J.obj("command", "ls", "availableDecisions", List.of("accept", "decline")),
                    "canonical_origin", J.obj("source", "sdk_callback")));
            JsonObject raw = awaitQuestion(d, command);
            // refreshRequest loads the question again; resolve sends the decision.
            new KeyCompanion(vm, 18).invoke(new PendingQuestion(raw));
            d.waitFor(500);
            new ViewModelAction(7, vm).e(vm.pendingQuestions.get(command), J.obj("decision", "accept"));
            d.waitFor(800);
            assertEquals(J.obj("decision", "accept"), d.backend.questionDecision(command));

            // A tool permission for the phone's own tool: allowed or not.
            String tool = d.backend.addQuestion(thread.id, "approval", J.obj("method", "mobile/toolApproval",
                    "params", J.obj("tool", "scoped_files.write", "arguments", J.obj("path", "notes.txt"))));
            new KeyCompanion(vm, 18).invoke(new PendingQuestion(awaitQuestion(d, tool)));
            d.waitFor(500);
            new ViewModelAction(7, vm).e(vm.pendingQuestions.get(tool), J.obj("approved", false));
            d.waitFor(800);
            assertEquals(J.obj("approved", false), d.backend.questionDecision(tool));

            // The mistake: answering the first question again once it is answered; the app refuses, the server keeps the first answer.
            new KeyCompanion(vm, 18).invoke(new PendingQuestion(raw));
            d.waitFor(500);
            new ViewModelAction(7, vm).e(vm.pendingQuestions.get(command), J.obj("decision", "decline"));
            d.waitFor(500);
            assertEquals("请求状态已变化", vm.uiState.getValue().error);
            assertEquals(J.obj("decision", "accept"), d.backend.questionDecision(command));
        } finally {
            d.stop();
        }
    }

    static JsonObject awaitQuestion(Device d, String qid) throws Exception {
        for (int i = 0; i < 60; i++) {
            for (Object q : d.activity().getModel().uiState.getValue().questions) {
                if (qid.equals(J.str((JsonObject) q, "id"))) {
                    return (JsonObject) q;
                }
            }
            d.waitFor(50);
        }
        throw new AssertionError("question " + qid + " did not arrive");
    }
}
