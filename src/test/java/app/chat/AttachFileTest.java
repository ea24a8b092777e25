package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import device.Cloud;
import device.Device;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * Attaching a file to a Work thread from the 工作室 page: capabilities, then the upload with its size and SHA-256 checks;
 * from the chat page's ＋, the refused file and the message that carries two files.
 */
@RunWith(device.DeviceTestRunner.class)
public class AttachFileTest {
    @Test
    public void fileIsUploadedToTheThread() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            File file = new File(vm.getContext().getCacheDir(), "notes.txt");
            Files.write(file.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
            d.run("click 工作室");
            pick(d, Uri.fromFile(file));
            StudioUiState studio = vm.uiState.getValue().studio;
            StudioObject stored = (StudioObject) studio.objects.get(0);
            assertEquals(23L, stored.bytes);
            assertEquals("c2097f55f01fc297fc7f4acf21438123e06e4d409a818524428534e850642f4f", stored.sha256);
            assertEquals(List.of(stored.toRevisionKey()), studio.draftRefs);

            // removeFile: the attachment leaves the next message (the file's draft button in the files list).
            d.run("click 已加入草稿");
            d.waitFor(200);
            assertEquals(List.of(), vm.uiState.getValue().studio.draftRefs);

            // The mistake, from the chat page's ＋: a file over the thread's 25 MiB limit is refused before any byte is
            // sent, and the chat page says so.
            d.run("click 对话");
            File big = new File(vm.getContext().getCacheDir(), "big.txt");
            Files.write(big.toPath(), new byte[(25 << 20) + 1]);
            d.run("click ＋");
            pick(d, Uri.fromFile(big));
            assertEquals("文件超过原上传目标的上限", vm.uiState.getValue().studio.documentError);
            assertNotNull(d.screen().findByText("文件超过原上传目标的上限"));
            assertEquals(1, vm.uiState.getValue().studio.objects.size());

            // Two files attached with ＋ go with the message as {id, revision}; the draft is empty after it.
            d.run("click ＋");
            pick(d, Uri.fromFile(file));
            File second = new File(vm.getContext().getCacheDir(), "more.md");
            Files.write(second.toPath(), "# more\n".getBytes(StandardCharsets.UTF_8));
            d.run("click ＋");
            pick(d, Uri.fromFile(second));
            List<?> refs = vm.uiState.getValue().studio.draftRefs;
            assertEquals(2, refs.size());
            d.run("type 输入消息 two files");
            d.run("click 发送");
            Cloud.until(d, () -> vm.uiState.getValue().studio.draftRefs.isEmpty(), 3000);
            assertEquals(JsonArrays.toJsonRefs(refs), ((kotlinx.serialization.json.JsonObject) ((kotlinx.serialization.json.JsonArray) d.backend.thread(thread.id).get("messages")).get(0)).get("object_refs"));
        } finally {
            d.stop();
        }
    }

    /** 添加文件: the target's capabilities are read and an upload intent waits; the page opens the document picker, which answers uri. */
    static void pick(Device d, Uri uri) throws Exception {
        d.run("click 添加文件");
        d.waitFor(500);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(d.activity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Shadows.shadowOf(d.activity()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        d.waitFor(800);
    }
}
