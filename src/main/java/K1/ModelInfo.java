package K1;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One media provider of the catalog. Only a masked hint of the API key is kept here; the key itself
 * lives in the SecretStore under the provider's alias. source is "designated" or "local".
 */
public final class ModelInfo {
    public static final ModelInfoFactory Companion = new ModelInfoFactory();
    public final boolean apiKeyConfigured;
    public final String apiKeyHint;
    public final String baseUrl;
    public final OutputKind category;
    public final String defaultModel;
    public final boolean enabled;
    public final Map<String, String> headers;
    public final String id;
    public final boolean isDefault;
    public final List<String> models;
    public final String name;
    public final String protocol;
    public final Map<String, String> protocolConfig;
    public final String source;

    public ModelInfo(String id, String name, OutputKind category, String protocol, String baseUrl, boolean apiKeyConfigured, String apiKeyHint, String defaultModel, List models, Map headers, Map protocolConfig, boolean enabled, boolean isDefault, String source) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(apiKeyHint, "apiKeyHint");
        Intrinsics.checkNotNullParameter(defaultModel, "defaultModel");
        Intrinsics.checkNotNullParameter(models, "models");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(protocolConfig, "protocolConfig");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.name = name;
        this.category = category;
        this.protocol = protocol;
        this.baseUrl = baseUrl;
        this.apiKeyConfigured = apiKeyConfigured;
        this.apiKeyHint = apiKeyHint;
        this.defaultModel = defaultModel;
        this.models = models;
        this.headers = headers;
        this.protocolConfig = protocolConfig;
        this.enabled = enabled;
        this.isDefault = isDefault;
        this.source = source;
    }

    // Mask bits follow the constructor positions (1 id ... 8192 source); a set bit keeps the
    // instance's value. category, headers, protocolConfig and enabled are always kept.
    public static ModelInfo copy(ModelInfo instance, String id, String name, String protocol, String baseUrl, boolean apiKeyConfigured, String apiKeyHint, String defaultModel, List models, boolean isDefault, String source, int mask) {
        return new ModelInfo((mask & 1) != 0 ? instance.id : id, (mask & 2) != 0 ? instance.name : name, instance.category, (mask & 8) != 0 ? instance.protocol : protocol, (mask & 16) != 0 ? instance.baseUrl : baseUrl, (mask & 32) != 0 ? instance.apiKeyConfigured : apiKeyConfigured, (mask & 64) != 0 ? instance.apiKeyHint : apiKeyHint, (mask & 128) != 0 ? instance.defaultModel : defaultModel, (mask & 256) != 0 ? instance.models : models, instance.headers, instance.protocolConfig, instance.enabled, (mask & 4096) != 0 ? instance.isDefault : isDefault, (mask & 8192) != 0 ? instance.source : source);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelInfo)) {
            return false;
        }
        ModelInfo other = (ModelInfo) obj;
        return this.id.equals(other.id) && this.name.equals(other.name) && this.category == other.category && this.protocol.equals(other.protocol) && this.baseUrl.equals(other.baseUrl) && this.apiKeyConfigured == other.apiKeyConfigured && this.apiKeyHint.equals(other.apiKeyHint) && this.defaultModel.equals(other.defaultModel) && this.models.equals(other.models) && this.headers.equals(other.headers) && this.protocolConfig.equals(other.protocolConfig) && this.enabled == other.enabled && this.isDefault == other.isDefault && this.source.equals(other.source);
    }

    @Override
    public final int hashCode() {
        int h = ((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.category.hashCode()) * 31 + this.protocol.hashCode()) * 31 + this.baseUrl.hashCode()) * 31 + Boolean.hashCode(this.apiKeyConfigured);
        h = (((h * 31 + this.apiKeyHint.hashCode()) * 31 + this.defaultModel.hashCode()) * 31 + this.models.hashCode()) * 31 + this.headers.hashCode();
        return (((h * 31 + this.protocolConfig.hashCode()) * 31 + Boolean.hashCode(this.enabled)) * 31 + Boolean.hashCode(this.isDefault)) * 31 + this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "ModelInfo(id=" + this.id + ", name=" + this.name + ", category=" + this.category + ", protocol=" + this.protocol + ", baseUrl=" + this.baseUrl + ", apiKeyConfigured=" + this.apiKeyConfigured + ", apiKeyHint=" + this.apiKeyHint + ", defaultModel=" + this.defaultModel + ", models=" + this.models + ", headers=" + this.headers + ", protocolConfig=" + this.protocolConfig + ", enabled=" + this.enabled + ", isDefault=" + this.isDefault + ", source=" + this.source + ")";
    }
}
