package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The computers of the side panel, and logging one in with its form there (DownloadTask kind 0). */
@RunWith(device.DeviceTestRunner.class)
public class ComputersTest {
    @Test
    public void computersAreListedAndOneIsLoggedIn() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        d.backend.addComputer("mac-1", "Studio Mac", true, "ann", "secret-1");
        Cloud.legacyLogin(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            // Listed after the sign-in, and again when the server tells of another computer; the side panel shows them.
            Cloud.until(d, () -> vm.uiState.getValue().computers.size() == 1, 3000);
            // The sign-in's own list loads (resume, the replayed event) end first: an older answer landing last would
            // put back the one-computer list.
            d.waitFor(500);
            d.backend.addComputer("pi-2", "Pi", false, null, null);
            Cloud.until(d, () -> vm.uiState.getValue().computers.size() == 2, 3000);
            assertEquals(new Computer("mac-1", "Studio Mac", "", true, true), vm.uiState.getValue().computers.get(0));
            d.run("click 对话列表");
            Cloud.until(d, () -> d.screen().findByText("Studio Mac") != null, 3000);

            // The mistake: a wrong password; the computer still asks for a login.
            d.run("type 电脑用户名 ann");
            d.run("type 电脑密码 wrong");
            d.run("click 登录 Studio Mac");
            d.waitFor(500);
            assertEquals("当前账号没有此操作的权限", vm.uiState.getValue().error);
            assertTrue(((Computer) vm.uiState.getValue().computers.get(0)).authRequired);

            d.run("type 电脑密码 secret-1");
            d.run("click 登录 Studio Mac");
            d.waitFor(800);
            assertFalse(((Computer) vm.uiState.getValue().computers.get(0)).authRequired);
            assertNull(d.screen().findByText("登录 Studio Mac"));
        } finally {
            d.stop();
        }
    }

    @Test
    public void freePlanListsNoComputers() throws Exception {
        Device d = Device.start();
        Cloud.oauthSession(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, null, null);
            d.waitFor(300);
            // Remote control is not in the free plan and not opted in: the list is not even asked for.
            assertEquals(List.of(), vm.uiState.getValue().computers);
            assertFalse(d.backend.requests().contains("GET /mobile/v1/computers"));
        } finally {
            d.stop();
        }
    }
}
