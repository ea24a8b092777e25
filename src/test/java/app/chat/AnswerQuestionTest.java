package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import device.Cloud;
import device.Device;
import host.J;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A command approval arriving in the open Work thread shows its card among the thread's rows and is answered there. */
@RunWith(device.DeviceTestRunner.class)
public class AnswerQuestionTest {
    @Test
    public void approvalIsAnsweredOnTheThreadScreen() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            Conversation thread = CloudSession.workThread(d);
            // An approval comes during a run, so the thread has its messages.
            d.run("type 输入消息 list the files");
            d.run("click 发送");
            Cloud.until(d, () -> d.activity().getModel().uiState.getValue().messages.size() == 2, 3000);
            String command = d.backend.addQuestion(thread.id, "approval", J.obj("method", "item/commandExecution/requestApproval",
                    "params", J.obj("command", "ls", "availableDecisions", List.of("accept", "decline")),
                    "canonical_origin", J.obj("source", "sdk_callback")));
            ApprovalsTest.awaitQuestion(d, command);
            d.waitFor(200);
            assertNotNull(d.screen().findByText("需要你处理 · 权限确认"));
            assertNotNull(d.screen().findByText("command: \"ls\""));
            d.run("click 允许本次");
            d.waitFor(800);
            assertEquals(J.obj("decision", "accept"), d.backend.questionDecision(command));
            // One resolve: the confirmed answer is marked acknowledged, not sent again.
            assertEquals(1, d.backend.requests().stream().filter(("POST /mobile/v1/questions/" + command + "/resolve")::equals).count());
            assertNotNull(d.screen().findByText("询问记录 · 权限确认"));

            // A user-input request asks by question id; 提交 does nothing while the answer is blank.
            String input = d.backend.addQuestion(thread.id, "question", J.obj("method", "item/tool/requestUserInput",
                    "params", J.obj("questions", List.of(J.obj("id", "branch", "question", "Which branch?")))));
            ApprovalsTest.awaitQuestion(d, input);
            d.waitFor(200);
            assertFalse(d.screen().click("提交"));
            d.run("type \"Which branch?\" main");
            d.run("click 提交");
            d.waitFor(800);
            assertEquals(J.obj("answers", J.obj("branch", "main")), d.backend.questionDecision(input));

            // Two plain questions show their own prompts; a typed answer (提交回答 waits while it is blank) is sent once.
            String colour = d.backend.addQuestion(thread.id, "question", J.obj("params", J.obj("prompt", "Which colour?")));
            String size = d.backend.addQuestion(thread.id, "question", J.obj("params", J.obj("prompt", "Which size?")));
            ApprovalsTest.awaitQuestion(d, size);
            d.waitFor(200);
            assertNotNull(d.screen().findByText("Which colour?"));
            assertNotNull(d.screen().findByText("Which size?"));
            assertFalse(d.screen().click("提交回答"));
            d.run("type 回答 teal");
            d.run("click 提交回答");
            d.waitFor(800);
            assertEquals(J.obj("label", "teal"), d.backend.questionDecision(colour));
            assertEquals(1, d.backend.requests().stream().filter(("POST /mobile/v1/questions/" + colour + "/resolve")::equals).count());

            // A stale answer (the question changed at the server): 核对原请求状态 brings back an answerable card.
            String stale = d.backend.addQuestion(thread.id, "approval", J.obj("method", "item/commandExecution/requestApproval",
                    "params", J.obj("command", "pwd", "availableDecisions", List.of("accept", "decline")),
                    "canonical_origin", J.obj("source", "sdk_callback")));
            ApprovalsTest.awaitQuestion(d, stale);
            d.waitFor(200);
            d.backend.reviseQuestion(stale);
            d.run("click 允许本次");
            d.waitFor(800);
            assertNotNull(d.screen().findByText("回复结果待确认。"));
            d.run("click 核对原请求状态");
            d.waitFor(800);
            d.run("click 允许本次");
            d.waitFor(800);
            assertEquals(J.obj("decision", "accept"), d.backend.questionDecision(stale));
        } finally {
            d.stop();
        }
    }
}
