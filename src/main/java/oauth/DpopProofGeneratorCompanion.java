package oauth;

/**
 * Companion of DpopProofGenerator; it has no members of its own.
 */
public final class DpopProofGeneratorCompanion {
}
