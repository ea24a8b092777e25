/*
 * Immutable value for the stored authentication-mode settings: schema version, mode, configured
 * flag, selection time in seconds, local profile id, remote-control opt-in and auto-update check.
 * The mask constructor builds the defaults, and copy derives an updated instance that always keeps
 * the existing profile id. toJson writes the snake_case keys that AuthModeConfigParser.parse reads
 * back. equals and hashCode cover all seven fields.
 */
package oauth;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class AuthModeConfig {
    public static final AuthModeConfigParser Companion = new AuthModeConfigParser();
    public final int schemaVersion;
    public final AuthMode authMode;
    public final boolean configured;
    /**
     * Null means no selection was recorded; toJson then writes an explicit JSON null, so the
     * selected_at key is always present.
     */
    public final Double selectedAt;
    /**
     * Set to "local-api-only" by the mask constructor, and only ever carried over by copy, never
     * replaced.
     */
    public final String localProfileId;
    public final boolean remoteControlOptIn;
    public final boolean autoUpdateCheck;

    public AuthModeConfig(int schemaVersion, AuthMode authMode, boolean configured, Double selectedAt, String localProfileId, boolean remoteControlOptIn, boolean autoUpdateCheck) {
        this.schemaVersion = schemaVersion;
        this.authMode = authMode;
        this.configured = configured;
        this.selectedAt = selectedAt;
        this.localProfileId = localProfileId;
        this.remoteControlOptIn = remoteControlOptIn;
        this.autoUpdateCheck = autoUpdateCheck;
    }

    /**
     * A set mask bit forces a default: bit 1 gives schema 1, bit 2 gives API_ONLY, bit 4 gives
     * configured false, and bit 32 gives opt-in false. selectedAt, the profile id and
     * autoUpdateCheck are fixed whatever the mask. For example, (0, null, false, false, 127)
     * yields schema 1, API_ONLY, not configured. This is the fallback the store and holder use.
     */
    public AuthModeConfig(int schemaVersion, AuthMode authMode, boolean configured, boolean remoteControlOptIn, int mask) {
        this((mask & 1) != 0 ? 1 : schemaVersion, (mask & 2) != 0 ? AuthMode.API_ONLY : authMode, (mask & 4) != 0 ? false : configured, null, "local-api-only", (mask & 32) != 0 ? false : remoteControlOptIn, false);
    }

    /**
     * A set mask bit keeps the instance's field and a clear bit takes the argument: 1 schema, 2
     * mode, 4 configured, 8 selectedAt, 32 opt-in, 64 auto-update. Bit 16 is never tested because
     * localProfileId always comes from the instance. updateMode passes 16, so all six arguments
     * are used.
     */
    public static AuthModeConfig copy(AuthModeConfig instance, int schemaVersion, AuthMode authMode, boolean configured, Double selectedAt, boolean remoteControlOptIn, boolean autoUpdateCheck, int mask) {
        int newSchemaVersion = (mask & 1) != 0 ? instance.schemaVersion : schemaVersion;
        AuthMode newAuthMode = (mask & 2) != 0 ? instance.authMode : authMode;
        boolean newConfigured = (mask & 4) != 0 ? instance.configured : configured;
        Double newSelectedAt = (mask & 8) != 0 ? instance.selectedAt : selectedAt;
        boolean newRemoteControlOptIn = (mask & 32) != 0 ? instance.remoteControlOptIn : remoteControlOptIn;
        boolean newAutoUpdateCheck = (mask & 64) != 0 ? instance.autoUpdateCheck : autoUpdateCheck;
        String localProfileId = instance.localProfileId;
        return new AuthModeConfig(newSchemaVersion, newAuthMode, newConfigured, newSelectedAt, localProfileId, newRemoteControlOptIn, newAutoUpdateCheck);
    }

    /**
     * auth_mode is written as the enum's value string rather than its name, and both
     * nullable-looking fields are always emitted, so a round trip through the parser restores
     * every field.
     */
    public final JsonObject toJson() {
        G3.q_2 builder = new G3.q_2(0);
        builder.d("schema_version", G3.h_2.b(this.schemaVersion));
        T3.l_2.p0(builder, "auth_mode", this.authMode.value);
        builder.d("configured", G3.h_2.a(this.configured));
        Double selectedAt = this.selectedAt;
        if (selectedAt != null) {
            builder.d("selected_at", G3.h_2.b(selectedAt));
        } else {
            builder.d("selected_at", JsonNull.INSTANCE);
        }
        T3.l_2.p0(builder, "local_profile_id", this.localProfileId);
        builder.d("remote_control_opt_in", G3.h_2.a(this.remoteControlOptIn));
        builder.d("auto_update_check", G3.h_2.a(this.autoUpdateCheck));
        return builder.b();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthModeConfig)) {
            return false;
        }
        AuthModeConfig authModeConfig = (AuthModeConfig) obj;
        if (this.schemaVersion != authModeConfig.schemaVersion || this.authMode != authModeConfig.authMode || this.configured != authModeConfig.configured || !i3.j_2.a(this.selectedAt, authModeConfig.selectedAt) || !i3.j_2.a(this.localProfileId, authModeConfig.localProfileId) || this.remoteControlOptIn != authModeConfig.remoteControlOptIn || this.autoUpdateCheck != authModeConfig.autoUpdateCheck) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null selectedAt
        // contributes 0; keep this in step with equals when adding fields.
        int e = b.m_2.e(this.configured, (this.authMode.hashCode() + (Integer.hashCode(this.schemaVersion) * 31)) * 31, 31);
        Double d = this.selectedAt;
        return Boolean.hashCode(this.autoUpdateCheck) + b.m_2.e(this.remoteControlOptIn, w1.w_2.b((e + (d == null ? 0 : d.hashCode())) * 31, 31, this.localProfileId), 31);
    }

    @Override
    public final String toString() {
        return "AuthModeConfig(schemaVersion=" + this.schemaVersion + ", authMode=" + this.authMode + ", configured=" + this.configured + ", selectedAt=" + this.selectedAt + ", localProfileId=" + this.localProfileId + ", remoteControlOptIn=" + this.remoteControlOptIn + ", autoUpdateCheck=" + this.autoUpdateCheck + ')';
    }
}
