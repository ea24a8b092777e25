package app.syvara.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import device.DeviceTestRunner;
import java.security.Security;
import oauth.IntegrityGuard;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(DeviceTestRunner.class)
public class OriaApplicationTest {
    @Test
    public void startRegistersBouncyCastleSetsTheIntegrityStateAndCancelsPushWork() throws Exception {
        OriaApplication app = (OriaApplication) RuntimeEnvironment.getApplication();
        assertEquals("app.syvara.mobile", app.getPackageName());
        assertEquals(BouncyCastleProvider.class, Security.getProvider("BC").getClass());
        assertNotNull(IntegrityGuard.STATE.get());

        // Push is off until a mode with remote control is chosen, so a start cancels queued push work.
        Context context = app;
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PushNotificationWorker.class).addTag("oria.push.notification")
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
        WorkManager.getInstance(context).enqueue(work).getResult().get();
        app.onCreate();
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(context).getWorkInfoById(work.getId()).get().getState());
    }
}
