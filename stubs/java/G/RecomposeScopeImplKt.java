package G;

/**
 * Stand-in for Compose's RecomposeScopeImplKt.
 */
public final class RecomposeScopeImplKt {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
