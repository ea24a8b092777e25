package oauth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How the app signs in. value is the persisted form (auth_mode.json), so renaming a constant does
 * not change what is stored. API_ONLY talks only to the user's own providers; the two OAuth modes
 * use the cloud account, OAUTH_HYBRID alongside the user's own API keys.
 */
public enum AuthMode {
    OAUTH_ONLY("oauth_only"),
    OAUTH_HYBRID("oauth_hybrid"),
    API_ONLY("api_only");

    public static final EnumEntries<AuthMode> entries = EnumEntriesKt.enumEntries(values());
    // The enum's companion: parses stored mode values.
    public static final ModeParser Companion = new ModeParser();
    public final String value;

    AuthMode(String value) {
        this.value = value;
    }

    public static EnumEntries<AuthMode> getEntries() {
        return entries;
    }

    // True in both OAuth modes.
    public final boolean allowsOAuth() {
        return this != API_ONLY;
    }

    // Cloud features (account, remote control, push) exist only with an OAuth sign-in.
    public final boolean isRestricted() {
        return this != API_ONLY;
    }

    public final boolean isAvailable() {
        return this != API_ONLY;
    }

    public final boolean isEnabled() {
        return this != API_ONLY;
    }

    // Every mode except OAUTH_ONLY works with the user's own API keys.
    public final boolean requiresApiKey() {
        return this != OAUTH_ONLY;
    }
}
