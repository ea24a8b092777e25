package oauth;

/**
 * Endpoint selection that grants every designated endpoint; written as "*".
 */
public final class AllEndpoints extends EndpointBase {
    public static final AllEndpoints INSTANCE = new AllEndpoints();

    private AllEndpoints() {
    }

    public final String toString() {
        return "AllEndpoints";
    }
}
