package app.chat;

import static org.junit.Assert.assertEquals;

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

/** The thread's files: the list, a preview, and saving one into a file the user picked (no screen shows them yet). */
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
            AttachFileTest.pick(d, thread, Uri.fromFile(file));

            // files: the list is read again from the server.
            vm.launchRequest((scope, c) -> new QuestionSyncCoroutine(vm).invoke((ActionScope) scope, (kotlin.coroutines.Continuation) c));
            d.waitFor(500);
            assertEquals(1, d.backend.requests().stream().filter(r -> r.equals("GET /mobile/v1/threads/" + thread.id + "/objects")).count());
            StudioObject stored = (StudioObject) vm.uiState.getValue().studio.objects.get(0);

            // document: the preview of the object.
            vm.launchRequest(new StudioObjectCoroutine(vm, stored.toRevisionKey(), null));
            d.waitFor(500);
            assertEquals("first line\nsecond line\n", host.J.str(vm.uiState.getValue().studio.preview.metadata, "text"));

            // Save: the picker gives a document, the object's bytes are written into it.
            Uri document = Uri.parse("content://documents.stand-in/saved.txt");
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            Shadows.shadowOf(vm.getContext().getContentResolver()).registerOutputStream(document, saved);
            vm.prepareStudioSavePicker(stored);
            d.waitFor(100);
            vm.studioSavePickerResult(document);
            d.waitFor(800);
            assertEquals("first line\nsecond line\n", saved.toString(StandardCharsets.UTF_8));

            // The mistake: a preview of a revision the server no longer has.
            vm.launchRequest(new StudioObjectCoroutine(vm, new StudioObjectRef(stored.id, 7), null));
            d.waitFor(500);
            assertEquals("内容已被修改，请刷新后重试", vm.uiState.getValue().studio.documentError);
        } finally {
            d.stop();
        }
    }
}
