package oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OAuthCallbackResultTest {
    @Test
    public void callbackMatchesOnlyTheSameCodeAndState() {
        assertEquals("app.syvara.mobile", RuntimeEnvironment.getApplication().getPackageName());
        OAuthCallbackResult result = new OAuthCallbackResult("code-1", "state-1");
        assertEquals(new OAuthCallbackResult("code-1", "state-1"), result);
        assertEquals(new OAuthCallbackResult("code-1", "state-1").hashCode(), result.hashCode());
        assertNotEquals(new OAuthCallbackResult("code-1", "state-2"), result);
        assertEquals("OAuthCallbackResult(code=code-1, state=state-1)", result.toString());
        assertThrows(NullPointerException.class, () -> new OAuthCallbackResult("code-1", null));
    }
}
