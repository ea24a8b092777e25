/*
 * Builds MediaCatalogSnapshot values, either a default or one parsed from JSON. The default has
 * schema version 1, a null default for each of IMAGE, MUSIC and TTS, and no providers. Parsing is
 * lenient: a missing schema_version becomes 1, each output kind's default is looked up by the
 * kind's key and kept only when it is a non-blank primitive, and provider entries that are not
 * objects or that throw during ModelInfoFactory parsing are dropped while the rest are kept.
 */
package K1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class MediaCatalogFactory {
    public static MediaCatalogSnapshot createDefault() {
        // Each listed kind is present as a key with a null value, so lookups on the map find an
        // entry rather than nothing.
        Map defaults = V2.A_2.V(new Pair[]{new Pair(OutputKind.IMAGE, null), new Pair(OutputKind.MUSIC, null), new Pair(OutputKind.TTS, null)});
        EmptyList defaultProviders = EmptyList.INSTANCE;
        return new MediaCatalogSnapshot(1, defaults, defaultProviders);
    }

    public static MediaCatalogSnapshot fromJson(JsonObject jsonObject) {
        ArrayList arrayList;
        JsonElement jsonElement = (JsonElement) jsonObject.get("schema_version");
        JsonPrimitive versionPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        // The version is read only from a primitive; an absent field, a non-primitive value, or a
        // null from the conversion leaves version null.
        Integer version = versionPrimitive != null ? G3.h_2.g(versionPrimitive) : null;
        // With version null the schema version falls back to 1; for example, {"schema_version": 3}
        // yields 3 and {} yields 1.
        int schemaVersion = version != null ? version.intValue() : 1;
        JsonElement defaultsElement = (JsonElement) jsonObject.get("defaults");
        JsonObject defaultsObject = defaultsElement instanceof JsonObject ? (JsonObject) defaultsElement : null;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        EnumEntries entries = OutputKind.entries;
        entries.getClass();
        // Every kind produced by this loop gets a map entry, even when the defaults object is
        // missing or lacks that kind's key.
        D3.i_2 entriesIterator = new D3.i_2(5, entries);
        while (entriesIterator.hasNext()) {
            OutputKind outputKind = (OutputKind) entriesIterator.next();
            JsonElement defaultElement = defaultsObject != null ? (JsonElement) defaultsObject.get(outputKind.key) : null;
            // An explicit JSON null is treated as absent, and so is an object or an array, because
            // only primitives pass the next check.
            JsonElement presentElement = defaultElement instanceof JsonNull ? null : defaultElement;
            JsonPrimitive jsonPrimitive = presentElement instanceof JsonPrimitive ? (JsonPrimitive) presentElement : null;
            String defaultValue = null;
            if (jsonPrimitive != null) {
                String contentOrNull = G3.h_2.f(jsonPrimitive);
                // The content is trimmed, so " a " is stored as "a", while "" or "   " leaves
                // defaultValue null.
                String trimmed = contentOrNull != null ? kotlin.text.StringsKt.trim(contentOrNull).toString() : null;
                if (trimmed != null && trimmed.length() != 0) {
                    defaultValue = trimmed;
                }
            }
            // LinkedHashMap keeps the kinds in the order the loop visits them, which is also the
            // order toString prints them.
            linkedHashMap.put(outputKind, defaultValue);
        }
        JsonElement providersElement = (JsonElement) jsonObject.get("providers");
        JsonArray providersArray = providersElement instanceof JsonArray ? (JsonArray) providersElement : null;
        if (providersArray != null) {
            Iterable iterable = providersArray;
            arrayList = new ArrayList();
            for (Object obj : iterable) {
                JsonElement json = (JsonElement) obj;
                JsonObject providerObject = json instanceof JsonObject ? (JsonObject) json : null;
                ModelInfo providerConfig = null;
                if (providerObject != null) {
                    try {
                        ModelInfo.Companion.getClass();
                        providerConfig = ModelInfoFactory.fromJson(providerObject);
                    } catch (Exception ignored) {
                        // A provider that fails to parse is skipped
                    }
                }
                // Non-object entries and entries that failed to parse both leave providerConfig
                // null, so they are skipped without affecting their neighbours.
                if (providerConfig != null) {
                    arrayList.add(providerConfig);
                }
            }
        } else {
            arrayList = null;
        }
        // A missing or non-array providers field gives the same empty list as an empty array.
        List providers = arrayList != null ? arrayList : EmptyList.INSTANCE;
        return new MediaCatalogSnapshot(schemaVersion, linkedHashMap, providers);
    }
}
