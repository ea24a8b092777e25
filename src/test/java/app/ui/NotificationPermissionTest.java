package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(DeviceTestRunner.class)
public class NotificationPermissionTest {
    @Test
    public void theSettingsNotificationRowAsksForThePermissionAndShowsTheAnswer() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            d.run("click 设置");
            assertNotNull(d.screen().findByText("未允许"));
            d.run("click 通知");
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(d.activity()).getLastRequestedPermission();
            assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
            d.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            d.waitFor(300);
            assertTrue(d.activity().getModel().uiState.getValue().notificationsEnabled);
            d.run("click 设置");
            assertNotNull(d.screen().findByText("已允许"));
        } finally {
            d.stop();
        }
    }
}
