package app.syvara.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void startRegistersBouncyCastleAndSetsTheIntegrityState() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OriaApplication);
        assertEquals("app.syvara.mobile", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BouncyCastleProvider.class, Security.getProvider("BC").getClass());
        assertNotNull(IntegrityGuard.STATE.get());
    }
}
