package app.syvara.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.chat.ChatViewModel;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(DeviceTestRunner.class)
public class MainActivityTest {
    @Test
    public void sharedTextBecomesThePendingShareAndTheCallbackDataIsStripped() throws Exception {
        device.Device.freshViewModels();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello from elsewhere");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, share).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        ChatViewModel model = activity.getModel();
        assertNotNull(model);
        assertEquals("hello from elsewhere", model.uiState.getValue().sharedText);

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("oria-auth://callback?code=c1&state=s1")));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getIntent().getData());
    }
}
