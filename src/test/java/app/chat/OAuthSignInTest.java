package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import device.Device;
import device.DeviceTestRunner;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(DeviceTestRunner.class)
public class OAuthSignInTest {
    /** Starts the sign-in and follows the opened authorize page as a browser does; returns the callback URI. */
    static String authorize(Device d) throws Exception {
        d.run("click OAuth 云端与远控");
        d.waitFor(500);
        d.run("click 使用 Velmora OAuth 登录");
        d.waitFor(2000);
        Intent browser = Shadows.shadowOf(d.activity()).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        return page.getHeaderField("Location");
    }

    @Test
    public void signInEnrolsTheDeviceOpensTheAuthorizePageAndTakesTheCallback() throws Exception {
        Device d = Device.start();
        try {
            String callback = authorize(d);
            assertTrue(d.backend.requests().containsAll(java.util.List.of("POST /oauth/attest/challenge", "POST /oauth/attest/verify", "GET /oauth/authorize")));
            assertTrue(callback, callback.startsWith("oria-auth://callback?code="));
            d.run("intent " + callback);
            d.waitFor(1500);
            UiState state = d.activity().getModel().uiState.getValue();
            // The callback was taken (its pending request consumed); the token exchange then stops at the request's
            // blank DPoP header name (OAuthClient.executeTokenRequest), so no token request reaches the server and the
            // screen shows the error.
            assertEquals(0, d.activity().getModel().connection.pendingCount());
            assertFalse(d.backend.requests().contains("POST /oauth/token"));
            assertFalse(state.isOAuthAuthenticated);
            assertNotNull(d.screen().findByText(state.error));
        } finally {
            d.stop();
        }
    }

    @Test
    public void callbackWithAnotherStateIsRefused() throws Exception {
        Device d = Device.start();
        try {
            String callback = authorize(d).replaceAll("state=[^&]*", "state=forged");
            d.run("intent " + callback);
            d.waitFor(1000);
            UiState state = d.activity().getModel().uiState.getValue();
            assertEquals("OAuth state unknown, expired, or already consumed", state.error);
            assertEquals(1, d.activity().getModel().connection.pendingCount());
            assertFalse(state.isOAuthAuthenticated);
        } finally {
            d.stop();
        }
    }
}
