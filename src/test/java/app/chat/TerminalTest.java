package app.chat;

import static app.chat.SshConnectTest.addProfile;
import static app.chat.SshProfilesTest.openApiOnly;
import static app.chat.SshProfilesTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class TerminalTest {
    @Test
    public void commandsKeysResizeAndDisconnect() throws Exception {
        Device d = Device.start();
        ChatViewModel vm = openApiOnly(d);
        addProfile(d);
        d.run("click 连接");
        until(d, () -> d.screen().findByText("信任") != null);
        d.run("click 信任");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
        // The shell (and its PTY request) may start just after the connection says 已连接.
        until(d, () -> "80x24".equals(d.ssh.windowSize));
        // The shell's prompt first: input sent before the shell reads it is lost.
        until(d, () -> vm.uiState.getValue().terminal.contains("#") || vm.uiState.getValue().terminal.contains("$"));

        d.run("type 输入命令 echo $((6*7))");
        d.run("click 发送");
        until(d, () -> vm.uiState.getValue().terminal.contains("\n42"));

        // Ctrl-C stops a running command; the shell takes the next one at once.
        d.run("type 输入命令 sleep 30");
        d.run("click 发送");
        d.waitFor(300);
        d.run("click Ctrl-C");
        d.run("type 输入命令 echo done");
        d.run("click 发送");
        // Its output stands on a line of its own, or after the new prompt when the typed line was echoed before it.
        until(d, () -> java.util.regex.Pattern.compile("(\\n|# )done\\n").matcher(vm.uiState.getValue().terminal).find());

        d.run("click 120×40");
        until(d, () -> "120x40".equals(d.ssh.windowSize));

        d.run("click 断开");
        until(d, () -> "未连接".equals(vm.uiState.getValue().sshStatus));
        d.run("click 连接");
        until(d, () -> "已连接".equals(vm.uiState.getValue().sshStatus));
        d.run("click 断开全部 SSH");
        until(d, () -> "未连接".equals(vm.uiState.getValue().sshStatus));
        assertTrue(vm.eventBus.connections.isEmpty());

        // Typing with no session open goes nowhere and says so.
        d.run("type 输入命令 echo lost");
        d.run("click 发送");
        d.waitFor(500);
        assertEquals("请先打开当前对话的 SSH 终端", vm.uiState.getValue().error);
        d.stop();
    }
}
