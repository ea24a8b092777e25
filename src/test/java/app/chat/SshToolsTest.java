package app.chat;

import static app.chat.SshProfilesTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import device.DeviceTestRunner;
import host.J;
import java.nio.file.Files;
import java.util.List;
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
            for (String line : List.of("click SSH", "click + 添加 SSH 连接", "type 连接名称 box", "type 主机 127.0.0.1", "type 端口 {ssh.port}",
                    "type 用户名 tester", "click 保存", "wait 300")) {
                d.run(line);
            }
            // The agent's connect request asks the user for the password (the model never sees it) and the host key,
            // opens the profile's connection for the thread and is answered with its session.
            String profile = ((SshProfile) vm.uiState.getValue().profiles.get(0)).id;
            String connect = call(d, thread, "ssh.connect", J.obj("profile_id", profile));
            until(d, () -> d.screen().findByText("编辑 box") != null);
            d.run("type 密码 secret");
            d.run("click 保存");
            until(d, () -> d.screen().findByText("信任") != null);
            d.run("click 信任");
            String session = J.str(J.o(answer(d, connect), "output"), "session_id");
            assertEquals(vm.eventBus.activeShell.getFirst().id, session);

            JsonObject exec = J.o(answer(d, call(d, thread, "ssh.exec", J.obj("session_id", session, "command", "echo $((2+3))"))), "output");
            assertEquals("5\n", J.str(exec, "output"));
            assertEquals(Long.valueOf(0), J.num(exec, "exit_code"));
            answer(d, call(d, thread, "ssh.sftp_write", J.obj("session_id", session, "path", "/notes.txt", "text", "héllo")));
            assertEquals("héllo", Files.readString(d.ssh.root().resolve("notes.txt")));
            JsonObject listed = J.o(answer(d, call(d, thread, "ssh.sftp_list", J.obj("session_id", session, "path", "/"))), "output");
            assertTrue(listed.toString(), listed.get("entries").toString().contains("\"name\":\"notes.txt\""));
            JsonObject read = J.o(answer(d, call(d, thread, "ssh.sftp_read", J.obj("session_id", session, "path", "/notes.txt"))), "output");
            assertEquals("héllo", J.str(read, "content"));

            // A session id the user never opened is refused on the phone, and answered with the error.
            JsonObject refused = answer(d, call(d, thread, "ssh.exec", J.obj("session_id", "other", "command", "true")));
            assertEquals("SSH 连接不存在或已断开；请显式重新连接", J.str(refused, "error"));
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
