package app.chat;

import static app.chat.SshConnectTest.addProfile;
import static app.chat.SshProfilesTest.openApiOnly;
import static app.chat.SshProfilesTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import device.Device;
import device.DeviceTestRunner;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The SSH tools the Work agent calls run on the connection the user opened: exec, and SFTP list, read and write
 * (the phone's side of ChatViewModel.executeTool; its answer goes back through the question's resolve).
 */
@RunWith(DeviceTestRunner.class)
public class SshToolsTest {
    static Object tool(ChatViewModel vm, String tool, String threadId, String... kv) throws Exception {
        Map<String, JsonElement> args = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            args.put(kv[i], JsonElementKt.JsonPrimitive(kv[i + 1]));
        }
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ChatViewModelSupportKt.runTool(vm, tool, new JsonObject(args), threadId, cont));
    }

    @Test
    public void execAndSftpRunOnTheUsersConnection() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        addProfile(d);
        d.run("click 连接");
        until(d, () -> d.screen().findByText("信任") != null);
        d.run("click 信任");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
        Connection connection = vm.eventBus.connections.values().iterator().next();
        String session = connection.id;
        String thread = connection.threadId;

        JsonObject exec = (JsonObject) tool(vm, "ssh.exec", thread, "session_id", session, "command", "echo $((2+3))", "yield_time_ms", "2000");
        assertTrue(exec.toString(), exec.get("output").toString().contains("5"));
        assertEquals("0", exec.get("exit_code").toString());

        JsonObject written = (JsonObject) tool(vm, "ssh.sftp_write", thread, "session_id", session, "path", "/notes.txt", "text", "héllo");
        assertEquals("true", written.get("written").toString());
        assertEquals("héllo", Files.readString(d.ssh.root().resolve("notes.txt")));
        JsonObject listed = (JsonObject) tool(vm, "ssh.sftp_list", thread, "session_id", session, "path", "/");
        assertTrue(listed.toString(), listed.get("entries").toString().contains("\"name\":\"notes.txt\""));
        JsonObject read = (JsonObject) tool(vm, "ssh.sftp_read", thread, "session_id", session, "path", "/notes.txt");
        assertEquals("\"héllo\"", read.get("content").toString());

        // A session id the user never opened is refused.
        try {
            tool(vm, "ssh.exec", thread, "session_id", "other", "command", "true");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("SSH 连接不存在或已断开；请显式重新连接", e.getMessage());
        }
        d.stop();
    }
}
