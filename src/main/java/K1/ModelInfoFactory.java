package K1;

import kotlinx.serialization.json.JsonObject;

/**
 * Companion of ModelInfo: reads one provider entry of the catalog file.
 */
public final class ModelInfoFactory {
    public static ModelInfo fromJson(JsonObject obj) {
        return ProviderConfigParser.parseProvider(obj);
    }
}
