package oauth;

/**
 * Companion of OAuthSessionStore; it has no members of its own.
 */
public final class SessionKey {
}
