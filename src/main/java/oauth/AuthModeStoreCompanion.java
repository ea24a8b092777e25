package oauth;

/**
 * Companion of AuthModeStore; it has no members of its own.
 */
public final class AuthModeStoreCompanion {
}
