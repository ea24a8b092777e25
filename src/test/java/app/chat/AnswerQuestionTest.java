package app.chat;

import static org.junit.Assert.assertEquals;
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
            assertNotNull(d.screen().findByText("询问记录 · 权限确认"));
        } finally {
            d.stop();
        }
    }
}
