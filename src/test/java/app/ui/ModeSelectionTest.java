package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import oauth.AuthMode;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class ModeSelectionTest {
    @Test
    public void firstRunShowsThePickerAndApiOnlyIsSavedAndOpensTheChat() throws Exception {
        Device d = Device.start();
        try {
            assertTrue(d.screen().dump().contains("选择使用模式"));
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            String chat = d.screen().dump();
            assertTrue(chat, chat.contains("输入消息") && chat.contains("对话列表"));
            String saved = new String(Files.readAllBytes(new File(d.activity().getFilesDir(), "auth_mode.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(saved, saved.contains(AuthMode.API_ONLY.value));

            // Switched to the cloud mode from the settings: nothing is signed in there, so the sign-in screen shows.
            d.run("click 设置");
            d.run("click 切换模式");
            d.run("click OAuth 云端与远控");
            d.waitFor(500);
            assertFalse(d.activity().getModel().uiState.getValue().loggedIn);
            assertTrue(d.screen().dump().contains("使用 Velmora OAuth 登录"));
        } finally {
            d.stop();
        }
    }
}
