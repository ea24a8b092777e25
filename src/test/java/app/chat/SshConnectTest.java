package app.chat;

import static app.chat.SshProfilesTest.openApiOnly;
import static app.chat.SshProfilesTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import app.syvara.mobile.SshForegroundService;
import device.Device;
import device.DeviceTestRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(DeviceTestRunner.class)
public class SshConnectTest {
    static void addProfile(Device d) throws Exception {
        for (String line : List.of("click SSH", "click + 添加 SSH 连接", "type 连接名称 box", "type 主机 127.0.0.1",
                "type 端口 {ssh.port}", "type 用户名 tester", "type 密码 secret", "click 保存", "wait 300")) {
            d.run(line);
        }
        // The saved profile's connect button shows.
        until(d, () -> d.screen().findAllByText("连接").stream().anyMatch(n -> "连接".equals(String.valueOf(n.get("text")))));
    }

    @Test
    public void hostKeyIsConfirmedPinnedAndTheServiceKeepsTheSession() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        addProfile(d);
        // Refused first: nothing is pinned and no session opens.
        d.run("click 连接");
        until(d, () -> d.screen().findByText(d.ssh.hostKeyFingerprint()) != null);
        d.run("click 拒绝");
        until(d, () -> vm.uiState.getValue().error != null);
        assertNull(((SshProfile) vm.uiState.getValue().profiles.get(0)).fingerprint);

        d.run("click 连接");
        until(d, () -> d.screen().findByText(d.ssh.hostKeyFingerprint()) != null);
        d.run("click 信任");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
        assertEquals(d.ssh.hostKeyFingerprint(), ((SshProfile) vm.uiState.getValue().profiles.get(0)).fingerprint);

        // Each connect started the foreground service with a new generation; the latest, started, shows the SSH
        // notification (the refused connect's start was stopped again).
        Intent start = null;
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (SshForegroundService.class.getName().equals(next.getComponent().getClassName())) {
                start = next;
            }
        }
        assertTrue(start.getLongExtra(SshForegroundService.EXTRA_GENERATION, 0) > SshForegroundService.stoppedThroughGeneration.get());
        SshForegroundService service = Robolectric.buildService(SshForegroundService.class, start).create().startCommand(0, 1).get();
        Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("oria.ssh", shown.getChannelId());

        // Disconnected, the service is stopped; pinned, the next connect asks nothing.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) { }
        d.run("click 断开全部 SSH");
        until(d, () -> "未连接".equals(vm.uiState.getValue().sshStatus));
        assertEquals(SshForegroundService.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        d.run("click 连接");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
        assertNull(d.screen().findByText("信任"));
        d.stop();
    }

    @Test
    public void aPasswordEndingInASpaceLogsIn() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        d.ssh.password = "secret ";
        for (String line : List.of("click SSH", "click + 添加 SSH 连接", "type 连接名称 box", "type 主机 127.0.0.1",
                "type 端口 {ssh.port}", "type 用户名 tester")) {
            d.run(line);
        }
        // The password reaches the server as typed, its space kept.
        assertTrue(d.screen().type("密码", "secret "));
        d.run("click 保存");
        until(d, () -> d.screen().findAllByText("连接").stream().anyMatch(n -> "连接".equals(String.valueOf(n.get("text")))));
        d.run("click 连接");
        until(d, () -> d.screen().findByText("信任") != null);
        d.run("click 信任");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
        d.stop();
    }

    @Test
    public void aWrongPasswordAndAChangedHostKeyAreRefused() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        addProfile(d);
        d.ssh.password = "other";
        d.run("click 连接");
        until(d, () -> d.screen().findByText("信任") != null);
        d.run("click 信任");
        until(d, () -> vm.uiState.getValue().error != null);
        assertEquals("未连接", vm.uiState.getValue().sshStatus);

        assertTrue(vm.uiState.getValue().error, vm.uiState.getValue().error.contains("authentication"));

        // The host key was pinned at the first connect; a changed key is refused without asking.
        String pinned = d.ssh.hostKeyFingerprint();
        d.ssh.password = "secret";
        d.ssh.changeHostKey();
        d.run("click 连接");
        until(d, () -> vm.uiState.getValue().error.contains("Could not verify"));
        assertNull(d.screen().findByText("信任"));
        assertEquals("未连接", vm.uiState.getValue().sshStatus);
        assertEquals(pinned, ((SshProfile) vm.uiState.getValue().profiles.get(0)).fingerprint);
        d.stop();
    }
}
