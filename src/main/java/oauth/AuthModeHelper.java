/*
 * Maps an AuthMode to a fixed display label, and decides from the mode, a remote flag,
 * entitlements and an emulator flag whether an operation may proceed.
 */
package oauth;

public final class AuthModeHelper {
    /**
     * The label is chosen by ordinal 0, 1 or 2, so reordering the AuthMode constants changes which
     * label each one gets. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static final String describe(AuthMode mode) {
        int ordinal = mode.ordinal();
        if (ordinal == 0) return "OAuth 云端与远控";
        if (ordinal == 1) return "OAuth + 自有 API 混合";
        if (ordinal == 2) return "仅本地 API (零云端)";
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * API_ONLY always gives false. Otherwise the result is true only when entitlements are active
     * at the current time and allowCloudSync is set. The exception is a non-remote call with null
     * entitlements, which returns isEmulator; for example (local, null, true) gives true.
     */
    public static final boolean isOperationAllowed(AuthMode mode, boolean isRemote, UserEntitlements entitlements, boolean isEmulator) {
        double nowEpochSec = JsonFields.currentTimeSeconds();
        boolean allowed = false;
        if (mode == AuthMode.API_ONLY) return false;
        if (isRemote) {
            if (entitlements != null && entitlements.isActiveAt(nowEpochSec) && entitlements.allowCloudSync) {
                allowed = true;
            }
            if (allowed) return true;
        } else {
            // Without entitlements the caller's value decides
            if (entitlements == null) return isEmulator;
            if (entitlements.isActiveAt(nowEpochSec) && entitlements.allowCloudSync) {
                allowed = true;
            }
            if (allowed) return true;
        }
        return false;
    }
}
