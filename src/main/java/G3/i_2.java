package G3;

import oauth.HardwareKeySigner;
import oauth.RuntimeIntegrityChecker;

/**
 * Argument-free lambdas that R8 merged into one class; kind picks the body: 12 makes the side panel's saved visibility
 * state, 18 is the DPoP clock in epoch seconds, 19 creates the DPoP signing key in AndroidKeyStore, 23 reads the
 * TracerPid and 24 the process memory maps for the integrity check.
 */
public final class i_2 implements h3.a_2 {
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object a() {
        switch (this.a) {
            case 12:
                return G.d_2.L(Boolean.TRUE, G.W_2.g);
            case 18:
                return System.currentTimeMillis() / 1000L;
            case 19:
                return new HardwareKeySigner("oauth_dpop_p256", true);
            case 23:
                return RuntimeIntegrityChecker.readTracerPid();
            case 24:
                return RuntimeIntegrityChecker.readProcMaps();
            default:
                throw new IllegalStateException("Unknown lambda kind " + this.a);
        }
    }
}
