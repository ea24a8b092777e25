/*
 * Immutable pair of an authorization code and a state string. The constructor rejects null for
 * either through checkNotNullParameter, so equals, hashCode and toString can use both fields
 * without null checks.
 */
package oauth;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthCallbackResult {
    public final String code;
    public final String state;

    public OAuthCallbackResult(String code, String state) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(state, "state");
        this.code = code;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OAuthCallbackResult)) return false;
        OAuthCallbackResult that = (OAuthCallbackResult) other;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, which relies on the constructor's non-null
        // checks.
        int result = this.code.hashCode();
        result = result * 31 + this.state.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OAuthCallbackResult(code=");
        sb.append(this.code);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
