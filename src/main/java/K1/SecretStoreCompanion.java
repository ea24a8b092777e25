package K1;

/**
 * Companion of SecretStore; it has no members of its own.
 */
public final class SecretStoreCompanion {
}
