package app.syvara.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.work.WorkManager;
import app.chat.ChatViewModel;
import device.Device;
import device.DeviceTestRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(DeviceTestRunner.class)
public class PushNotificationWorkerTest {
    static List<Notification> posted() {
        Context app = RuntimeEnvironment.getApplication();
        return Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aThreadPushPostsANotificationThatOpensTheThread() throws Exception {
        Device d = Device.start();
        try {
            ChatViewModel vm = device.Cloud.legacyLogin(d);
            // The user has allowed notifications.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // The backend pushes to the registered token when the turn of a thread started elsewhere finishes.
            org.robolectric.Robolectric.buildService(OriaFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
            d.waitFor(800);
            String thread = d.backend.addThread("Build report", "status?");
            device.Cloud.until(d, () -> !d.backend.notifications().isEmpty(), 3000);
            StringBuilder push = new StringBuilder("push");
            d.backend.notifications().get(0).forEach((k, v) -> push.append(' ').append(k).append('=').append(v));
            d.run(push.toString());
            d.waitFor(1500);
            assertTrue(d.backend.requests().contains("GET /mobile/v1/threads/" + thread));
            List<Notification> posted = posted();
            assertEquals(1, posted.size());
            assertEquals("oria.requests", posted.get(0).getChannelId());
            // Tapping it opens the thread in MainActivity.
            d.controller.newIntent(Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent());
            d.waitFor(1500);
            assertEquals(thread, vm.activeThreadId);
            assertEquals(2, java.util.Collections.frequency(d.backend.requests(), "GET /mobile/v1/threads/" + thread));
        } finally {
            d.stop();
        }
    }

    @Test
    public void aComputerRequestPushPostsANotificationThatOpensTheRequest() throws Exception {
        Device d = Device.start();
        try {
            ChatViewModel vm = device.Cloud.legacyLogin(d);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // The owner requests of a computer need the remote-control plan.
            d.backend.setTier("pro");
            d.backend.addComputer("mac1", "mac", true, null, null);
            String request = d.backend.addHumanRequest("mac1", "form", host.J.obj("message", "Allow the build?", "requestedSchema",
                    host.J.obj("type", "object", "properties", host.J.obj())));
            d.run("push type=oria.notification notification_id=n3 scope=computer status=pending computer_id=mac1 account_id=acct_1 request_id=" + request);
            d.waitFor(1500);
            assertTrue(d.backend.requests().contains("GET /mobile/v1/computers/mac1/human-requests"));
            List<Notification> posted = posted();
            assertEquals(1, posted.size());
            assertEquals("oria.requests", posted.get(0).getChannelId());
            // The user is on another page (SSH) when the notification is tapped.
            d.run("click SSH");
            android.content.Intent tap = Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent();
            d.controller.newIntent(tap);
            d.waitFor(1500);
            assertEquals("app.syvara.mobile.COMPUTER_REQUEST", tap.getAction());
            assertEquals(request, tap.getStringExtra("request_id"));
            // Opening it is for remote control, which a legacy session has in a cloud mode: the computer opens with its requests.
            assertEquals("mac1", vm.uiState.getValue().ownerComputerId);
            assertEquals(request, ((app.chat.OwnerHumanRequest) vm.uiState.getValue().ownerRequests.get(0)).getRequestId());
            // The request shows on the screen and is answered there.
            assertTrue(d.screen().dump().contains("需要填写信息"));
            d.run("click 接受");
            d.waitFor(600);
            assertEquals(host.J.obj("action", "accept", "content", host.J.obj()), d.backend.humanDecision("mac1", request));
        } finally {
            d.stop();
        }
    }

    @Test
    public void pushesWithoutANotificationIdOrWithABadThreadIdQueueNothing() throws Exception {
        Device d = Device.start();
        try {
            device.Cloud.legacyLogin(d);
            String thread = d.backend.addThread("Build report", null);
            d.waitFor(500);
            int signedIn = d.backend.requests().size();
            d.run("push type=oria.notification kind=task_completed thread_id=" + thread);
            d.run("push type=oria.notification notification_id=n2 kind=task_completed thread_id=../" + thread);
            d.waitFor(500);
            assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("oria.push.notification").get().isEmpty());
            assertTrue(posted().isEmpty());
            assertEquals(signedIn, d.backend.requests().size());
        } finally {
            d.stop();
        }
    }
}
