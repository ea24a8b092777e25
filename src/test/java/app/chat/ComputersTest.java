package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Cloud;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The computers list and logging a computer in (the login dialog's submit is not on a screen yet). */
@RunWith(device.DeviceTestRunner.class)
public class ComputersTest {
    @Test
    public void computersAreListedAndOneIsLoggedIn() throws Exception {
        Device d = Device.start();
        d.backend.setTier("pro");
        Cloud.legacyLogin(d);
        try {
            ChatViewModel vm = d.activity().getModel();
            d.backend.addComputer("mac-1", "Studio Mac", true, "ann", "secret-1");
            vm.launch((scope, c) -> vm.pollNotifications((kotlin.coroutines.Continuation) c));
            d.waitFor(500);
            List<?> computers = vm.uiState.getValue().computers;
            assertEquals(List.of(new Computer("mac-1", "Studio Mac", "", true, true)), computers);
            Computer mac = (Computer) computers.get(0);

            // The mistake: a wrong password; the computer still asks for a login.
            new DownloadTask(vm, mac, G.d_2.L(null, null), G.d_2.L(Boolean.TRUE, null), 0).invoke("ann", "wrong");
            d.waitFor(500);
            assertEquals("当前账号没有此操作的权限", vm.uiState.getValue().error);
            assertTrue(((Computer) vm.uiState.getValue().computers.get(0)).authRequired);

            new DownloadTask(vm, mac, G.d_2.L(null, null), G.d_2.L(Boolean.TRUE, null), 0).invoke("ann", "secret-1");
            d.waitFor(800);
            assertFalse(((Computer) vm.uiState.getValue().computers.get(0)).authRequired);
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
            vm.launch((scope, c) -> vm.pollNotifications((kotlin.coroutines.Continuation) c));
            d.waitFor(300);
            // Remote control is not in the free plan and not opted in: the list is not even asked for.
            assertEquals(List.of(), vm.uiState.getValue().computers);
            assertFalse(d.backend.requests().contains("GET /mobile/v1/computers"));
        } finally {
            d.stop();
        }
    }
}
