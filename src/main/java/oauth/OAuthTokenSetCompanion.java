package oauth;

import kotlinx.serialization.json.JsonObject;
import text.TextUtils;

public final class OAuthTokenSetCompanion {
    /**
     * Throws OAuthException when either token is absent or empty. Mask 14 gives it the errorCode
     * "oauth_failed", a null statusCode and no cause. Defaults: token_type is "DPoP" when absent
     * or blank, expires_in is 600, and issued_at is nowSeconds. The remaining optional fields
     * become null when absent.
     */
    public static final OAuthTokenSet parseTokenSet(JsonObject obj, double nowSeconds) throws OAuthException {
        String accessToken = JsonFields.getString("access_token", "", obj);
        String refreshToken = JsonFields.getString("refresh_token", "", obj);
        if (accessToken.length() == 0 || refreshToken.length() == 0) {
            throw new OAuthException("OAuth token payload missing access_token or refresh_token", null, null, null, 14);
        }
        String value = JsonFields.getString("token_type", "DPoP", obj);
        String tokenType = TextUtils.isBlank(value) ? "DPoP" : value;
        int n = JsonFields.getInt(obj, "expires_in", 600);
        String stringOrNull = JsonFields.getStringOrNull("scope", obj);
        Double d = JsonFields.getDouble("issued_at", obj);
        double doubleValue = d != null ? d.doubleValue() : nowSeconds;
        String stringOrNull2 = JsonFields.getStringOrNull("device_enrollment_id", obj);
        String stringOrNull3 = JsonFields.getStringOrNull("dpop_nonce", obj);
        return new OAuthTokenSet(accessToken, refreshToken, tokenType, n, stringOrNull, doubleValue, stringOrNull2, stringOrNull3);
    }
}
