package P;

/**
 * Stand-in for Compose's SaveableStateRegistryKt (minified name): a = LocalSaveableStateRegistry (none here).
 */
public final class l_2 {
    public static final G.T0_2 a = new G.T0_2(null);
}
