/*
 * Immutable connection settings for one chat provider: id, display name, protocol string, base
 * URL, API key, a header map and an optional output-token cap. All fields except the cap must be
 * non-null, and equality and hashing cover every field, including the key and the headers.
 */
package K1;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DirectLlmProviderConfig {
    public final String apiKey;
    public final String baseUrl;
    public final Map<String, String> headers;
    public final String id;
    public final Integer maxOutputTokens;
    public final String name;
    public final String protocol;

    /**
     * The headers map reference is stored exactly as passed, so equals and hashCode read whatever
     * that map holds at call time; maxOutputTokens is the only field that may be null.
     */
    public DirectLlmProviderConfig(String id, String name, String protocol, String baseUrl, String apiKey, Map headers, Integer maxOutputTokens) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.id = id;
        this.name = name;
        this.protocol = protocol;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.headers = headers;
        this.maxOutputTokens = maxOutputTokens;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectLlmProviderConfig)) {
            return false;
        }
        DirectLlmProviderConfig directLlmProviderConfig = (DirectLlmProviderConfig) other;
        // The fields are compared in declaration order of the constructor, and the check stops at
        // the first mismatch, so two configs that differ only in apiKey are unequal.
        return Intrinsics.areEqual(this.id, directLlmProviderConfig.id) && Intrinsics.areEqual(this.name, directLlmProviderConfig.name) && Intrinsics.areEqual(this.protocol, directLlmProviderConfig.protocol) && Intrinsics.areEqual(this.baseUrl, directLlmProviderConfig.baseUrl) && Intrinsics.areEqual(this.apiKey, directLlmProviderConfig.apiKey) && Intrinsics.areEqual(this.headers, directLlmProviderConfig.headers) && Intrinsics.areEqual(this.maxOutputTokens, directLlmProviderConfig.maxOutputTokens);
    }

    @Override
    public int hashCode() {
        // The chain starts with id's hash times 31, folds name, protocol, baseUrl and apiKey in
        // that order through HashCombiner, then adds the headers' hash and multiplies by 31 once
        // more.
        int combined = (this.headers.hashCode() + app.util.HashCombiner.combine(app.util.HashCombiner.combine(app.util.HashCombiner.combine(app.util.HashCombiner.combine(this.id.hashCode() * 31, 31, this.name), 31, this.protocol), 31, this.baseUrl), 31, this.apiKey)) * 31;
        Integer maxTokens = this.maxOutputTokens;
        // A null token cap adds 0, so a config without a cap hashes to the combined value above.
        return combined + (maxTokens == null ? 0 : maxTokens.hashCode());
    }

    @Override
    public String toString() {
        return "DirectLlmProviderConfig(id=" + this.id + ", name=" + this.name + ", protocol=" + this.protocol + ", baseUrl=" + this.baseUrl + ", apiKey=" + this.apiKey + ", headers=" + this.headers + ", maxOutputTokens=" + this.maxOutputTokens + ")";
    }
}
