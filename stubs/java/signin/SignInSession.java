// Stand-in for a Play services client session (merged into SignInCallback): its manager, its client and the failure
// that ended it. Google's services cannot be reached here, so no session is ever connected.
package signin;

import failures.SignInFailure;
import logging.AuthLogger;

public final class SignInSession {
    public final SignInManager sessionState;
    public final AuthLogger logger;
    public SignInFailure failure;
    public Exception cause;

    public SignInSession(SignInManager sessionState, AuthLogger logger) {
        this.sessionState = sessionState;
        this.logger = logger;
    }

    public void fail(SignInFailure failure, Exception cause) {
        this.failure = failure;
        this.cause = cause;
    }
}
