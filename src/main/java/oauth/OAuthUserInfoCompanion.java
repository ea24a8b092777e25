package oauth;

import kotlinx.serialization.json.JsonObject;

public final class OAuthUserInfoCompanion {
    /**
     * Reads the five required fields with an empty-string default and the two optional ones as
     * null when absent, matching the keys OAuthSessionStore.save writes.
     */
    public static final OAuthUserInfo parseUserInfo(JsonObject obj) {
        return new OAuthUserInfo(JsonFields.getString("sub", "", obj), JsonFields.getString("username", "", obj), JsonFields.getString("role", "", obj), JsonFields.getString("tier_id", "", obj), JsonFields.getString("status", "", obj), JsonFields.getStringOrNull("device_enrollment_id", obj), JsonFields.getStringOrNull("attestation_tier", obj));
    }
}
