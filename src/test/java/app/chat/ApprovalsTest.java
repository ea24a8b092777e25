package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import device.Cloud;
import device.Device;
import host.J;
import java.util.List;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Approvals and forms arriving in a Work thread, refreshed and answered through resolve (no screen shows them yet). */
@RunWith(device.DeviceTestRunner.class)
public class ApprovalsTest {
    @Test
    public void approvalsArriveAndAreAnsweredThroughResolve() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            String command = d.backend.addQuestion(thread.id, "approval", J.obj("method", "item/commandExecution/requestApproval",
                    "params", J.obj("command", "ls", "availableDecisions", List.of("accept", "decline")),
                    "canonical_origin", J.obj("source", "sdk_callback")));
            answer(d, command, J.obj("decision", "accept"));
            assertEquals(J.obj("decision", "accept"), d.backend.questionDecision(command));

            // A tool permission for the phone's own tool: allowed or not.
            String tool = d.backend.addQuestion(thread.id, "approval", J.obj("method", "mobile/toolApproval",
                    "params", J.obj("tool", "scoped_files.write", "arguments", J.obj("path", "notes.txt"))));
            answer(d, tool, J.obj("approved", false));
            assertEquals(J.obj("approved", false), d.backend.questionDecision(tool));

            // MCP elicitations from the thread's agent: a form filled in, a link declined.
            String form = d.backend.addQuestion(thread.id, "elicitation", J.obj("method", "elicitation/create",
                    "params", J.obj("mode", "form", "message", "Who signs?", "requestedSchema", J.obj("type", "object",
                            "properties", J.obj("name", J.obj("type", "string")), "required", List.of("name"))),
                    "canonical_origin", mcpOrigin(thread, "form")));
            answer(d, form, J.obj("action", "accept", "content", J.obj("name", "Ann")));
            String url = d.backend.addQuestion(thread.id, "elicitation", J.obj("method", "elicitation/create",
                    "params", J.obj("mode", "url", "message", "Open the consent page"), "canonical_origin", mcpOrigin(thread, "url")));
            answer(d, url, J.obj("action", "decline"));
            assertEquals(J.obj("action", "accept", "content", J.obj("name", "Ann")), d.backend.questionDecision(form));
            assertEquals(J.obj("action", "decline"), d.backend.questionDecision(url));

            // A user-input request whose answer is lost once (the service is briefly unavailable): retryRequest sends
            // the stored answer again.
            String input = d.backend.addQuestion(thread.id, "question", J.obj("method", "item/tool/requestUserInput",
                    "params", J.obj("questions", List.of(J.obj("id", "branch", "question", "Which branch?")))));
            d.backend.unavailablePosts = 1;
            answer(d, input, J.obj("answers", J.obj("branch", "main")));
            assertNull(d.backend.questionDecision(input));
            new KeyCompanion(vm, 19).invoke(vm.pendingQuestions.get(input));
            d.waitFor(600);
            assertEquals(J.obj("answers", J.obj("branch", "main")), d.backend.questionDecision(input));

            // The mistake: answering the first question again once it is answered; the app refuses, the server keeps the first answer.
            answer(d, command, J.obj("decision", "decline"));
            assertEquals("请求状态已变化", vm.uiState.getValue().error);
            assertEquals(J.obj("decision", "accept"), d.backend.questionDecision(command));
        } finally {
            d.stop();
        }
    }

    static JsonObject awaitQuestion(Device d, String qid) throws Exception {
        for (int i = 0; i < 60; i++) {
            for (Object q : d.activity().getModel().uiState.getValue().questions) {
                if (qid.equals(((PendingQuestion) q).getId())) {
                    return ((PendingQuestion) q).raw;
                }
            }
            d.waitFor(50);
        }
        throw new AssertionError("question " + qid + " did not arrive");
    }

    /** refreshRequest loads the question again, then resolve sends the decision. */
    private static void answer(Device d, String qid, JsonObject decision) throws Exception {
        ChatViewModel vm = d.activity().getModel();
        new KeyCompanion(vm, 18).invoke(new PendingQuestion(awaitQuestion(d, qid)));
        d.waitFor(400);
        new ViewModelAction(7, vm).e(vm.pendingQuestions.get(qid), decision);
        d.waitFor(600);
    }

    /** Where an in-thread MCP request comes from: the thread's own source at its mode revision, no computer. */
    private static JsonObject mcpOrigin(Conversation thread, String kind) {
        return J.obj("source", "mcp_request", "id", "mcp-" + kind, "mcp_kind", kind, "request_hash", J.hex(J.sha256(J.utf8(kind))),
                "source_chat_id", thread.sourceThreadId, "job_id", "job-1", "mode_revision", thread.sourceModeRevision,
                "request_revision", 1, "computer_id", null, "remote_answerable", true);
    }
}
