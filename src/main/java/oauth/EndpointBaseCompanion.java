package oauth;

/**
 * Companion of EndpointBase; EntitlementParser reads the endpoint selection itself.
 */
public final class EndpointBaseCompanion {
}
