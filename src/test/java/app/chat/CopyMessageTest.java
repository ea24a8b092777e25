package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import device.Device;
import device.DeviceTestRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class CopyMessageTest {
    @Test
    public void copyPutsTheMessageOnTheClipboard() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            // Setup: one reply with a code block in the thread, as a finished turn leaves it.
            d.activity().getModel().applyUpdate(new ChatViewModel.FieldUpdate("messages", List.of(new ChatMessage("m1", "assistant", "Here:\n```\nCopy me please\n```", "completed"))));
            d.idle();
            assertTrue(d.run("click 复制").contains("已复制"));
            ClipboardManager clipboard = (ClipboardManager) d.activity().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("Copy me please", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            d.stop();
        }
    }
}
