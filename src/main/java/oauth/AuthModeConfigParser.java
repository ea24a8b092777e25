/*
 * Builds an AuthModeConfig from a JSON object, substituting defaults for missing or wrongly typed
 * fields so that a partial file still yields a usable config.
 */
package oauth;

import kotlinx.serialization.json.JsonObject;

public final class AuthModeConfigParser {
    public static AuthModeConfig parse(JsonObject obj) {
        int schemaVersion = JsonFields.getInt(obj, "schema_version", 1);
        AuthMode authMode = AuthMode.API_ONLY;
        String modeName = JsonFields.getString("auth_mode", "api_only", obj);
        // API_ONLY is passed as the fallback when the auth_mode text is not recognised.
        AuthMode parsedMode = ModeParser.parseOrDefault(modeName, authMode);
        boolean configured = JsonFields.getBoolean("configured", obj);
        Double selectedAt = JsonFields.getDoubleOrNull("selected_at", obj);
        String localProfileId = JsonFields.getString("local_profile_id", "local-api-only", obj);
        // Missing or non-boolean flags read as false through JsonFields.getBoolean.
        return new AuthModeConfig(schemaVersion, parsedMode, configured, selectedAt, q3.o_2.E0(localProfileId) ? "local-api-only" : localProfileId, JsonFields.getBoolean("remote_control_opt_in", obj), JsonFields.getBoolean("auto_update_check", obj));
    }
}
