package K1;

/**
 * Companion of MediaGenerationResult; it has no members of its own.
 */
public final class MediaGenerationResultCompanion {
}
