package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import device.Device;
import device.DeviceTestRunner;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(DeviceTestRunner.class)
public class SshProfilesTest {
    @Test
    public void addEditWithKeyAndDelete() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        Path key = Files.createTempFile("id", ".key");
        d.ssh.password = null;
        d.ssh.addClientKey(key, "open sesame");
        for (String line : List.of("click SSH", "click + 添加 SSH 连接",
                "type 连接名称 box", "type 主机 127.0.0.1", "type 端口 {ssh.port}", "type 用户名 tester", "click 保存", "wait 300")) {
            d.run(line);
        }
        SshProfile saved = (SshProfile) vm.uiState.getValue().profiles.get(0);
        assertEquals("box", saved.name);
        assertEquals(d.ssh.port(), saved.port);
        String stored = ((android.content.SharedPreferences) vm.store.prefs).getAll().toString();
        assertTrue(stored, stored.contains("\"name\":\"box\""));

        // Editing the saved profile takes its key and passphrase for this connect.
        d.run("click box");
        assertNotNull(d.screen().findByText("编辑 box"));
        assertNotNull(d.screen().findByText("tester@127.0.0.1:" + d.ssh.port()));
        // The key comes from a file the user picks (the document picker answers with its Uri).
        d.run("click 导入私钥文件");
        Intent pick = Shadows.shadowOf(d.activity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Shadows.shadowOf(d.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(key.toFile())));
        until(d, () -> d.screen().findByText("已导入私钥文件") != null);
        d.run("type 私钥口令 open sesame");
        d.run("click 保存");
        until(d, () -> d.screen().findByText("信任") != null);
        d.run("click 信任");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));

        d.run("click box");
        d.run("click 删除");
        until(d, () -> vm.uiState.getValue().profiles.isEmpty());
        d.stop();
    }

    @Test
    public void aPortOutOfRangeIsRefused() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        for (String line : List.of("click SSH", "click + 添加 SSH 连接",
                "type 连接名称 box", "type 主机 127.0.0.1", "type 端口 70000", "type 用户名 tester", "click 保存", "wait 300")) {
            d.run(line);
        }
        assertTrue(vm.uiState.getValue().profiles.isEmpty());
        assertNotNull(d.screen().dump(), d.screen().findByText("端口必须在 1-65535 之间"));
        d.stop();
    }

    /** The first start asks for the mode: API only. */
    static ChatViewModel openApiOnly(Device d) throws Exception {
        if (d.screen().findByText("仅本地 API (零云端)") != null) {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
        }
        return d.activity().getModel();
    }

    static void until(Device d, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            d.waitFor(20);
        }
        assertTrue(d.screen().dump(), done.getAsBoolean());
    }
}
