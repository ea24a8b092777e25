package app.chat;

import static org.junit.Assert.assertEquals;

import device.Cloud;
import device.Device;
import host.J;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The phone workspace file tools the agent calls (scoped_files list, read, write), answered back through resolve. */
@RunWith(device.DeviceTestRunner.class)
public class ScopedFilesTest {
    @Test
    public void agentWritesListsAndReadsThePhoneWorkspace() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            Conversation thread = CloudSession.workThread(d);
            JsonObject written = call(d, thread, "scoped_files.write", J.obj("scope_id", "workspace", "path", "notes.txt", "text", "hello phone"));
            assertEquals(J.obj("written", true, "bytes", 11, "path", "notes.txt"), written);
            JsonObject listed = call(d, thread, "scoped_files.list", J.obj("scope_id", "workspace", "path", ""));
            assertEquals("notes.txt", J.str((JsonObject) J.a(listed, "entries").get(0), "name"));
            JsonObject read = call(d, thread, "scoped_files.read", J.obj("scope_id", "workspace", "path", "notes.txt"));
            assertEquals("hello phone", J.str(read, "content"));

            // The mistake: a path outside the workspace is refused on the phone and answered with the error.
            String q = d.backend.addQuestion(thread.id, "question", J.obj("method", "mobile/nativeInput",
                    "params", J.obj("tool", "scoped_files.read", "arguments", J.obj("scope_id", "workspace", "path", "../secret.txt"))));
            d.waitFor(800);
            assertEquals("路径超出 App 工作区", d.activity().getModel().uiState.getValue().studio.statusMessage);
            assertEquals("路径超出 App 工作区", J.str(d.backend.questionDecision(q), "error"));
        } finally {
            d.stop();
        }
    }

    /** The agent's tool request arrives as a question; returns the output the phone answered with. */
    private static JsonObject call(Device d, Conversation thread, String tool, JsonObject arguments) throws Exception {
        String q = d.backend.addQuestion(thread.id, "question", J.obj("method", "mobile/nativeInput", "params", J.obj("tool", tool, "arguments", arguments)));
        for (int i = 0; i < 40 && d.backend.questionDecision(q) == null; i++) {
            d.waitFor(50);
        }
        return J.o(d.backend.questionDecision(q), "output");
    }
}
