/*
 * Turns one provider JSON object into a ModelInfo. The category is resolved against OutputKind
 * keys, and the models, headers and protocol_config sections are normalised. Scalar fields are
 * read through JsonFields helpers with explicit defaults. The three collection sections are walked
 * by hand so that entries of the wrong type are skipped instead of failing. Unlike
 * ConversationParser, an unknown or missing category is an error: the method throws
 * IllegalArgumentException rather than returning null.
 */
package K1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonNull;

public final class ProviderConfigParser {
    public static ModelInfo parseProvider(kotlinx.serialization.json.JsonObject obj) {
        String id = JsonFields.getString("id", "", obj);
        OutputKindCompanion companion = OutputKind.Companion;
        // A missing category is read as "" and still goes through the key lookup below. When no
        // key matches, control reaches the throw at the end.
        String categoryValue = JsonFields.getString("category", "", obj);
        companion.getClass();
        String trimmedCategory = q3.o_2.X0(categoryValue).toString();
        OutputKind category = null;
        if (trimmedCategory != null) {
            Locale locale = Locale.ROOT;
            String normalizedCategory = outline.Outlines.lowercase(locale, "ROOT", trimmedCategory, locale, "toLowerCase(...)");
            Iterator iterator = OutputKind.entries.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The first OutputKind whose key exactly equals the normalised text wins. For
                // example, a stored key in uppercase would never be matched.
                if (((OutputKind) next).key.equals(normalizedCategory)) {
                    category = (OutputKind) next;
                    break;
                }
            }
        }
        if (category != null) {
            String protocol = JsonFields.getString("protocol", "", obj);
            Object modelsElement = obj.get("models");
            kotlinx.serialization.json.JsonArray modelsArray;
            if (modelsElement instanceof kotlinx.serialization.json.JsonArray) {
                modelsArray = (kotlinx.serialization.json.JsonArray) modelsElement;
            } else {
                modelsArray = null;
            }
            List list = null;
            // First pass: object and array entries are skipped, and each primitive's content from
            // f is passed through X0. Second pass: empty results are removed.
            if (modelsArray != null) {
                ArrayList arrayList = new ArrayList<>();
                for (kotlinx.serialization.json.JsonElement next : (List<kotlinx.serialization.json.JsonElement>) modelsArray) {
                    kotlinx.serialization.json.JsonPrimitive primitive;
                    if (next instanceof kotlinx.serialization.json.JsonPrimitive) {
                        primitive = (kotlinx.serialization.json.JsonPrimitive) next;
                    } else {
                        primitive = null;
                    }
                    String contentOrNull;
                    String trimmed;
                    if (primitive != null && (contentOrNull = G3.h_2.f(primitive)) != null) {
                        trimmed = q3.o_2.X0(contentOrNull).toString();
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        arrayList.add(trimmed);
                    }
                }
                // The second pass keeps only strings of length greater than 0, so an empty string
                // never appears in the model list.
                ArrayList nonEmpty = new ArrayList<>();
                for (Object next2 : arrayList) {
                    if (((String) next2).length() > 0) {
                        nonEmpty.add(next2);
                    }
                }
                list = nonEmpty;
            }
            // A missing or non-array models value becomes the shared empty list.
            if (list == null) {
                list = kotlin.collections.EmptyList.INSTANCE;
            }
            Object headersElement = obj.get("headers");
            kotlinx.serialization.json.JsonObject headersObject;
            if (headersElement instanceof kotlinx.serialization.json.JsonObject) {
                headersObject = (kotlinx.serialization.json.JsonObject) headersElement;
            } else {
                headersObject = null;
            }
            Map headers = null;
            // Only header values that are primitives with non-null f content become pairs. Object
            // or array values are dropped, and each remaining pair keeps its JSON key as the
            // header name.
            if (headersObject != null) {
                ArrayList headerPairs = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) (Set) headersObject.entrySet()) {
                    String headerName = (String) entry.getKey();
                    kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                    kotlinx.serialization.json.JsonPrimitive primitive;
                    if (value instanceof kotlinx.serialization.json.JsonPrimitive) {
                        primitive = (kotlinx.serialization.json.JsonPrimitive) value;
                    } else {
                        primitive = null;
                    }
                    String contentOrNull2;
                    kotlin.Pair pair;
                    if (primitive != null && (contentOrNull2 = G3.h_2.f(primitive)) != null) {
                        pair = new kotlin.Pair(headerName, contentOrNull2);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        headerPairs.add(pair);
                    }
                }
                headers = V2.A_2.b0(headerPairs);
            }
            // The same empty map is used as the fallback for both headers and protocolConfig.
            V2.EmptyMap emptyMap = V2.EmptyMap.INSTANCE;
            if (headers == null) {
                headers = emptyMap;
            }
            Object protocolConfigElement = obj.get("protocol_config");
            kotlinx.serialization.json.JsonObject protocolConfigObject;
            if (protocolConfigElement instanceof kotlinx.serialization.json.JsonObject) {
                protocolConfigObject = (kotlinx.serialization.json.JsonObject) protocolConfigElement;
            } else {
                protocolConfigObject = null;
            }
            Map protocolConfig = null;
            if (protocolConfigObject != null) {
                ArrayList configPairs = new ArrayList<>();
                // Contrast with headers: the same value {"a":1} is discarded there but kept here
                // as its JSON text.
                for (Map.Entry entry2 : (Set<Map.Entry>) (Set) protocolConfigObject.entrySet()) {
                    String configKey = (String) entry2.getKey();
                    kotlinx.serialization.json.JsonElement value2 = (kotlinx.serialization.json.JsonElement) entry2.getValue();
                    kotlin.Pair jsonPair;
                    // JSON nulls are dropped. Primitives keep their content, and nested objects or
                    // arrays are kept as their JSON text, so structured config survives as a
                    // id value.
                    if (value2 instanceof JsonNull) {
                        jsonPair = null;
                    } else {
                        kotlinx.serialization.json.JsonPrimitive primitive2;
                        if (value2 instanceof kotlinx.serialization.json.JsonPrimitive) {
                            primitive2 = (kotlinx.serialization.json.JsonPrimitive) value2;
                        } else {
                            primitive2 = null;
                        }
                        String configValue;
                        // If f returns null for a primitive, that primitive's own toString is
                        // used, which is the same fallback objects and arrays take.
                        if (primitive2 == null || (configValue = G3.h_2.f(primitive2)) == null) {
                            configValue = value2.toString();
                        }
                        jsonPair = new kotlin.Pair(configKey, configValue);
                    }
                    if (jsonPair != null) {
                        configPairs.add(jsonPair);
                    }
                }
                protocolConfig = V2.A_2.b0(configPairs);
            }
            if (protocolConfig == null) {
                protocolConfig = emptyMap;
            }
            // name defaults to id and is reset to id when q3.o_2.E0 returns true for it. Example:
            // {"id":"p1"} without a name yields the name "p1".
            String name = JsonFields.getString("name", id, obj);
            if (q3.o_2.E0(name)) {
                name = id;
            }
            // source is reduced to exactly two values: "designated" stays as it is, and anything
            // else, such as "remote", becomes "local". enabled defaults to true, while
            // api_key_configured and is_default default to false.
            return new ModelInfo(id, name, category, protocol, JsonFields.getString("base_url", "", obj), JsonFields.getBoolean(obj, "api_key_configured", false), JsonFields.getString("api_key_hint", "", obj), JsonFields.getString("default_model", "", obj), list, headers, protocolConfig, JsonFields.getBoolean(obj, "enabled", true), JsonFields.getBoolean(obj, "is_default", false), JsonFields.getString("source", "local", obj).equals("designated") ? "designated" : "local");
        }
        // Reached only when no OutputKind key matched the normalised category.
        throw new IllegalArgumentException("Invalid or missing media provider category");
    }
}
