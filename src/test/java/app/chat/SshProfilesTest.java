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

    @Test
    public void anAccountsProfilesAndChoicesComeBackAfterARestartApartFromApiOnly() throws Exception {
        Device d = Device.start();
        d.backend.addThread("Trip plan", null);
        device.Cloud.legacyLogin(d);
        d.run("click SSH");
        for (String name : List.of("alpha", "beta")) {
            for (String line : List.of("click + 添加 SSH 连接", "type 连接名称 " + name, "type 主机 127.0.0.1",
                    "type 端口 {ssh.port}", "type 用户名 tester", "click 保存", "wait 300")) {
                d.run(line);
            }
        }
        for (String line : List.of("click 对话", "click 思考：xhigh", "click 思考强度：高", "click 对话列表", "click Trip plan", "wait 500",
                "click 运行中发送", "click 加入队列", "wait 500", "restart", "wait 1500")) {
            d.run(line);
        }
        UiState state = d.activity().getModel().uiState.getValue();
        assertEquals(2, state.profiles.size());
        assertEquals("high", state.thinkingQuality);
        assertEquals("queue", state.followupBehavior);

        // API-only, after the mode switch and after a restart, lists its own profiles alone.
        for (String line : List.of("click 设置", "click 切换模式", "click 仅本地 API (零云端)", "wait 800")) {
            d.run(line);
        }
        assertTrue(d.activity().getModel().uiState.getValue().profiles.isEmpty());
        for (String line : List.of("click SSH", "click + 添加 SSH 连接", "type 连接名称 local", "type 主机 127.0.0.1",
                "type 端口 {ssh.port}", "type 用户名 tester", "click 保存", "wait 300", "restart", "wait 1000")) {
            d.run(line);
        }
        assertEquals("local", ((SshProfile) d.activity().getModel().uiState.getValue().profiles.get(0)).name);
        assertEquals(1, d.activity().getModel().uiState.getValue().profiles.size());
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
