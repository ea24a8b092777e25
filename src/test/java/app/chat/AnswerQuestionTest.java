package app.chat;

import device.Device;
import host.J;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(device.DeviceTestRunner.class)
public class AnswerQuestionTest {
    @Test
    public void questionIsAnsweredOnTheThreadScreen() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        CloudSession.signIn(d);
        try {
            Conversation thread = CloudSession.workThread(d);
            String command = d.backend.addQuestion(thread.id, "approval", J.obj("method", "item/commandExecution/requestApproval",
                    "params", J.obj("command", "ls", "availableDecisions", List.of("accept", "decline")),
                    "canonical_origin", J.obj("source", "sdk_callback")));
            ApprovalsTest.awaitQuestion(d, command);
            d.waitFor(300);
            System.out.println(d.screen().dump());
            d.run("click 允许本次");
            d.waitFor(800);
            System.out.println(d.backend.questionDecision(command) + " err=" + d.activity().getModel().uiState.getValue().error + " " + d.backend.requests());
            System.out.println(d.screen().dump());
        } finally {
            d.stop();
        }
    }
}
