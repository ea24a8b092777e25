package app.chat;

import static app.chat.SshConnectTest.addProfile;
import static app.chat.SshProfilesTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import device.DeviceTestRunner;
import host.J;
import java.nio.file.Files;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The SSH tools the Work agent calls run on the connection the user opened in the thread: exec, and SFTP write, list
 * and read; each request arrives as a question and the phone answers it through resolve.
 */
@RunWith(DeviceTestRunner.class)
public class SshToolsTest {
    @Test
    public void execAndSftpRunOnTheUsersConnectionAndAreAnsweredThroughResolve() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            Conversation thread = CloudSession.workThread(d);
            ChatViewModel vm = d.activity().getModel();
            addProfile(d);
            d.run("click 连接");
            until(d, () -> d.screen().findByText("信任") != null);
            d.run("click 信任");
            until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
            String session = vm.eventBus.connections.values().iterator().next().id;

            JsonObject exec = J.o(answer(d, call(d, thread, "ssh.exec", J.obj("session_id", session, "command", "echo $((2+3))"))), "output");
            assertEquals("5\n", J.str(exec, "output"));
            assertEquals(Long.valueOf(0), J.num(exec, "exit_code"));
            answer(d, call(d, thread, "ssh.sftp_write", J.obj("session_id", session, "path", "/notes.txt", "text", "héllo")));
            assertEquals("héllo", Files.readString(d.ssh.root().resolve("notes.txt")));
            JsonObject listed = J.o(answer(d, call(d, thread, "ssh.sftp_list", J.obj("session_id", session, "path", "/"))), "output");
            assertTrue(listed.toString(), listed.get("entries").toString().contains("\"name\":\"notes.txt\""));
            JsonObject read = J.o(answer(d, call(d, thread, "ssh.sftp_read", J.obj("session_id", session, "path", "/notes.txt"))), "output");
            assertEquals("héllo", J.str(read, "content"));

            // A session id the user never opened is refused on the phone: nothing is answered.
            String refused = call(d, thread, "ssh.exec", J.obj("session_id", "other", "command", "true"));
            d.waitFor(1500);
            assertNull(d.backend.questionDecision(refused));
        } finally {
            d.stop();
        }
    }

    /** The agent's tool request arrives as a question in the thread; returns its id. */
    private static String call(Device d, Conversation thread, String tool, JsonObject arguments) {
        return d.backend.addQuestion(thread.id, "question", J.obj("method", "mobile/nativeInput", "params", J.obj("tool", tool, "arguments", arguments)));
    }

    /** The decision the phone sent for the question. */
    private static JsonObject answer(Device d, String question) throws Exception {
        until(d, () -> d.backend.questionDecision(question) != null);
        return d.backend.questionDecision(question);
    }
}
