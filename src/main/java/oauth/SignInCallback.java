/*
 * One class that holds two shapes in the same Object fields. The four-argument constructor stores
 * a DpopProofGenerator, three strings and the ANDROID_KEYSTORE_SIDELOAD tier, and sets usesDpop to
 * true. Its getters cast those fields back. The three-argument constructor stores a SignInManager,
 * logger and key, and sets usesDpop to false. postFailure and reportSignInFailure cast owner to
 * SignInManager. Each method therefore works only on an instance built with the matching
 * constructor; the other shape throws ClassCastException.
 */
package oauth;

import checks.Checks;
import failures.SignInFailure;
import kotlin.jvm.internal.Intrinsics;
import logging.AuthLogger;
import signin.SignInKey;
import signin.SignInManager;
import signin.SignInSession;
import tasks.FailurePost;

public final class SignInCallback {
    public final Object keyManager;
    public final Object requestKey;
    public final Object clientId;
    public final Object redirectUri;
    public boolean usesDpop;
    public final Object owner;

    public SignInCallback(DpopProofGenerator dpopKeyManager, String accessToken, String refreshToken, String expiresAtSeconds) {
        Intrinsics.checkNotNullParameter(dpopKeyManager, "dpopKeyManager");
        this.keyManager = dpopKeyManager;
        this.requestKey = accessToken;
        this.clientId = refreshToken;
        this.redirectUri = expiresAtSeconds;
        this.usesDpop = true;
        this.owner = AndroidAttestationType.ANDROID_KEYSTORE_SIDELOAD;
    }

    public SignInCallback(SignInManager owner, AuthLogger logger, SignInKey key) {
        this.owner = owner;
        this.clientId = null;
        this.redirectUri = null;
        this.usesDpop = false;
        this.keyManager = logger;
        this.requestKey = key;
    }

    // The DPoP shape's values under the names that the attestation enrollment reads.
    public final String getPackageName() {
        // Returns the constructor's second argument, passed as accessToken.
        return (String) requestKey;
    }

    public final String getApkCertSha256() {
        // Returns the third constructor argument, passed as refreshToken.
        return (String) clientId;
    }

    public final String getEnvironment() {
        // Returns the fourth constructor argument, passed as expiresAtSeconds.
        return (String) redirectUri;
    }

    public final AndroidAttestationType getTier() {
        return (AndroidAttestationType) owner;
    }

    /**
     * Queues the failure on the owner's mainHandler instead of handling it on the calling thread.
     */
    public final void postFailure(final SignInFailure failure) {
        ((SignInManager) owner).mainHandler.post(new FailurePost(this, 6, failure));
    }

    /**
     * Looks up the session by this callback's key and does nothing when none is registered.
     * Otherwise it logs the logger's class name with the failure, then fails the session with a
     * null second argument.
     */
    public final void reportSignInFailure(SignInFailure failure) {
        SignInSession session = (SignInSession) ((SignInManager) owner).sessions.get((SignInKey) requestKey);
        if (session != null) {
            Checks.check(session.sessionState.handler);
            AuthLogger logger = session.logger;
            String simpleName = logger.getClass().getName();
            String message = "onSignInFailed for " + simpleName + " with " + failure;
            logger.log(message);
            session.fail(failure, null);
        }
    }
}
