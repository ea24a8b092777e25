package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import device.Cloud;
import device.Device;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The thread's files on the 工作室 page: the list, a preview, and saving one into a file the user picked; on the chat
 * page, the files sheet of ＋ → 对话文件 and a preview opened from it.
 */
@RunWith(device.DeviceTestRunner.class)
public class ThreadFilesTest {
    @Test
    public void filesAreListedPreviewedAndSaved() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            Conversation thread = CloudSession.workThread(d);
            File file = new File(vm.getContext().getCacheDir(), "notes.txt");
            Files.write(file.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
            File second = new File(vm.getContext().getCacheDir(), "more.md");
            Files.write(second.toPath(), "# more\n".getBytes(StandardCharsets.UTF_8));
            d.run("click 工作室");
            AttachFileTest.pick(d, Uri.fromFile(file));
            AttachFileTest.pick(d, Uri.fromFile(second));

            // 文件: the list is read again from the server.
            d.run("click 文件");
            d.waitFor(500);
            assertEquals(1, d.backend.requests().stream().filter(r -> r.equals("GET /mobile/v1/threads/" + thread.id + "/objects")).count());
            StudioObject stored = (StudioObject) vm.uiState.getValue().studio.objects.get(0);

            // A click on the file opens its preview.
            d.run("click notes.txt");
            d.waitFor(500);
            assertEquals("first line\nsecond line\n", host.J.str(vm.uiState.getValue().studio.preview.metadata, "text"));

            // 下载: the create-document picker gives a document, the object's bytes are written into it.
            Uri document = Uri.parse("content://documents.stand-in/saved.txt");
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            Shadows.shadowOf(vm.getContext().getContentResolver()).registerOutputStream(document, saved);
            d.run("click 下载");
            d.waitFor(300);
            ShadowActivity.IntentForResult picker = Shadows.shadowOf(d.activity()).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
            assertEquals("notes.txt", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
            Shadows.shadowOf(d.activity()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
            d.waitFor(800);
            assertEquals("first line\nsecond line\n", saved.toString(StandardCharsets.UTF_8));

            // The mistake: a preview of a revision the server no longer has.
            vm.launchRequest(new StudioObjectCoroutine(vm, new StudioObjectRef(stored.id, 7), null));
            d.waitFor(500);
            assertEquals("内容已被修改，请刷新后重试", vm.uiState.getValue().studio.documentError);

            // On the chat page, ＋ → 对话文件 shows the thread's files in a sheet; a click opens one's preview there.
            d.run("click 对话");
            d.run("click ＋");
            String sheet = d.run("click 对话文件");
            d.waitFor(500);
            assertTrue(sheet, d.screen().findAllByText("notes.txt").size() > 0 && d.screen().findAllByText("more.md").size() > 0);
            // (the draft's chips above the input name the same files: the click goes to the sheet's first row, notes.txt)
            d.run("click 文件 · 1 KB");
            d.waitFor(500);
            assertNotNull(d.screen().findByText("first line\nsecond line\n"));
        } finally {
            d.stop();
        }
    }
}
