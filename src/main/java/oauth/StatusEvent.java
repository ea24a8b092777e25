package oauth;

/**
 * Companion of AndroidAttestationType; it has no members of its own.
 */
public final class StatusEvent {
}
