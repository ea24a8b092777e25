/*
 * Deferred check that returns true only when enabled and
 * RuntimeIntegrityChecker.isFridaServerListening connects to a local port. Because of the && short
 * circuit, a disabled instance never probes.
 */
package oauth;

public final class FridaPortCheck implements h3.a_2 {
    public final boolean enabled;

    public FridaPortCheck(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object a() {
        return Boolean.valueOf(this.enabled && RuntimeIntegrityChecker.isFridaServerListening());
    }
}
