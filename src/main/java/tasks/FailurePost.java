package tasks;

import failures.SignInFailure;
import oauth.SignInCallback;

/**
 * Runnables that R8 merged into one class; kind 6 (the only one the code makes) reports a sign-in failure on the
 * manager's handler.
 */
public final class FailurePost implements Runnable {
    public final int a;
    public final SignInCallback b;
    public final SignInFailure c;

    public FailurePost(SignInCallback callback, int kind, SignInFailure failure) {
        this.b = callback;
        this.a = kind;
        this.c = failure;
    }

    @Override
    public final void run() {
        if (this.a != 6) {
            throw new IllegalStateException("Unknown runnable kind " + this.a);
        }
        this.b.reportSignInFailure(this.c);
    }
}
