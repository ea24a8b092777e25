package oauth;

/**
 * Companion of SideloadDpopClientFactory; it has no members of its own.
 */
public final class SideloadDpopClientFactoryCompanion {
}
