package oauth;

/**
 * Companion of AndroidAttestationPayload; it has no members of its own.
 */
public final class ProviderConfig {
}
