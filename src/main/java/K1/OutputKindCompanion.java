package K1;

/**
 * Companion of OutputKind; its lookups are the static helpers of ProviderConfigParser.
 */
public final class OutputKindCompanion {
}
