package app.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import device.Cloud;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** A link in a message's text opens in the browser (DispatchAction kind 8 through the uri handler). */
@RunWith(device.DeviceTestRunner.class)
public class OpenLinkTest {
    @Test
    public void linkInAMessageOpens() throws Exception {
        Device d = Device.start();
        try {
            d.backend.setTier("pro");
            device.Cloud.legacyLogin(d);
            d.run("type 输入消息 read https://docs.example.org/guide first");
            d.run("click 发送");
            Cloud.until(d, () -> d.screen().findByText("Reply to") != null, 5000);
            d.run("click https://docs.example.org/guide");
            Intent view = Shadows.shadowOf(d.activity().getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://docs.example.org/guide", view.getDataString());
        } finally {
            d.stop();
        }
    }
}
