/*
 * Immutable description of one model provider: its identity, wire protocol, endpoint, credentials,
 * extra headers, an enabled switch and its model list. It is a plain value type whose equals,
 * hashCode and toString all cover the same eight fields, so two instances built from the same
 * values compare equal and print alike.
 */
package app.chat;

import common.HashMix;
import hash.HashParts;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class DeviceModelProvider {
    public final String apiKey;
    public final Map customHeaders;
    public final boolean enabled;
    public final String id;
    public final List models;
    public final String name;
    public final String baseUrl;
    public final String protocol;

    /**
     * Only the five string parameters are null-checked, throwing at once if any is null;
     * customHeaders and models are stored as given.
     */
    public DeviceModelProvider(String id, String name, String protocol, String baseUrl, String apiKey, Map customHeaders, boolean enabled, List models) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.id = id;
        this.name = name;
        this.protocol = protocol;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.customHeaders = customHeaders;
        this.enabled = enabled;
        this.models = models;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares field by field and returns false at the first mismatch; Intrinsics.areEqual
        // treats two nulls as equal and otherwise calls equals, so headers and models are compared
        // by their own equals.
        if(this == other) {
            return true;
        }
        if(!(other instanceof DeviceModelProvider)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((DeviceModelProvider)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((DeviceModelProvider)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.protocol, ((DeviceModelProvider)other).protocol)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.baseUrl, ((DeviceModelProvider)other).baseUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.apiKey, ((DeviceModelProvider)other).apiKey)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.customHeaders, ((DeviceModelProvider)other).customHeaders)) {
            return false;
        }
        if(this.enabled != ((DeviceModelProvider)other).enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.models, ((DeviceModelProvider)other).models);
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with 0x1F (31) as multiplier, starting from id.hashCode() * 31
        // and adding name, protocol, baseUrl, apiKey, customHeaders, enabled and finally models,
        // which are the same fields equals checks.
        return this.models.hashCode() + HashParts.addBoolean(this.enabled, (this.customHeaders.hashCode() + HashMix.addString(HashMix.addString(HashMix.addString(HashMix.addString(this.id.hashCode() * 0x1F, 0x1F, this.name), 0x1F, this.protocol), 0x1F, this.baseUrl), 0x1F, this.apiKey)) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return "DeviceModelProvider(id=" + this.id + ", name=" + this.name + ", protocol=" + this.protocol + ", baseUrl=" + this.baseUrl + ", apiKey=" + this.apiKey + ", customHeaders=" + this.customHeaders + ", enabled=" + this.enabled + ", models=" + this.models + ")";
    }
}
