package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.NotificationManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import device.Device;
import device.DeviceTestRunner;
import host.J;
import java.util.Collections;
import java.util.Map;
import oauth.EntitlementParser;
import oauth.OAuthTokenSetCompanion;
import oauth.OAuthUserInfoCompanion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(DeviceTestRunner.class)
public class TokenRefreshTest {
    @Test
    public void theDpopClientRetriesWithTheServerNonceAndStopsWhereTheRefreshCannotBeSent() throws Exception {
        Device d = Device.start();
        try {
            d.run("click OAuth 云端与远控");
            d.waitFor(500);
            ChatViewModel vm = d.activity().getModel();
            d.run("click 使用 Velmora OAuth 登录");
            d.waitFor(2000);
            // Setup (the app's own token exchange cannot be sent): the session a finished sign-in of this enrolled
            // device leaves behind, with tokens the backend issued to it, on the free plan.
            Map<String, String> grant = d.backend.issueGrant();
            vm.tokenStore.save(OAuthTokenSetCompanion.parseTokenSet(J.obj("access_token", grant.get("access_token"),
                            "refresh_token", grant.get("refresh_token"), "token_type", "DPoP", "expires_in", 3600,
                            "device_enrollment_id", grant.get("device_enrollment_id")), System.currentTimeMillis() / 1000.0),
                    OAuthUserInfoCompanion.parseUserInfo(J.obj("sub", "user_1", "username", "tester", "tier_id", "free", "status", "active")),
                    EntitlementParser.parseEntitlements(d.backend.entitlements()), grant.get("device_enrollment_id"));
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
            String thread = d.backend.addThread("Build report", null);
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

            // The first proof carries no server nonce: answered use_dpop_nonce, the client retries with the nonce.
            d.run("push type=oria.notification notification_id=n1 kind=task_completed thread_id=" + thread);
            d.waitFor(1500);
            assertEquals(2, Collections.frequency(d.backend.requests(), "GET /mobile/v1/threads/" + thread));
            assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());

            // An expired access token needs the refresh grant, whose request OAuthClient cannot build (blank DPoP
            // header name): nothing reaches /oauth/token; the 401 stands, so the work ends without a notification.
            d.backend.expireAccessTokens();
            d.run("push type=oria.notification notification_id=n2 kind=task_completed thread_id=" + thread);
            d.waitFor(1500);
            assertFalse(d.backend.requests().contains("POST /oauth/token"));
            assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("oria.push.n2").get().get(0).getState());
        } finally {
            d.stop();
        }
    }
}
