/*
 * Converts a device's model-provider setup between JSON and DeviceModelProviderDoc, and normalizes
 * it on the way in. fromJson reads the JSON leniently and always passes the result through
 * sanitizeDocument. sanitizeDocument runs sanitizeProvider on each provider. Both use
 * qualifyModelId to build the "providerId:upstreamModel" ids that default_model_id and
 * thread_models values must match. toJson writes the same keys that fromJson reads first.
 * parseHeaders applies the header rules that sanitizeProvider uses to user text, but it throws
 * where sanitizeProvider silently drops an entry.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Holds no fields; every method is static and depends only on its arguments and on
 * ProviderSupport's shared patterns and sets.
 */
public final class ProviderConfigCodec {
    /**
     * Never fails on a missing or wrongly typed field: entries of the wrong JSON type are skipped
     * and absent scalars take defaults. The built document then goes through sanitizeDocument, so
     * callers only ever see filtered providers, models and thread entries.
     */
    public static final DeviceModelProviderDoc fromJson(ProviderConfigCodec codec, JsonObject o) {
        Iterable providersArr = AuthJsonKt.getStringList("providers", o);
        List providers = new ArrayList();
        Map emptyMap = V2.v_2.a;
        for (Object element : providersArr) {
            JsonElement it = (JsonElement) element;
            // A provider entry that is not a JSON object yields null and is skipped below rather
            // than aborting the whole read.
            JsonObject po = it instanceof JsonObject ? (JsonObject) it : null;
            DeviceModelProvider deviceModelProvider = null;
            if (po != null) {
                Object custom = po.get("custom_headers");
                JsonObject h = custom instanceof JsonObject ? (JsonObject) custom : null;
                Map map = null;
                if (h != null) {
                    List headerPairs = new ArrayList();
                    for (Map.Entry<String, JsonElement> entry : h.entrySet()) {
                        String key = entry.getKey();
                        JsonElement jVal = entry.getValue();
                        JsonPrimitive primitive = jVal instanceof JsonPrimitive ? (JsonPrimitive) jVal : null;
                        // Only string primitives are accepted as header values.
                        if (primitive != null && !primitive.isString()) {
                            primitive = null;
                        }
                        String str = primitive != null ? primitive.getContent() : null;
                        if (str != null) {
                            // Header names are kept as written here; name and value checks happen
                            // later in sanitizeProvider.
                            headerPairs.add(new kotlin.Pair(key, str));
                        }
                    }
                    map = V2.A_2.b0(headerPairs);
                }
                // Providers without a custom_headers object share the V2.v_2.a map instead of
                // getting a new one.
                Map headers = map == null ? emptyMap : map;
                Iterable modelsArr = AuthJsonKt.getStringList("models", po);
                List models = new ArrayList();
                for (Object modelElement : modelsArr) {
                    JsonElement me = (JsonElement) modelElement;
                    JsonObject mo = me instanceof JsonObject ? (JsonObject) me : null;
                    DeviceConfiguredModel model = null;
                    if (mo != null) {
                        Object caps = mo.get("capabilities");
                        JsonObject co = caps instanceof JsonObject ? (JsonObject) caps : null;
                        // upstream_model falls back to "id" and then to "", and display_name falls
                        // back to "name". context_limit defaults to 128000. With no capabilities
                        // object, vision and tools read as true and reasoning as false, the same
                        // as when those keys are missing inside it.
                        model = new DeviceConfiguredModel(
                                AuthJsonKt.getStringOrDefault("upstream_model", AuthJsonKt.getStringOrDefault("id", "", mo), mo),
                                AuthJsonKt.getStringOrDefault("display_name", AuthJsonKt.getStringOrDefault("name", "", mo), mo),
                                AuthJsonKt.getLongOrDefault(mo, "context_limit", 128000L),
                                ProviderSupport.readMaxOutputTokens(mo),
                                new DeviceModelCapabilities(co != null ? AuthJsonKt.getBooleanOrDefault(co, "vision", true) : true,
                                        co != null ? AuthJsonKt.getBooleanOrDefault(co, "tools", true) : true,
                                        co != null ? AuthJsonKt.getBooleanOrDefault(co, "reasoning", false) : false));
                    }
                    if (model != null) {
                        models.add(model);
                    }
                }
                // protocol defaults to "openai_chat" and enabled defaults to true; later checks in
                // sanitizeProvider may still replace the protocol or drop the provider.
                deviceModelProvider = new DeviceModelProvider(AuthJsonKt.getStringOrDefault("id", "", po), AuthJsonKt.getStringOrDefault("name", "", po), AuthJsonKt.getStringOrDefault("protocol", "openai_chat", po), AuthJsonKt.getStringOrDefault("base_url", "", po), AuthJsonKt.getStringOrDefault("api_key", "", po), headers, AuthJsonKt.getBooleanOrDefault(po, "enabled", true), models);
            }
            if (deviceModelProvider != null) {
                providers.add(deviceModelProvider);
            }
        }
        // thread_models values follow the header rule: only string primitives survive, so numbers
        // or nested objects are dropped without error.
        Object threadValue = o.get("thread_models");
        JsonObject threadObj = threadValue instanceof JsonObject ? (JsonObject) threadValue : null;
        Map parsedThreadModels = null;
        if (threadObj != null) {
            List threadPairs = new ArrayList();
            for (Map.Entry<String, JsonElement> entry : threadObj.entrySet()) {
                String key = entry.getKey();
                JsonElement jVal = entry.getValue();
                JsonPrimitive primitive = jVal instanceof JsonPrimitive ? (JsonPrimitive) jVal : null;
                if (primitive != null && !primitive.isString()) {
                    primitive = null;
                }
                String modelId = primitive != null ? primitive.getContent() : null;
                if (modelId != null) {
                    threadPairs.add(new kotlin.Pair(key, modelId));
                }
            }
            parsedThreadModels = V2.A_2.b0(threadPairs);
        }
        Map threadModels = parsedThreadModels != null ? parsedThreadModels : emptyMap;
        String strOrDefault = AuthJsonKt.getStringOrDefault("default_model_id", "", o);
        // A default id that the E0 check flags becomes null, so an empty stored default never
        // reaches sanitizeDocument's model-id checks.
        String strIfBlank = q3.o_2.E0(strOrDefault) ? null : strOrDefault;
        // The version is fixed at 1 whatever the input held, and sanitizeDocument decides which
        // providers, default and thread entries remain.
        return sanitizeDocument(new DeviceModelProviderDoc(1, strIfBlank, providers, threadModels));
    }

    /**
     * Writes "upstream_model" and "display_name", the keys fromJson tries first, so a written
     * document reads back without using the "id" and "name" fallbacks. The api_key is written as
     * stored in the provider.
     */
    public static final JsonObject toJson(ProviderConfigCodec codec, DeviceModelProviderDoc d) {
        kotlin.Pair versionPair = new kotlin.Pair("version", AuthJsonKt.jsonLong(1L));
        String defaultModelId = d.defaultModelId;
        JsonPrimitive defaultValue;
        // A missing default is written as JSON null; fromJson then reads it with an "" default.
        if (defaultModelId == null || (defaultValue = G3.h_2.c(defaultModelId)) == null) {
            defaultValue = JsonNull.INSTANCE;
        }
        kotlin.Pair defaultPair = new kotlin.Pair("default_model_id", defaultValue);
        Map threadModels = d.threadModels;
        Map threadJson = new LinkedHashMap(V2.A_2.T(threadModels.size()));
        for (Object o : threadModels.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            threadJson.put(entry.getKey(), AuthJsonKt.jsonString((String) entry.getValue()));
        }
        kotlin.Pair threadPair = new kotlin.Pair("thread_models", new JsonObject(threadJson));
        Iterable providers = d.providers;
        List providerList = new ArrayList(V2.n_2.l0(providers, 10));
        for (Object po : providers) {
            DeviceModelProvider p = (DeviceModelProvider) po;
            kotlin.Pair idPair = new kotlin.Pair("id", AuthJsonKt.jsonString(p.id));
            kotlin.Pair namePair = new kotlin.Pair("name", AuthJsonKt.jsonString(p.name));
            kotlin.Pair protocolPair = new kotlin.Pair("protocol", AuthJsonKt.jsonString(p.protocol));
            kotlin.Pair baseUrlPair = new kotlin.Pair("base_url", AuthJsonKt.jsonString(p.baseUrl));
            kotlin.Pair apiKeyPair = new kotlin.Pair("api_key", AuthJsonKt.jsonString(p.apiKey));
            Map headers = p.customHeaders;
            Map headersJson = new LinkedHashMap(V2.A_2.T(headers.size()));
            for (Object o : headers.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                headersJson.put(entry.getKey(), AuthJsonKt.jsonString((String) entry.getValue()));
            }
            kotlin.Pair headersPair = new kotlin.Pair("custom_headers", new JsonObject(headersJson));
            kotlin.Pair enabledPair = new kotlin.Pair("enabled", AuthJsonKt.jsonBoolean(p.enabled));
            Iterable models = p.models;
            List modelList = new ArrayList(V2.n_2.l0(models, 10));
            for (Object mo : models) {
                DeviceConfiguredModel m = (DeviceConfiguredModel) mo;
                kotlin.Pair[] jsonPairArr = new kotlin.Pair[5];
                jsonPairArr[0] = new kotlin.Pair("upstream_model", AuthJsonKt.jsonString(m.upstreamModel));
                jsonPairArr[1] = new kotlin.Pair("display_name", AuthJsonKt.jsonString(m.displayName));
                jsonPairArr[2] = new kotlin.Pair("context_limit", AuthJsonKt.jsonLong(m.contextLimit));
                Long maxOutputTokens = m.maxOutputTokens;
                JsonPrimitive maxValue;
                // A null maxOutputTokens is written as JSON null, which
                // ProviderSupport.readMaxOutputTokens receives on the next read.
                if (maxOutputTokens == null || (maxValue = G3.h_2.b(maxOutputTokens)) == null) {
                    maxValue = JsonNull.INSTANCE;
                }
                jsonPairArr[3] = new kotlin.Pair("max_output_tokens", maxValue);
                DeviceModelCapabilities capabilities = m.capabilities;
                kotlin.Pair[] jsonPairArr2 = new kotlin.Pair[3];
                jsonPairArr2[0] = new kotlin.Pair("vision", AuthJsonKt.jsonBoolean(capabilities.vision));
                jsonPairArr2[1] = new kotlin.Pair("tools", AuthJsonKt.jsonBoolean(capabilities.tools));
                jsonPairArr2[2] = new kotlin.Pair("reasoning", AuthJsonKt.jsonBoolean(capabilities.reasoning));
                jsonPairArr[4] = new kotlin.Pair("capabilities", AuthJsonKt.jsonObjectOf(jsonPairArr2));
                modelList.add(AuthJsonKt.jsonObjectOf(jsonPairArr));
            }
            // Keys are written in this fixed order, so repeated saves of an unchanged document
            // give the same JSON.
            kotlin.Pair[] providerPairs = new kotlin.Pair[8];
            providerPairs[0] = idPair;
            providerPairs[1] = namePair;
            providerPairs[2] = protocolPair;
            providerPairs[3] = baseUrlPair;
            providerPairs[4] = apiKeyPair;
            providerPairs[5] = headersPair;
            providerPairs[6] = enabledPair;
            providerPairs[7] = new kotlin.Pair("models", new JsonArray(modelList));
            providerList.add(AuthJsonKt.jsonObjectOf(providerPairs));
        }
        // Version is always written as 1, matching the constant fromJson and sanitizeDocument put
        // into the document.
        kotlin.Pair[] pairs = new kotlin.Pair[4];
        pairs[0] = versionPair;
        pairs[1] = defaultPair;
        pairs[2] = threadPair;
        pairs[3] = new kotlin.Pair("providers", new JsonArray(providerList));
        return AuthJsonKt.jsonObjectOf(pairs);
    }

    /**
     * Rewrites "alias:model" ids through aliasMap, which maps a prefix to a provider id. Ids
     * without an aliased prefix come back unchanged.
     */
    public static final String expandAlias(LinkedHashMap aliasMap, String modelId) {
        int separator = q3.o_2.B0(modelId, ':', 0, false, 6);
        // A separator at position 0 or before means there is no usable prefix, so the id is
        // returned as given.
        if (separator <= 0) {
            return modelId;
        }
        String prefix = modelId.substring(0, separator);
        String route = (String) aliasMap.get(prefix);
        if (route == null) {
            return modelId;
        }
        // An alias that maps to itself is returned untouched, which skips the rewriting done by
        // qualifyModelId.
        if (route.equals(prefix)) {
            return modelId;
        }
        // With route "mobile-a" and remainder "x", qualifyModelId returns "mobile-a:x" when that
        // passes isValidModelId.
        return qualifyModelId(route, modelId.substring(separator + 1));
    }

    /**
     * Builds a new version-1 document. Providers that sanitizeProvider rejects are dropped and
     * repeated ids are removed. The default and thread entries are kept only if they point at
     * models of enabled providers.
     */
    public static DeviceModelProviderDoc sanitizeDocument(DeviceModelProviderDoc doc) {
        Set ids = new LinkedHashSet();
        List sanitizedProviders = new ArrayList();
        Iterator it = doc.providers.iterator();
        while (it.hasNext()) {
            DeviceModelProvider sanitized = sanitizeProvider((DeviceModelProvider) it.next());
            if (sanitized != null) {
                sanitizedProviders.add(sanitized);
            }
        }
        // First provider wins when ids repeat.
        List distinctProviders = new ArrayList();
        for (Object o : sanitizedProviders) {
            if (ids.add(((DeviceModelProvider) o).id)) {
                distinctProviders.add(o);
            }
        }
        // Disabled providers stay in the returned provider list, but their models are left out of
        // the allowed set below, so defaults and threads cannot point at them.
        List enabledProviders = new ArrayList();
        for (Object o : distinctProviders) {
            if (((DeviceModelProvider) o).enabled) {
                enabledProviders.add(o);
            }
        }
        List allowedModelsList = new ArrayList();
        for (Object o : enabledProviders) {
            DeviceModelProvider provider = (DeviceModelProvider) o;
            Iterable models = provider.models;
            List qualified = new ArrayList(V2.n_2.l0(models, 10));
            for (Object m : models) {
                // Each allowed id has the same "providerId:upstream" form that sanitizeProvider
                // already checked with isValidModelId.
                qualified.add(qualifyModelId(provider.id, ((DeviceConfiguredModel) m).upstreamModel));
            }
            V2.r_2.n0(allowedModelsList, qualified);
        }
        Set allowedModels = V2.l_2.N0(allowedModelsList);
        String rawDefault = null;
        String defaultModelId = doc.defaultModelId;
        // The default must pass isValidModelId. If it also matches the "mobile-" check done by o0,
        // it must also be an allowed id from an enabled provider. Other valid ids are kept without
        // that check.
        if (defaultModelId != null && ProviderSupport.isValidModelId(defaultModelId) && (!q3.v_2.o0(defaultModelId, false, "mobile-") || allowedModels.contains(defaultModelId))) {
            rawDefault = defaultModelId;
        }
        List threadEntries = new ArrayList();
        for (Object o : doc.threadModels.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String threadKey = (String) entry.getKey();
            String rawModel = (String) entry.getValue();
            // A thread entry survives only with a key that E0 does not flag, a key of at most 160
            // characters, and a value that is an allowed model id.
            if (!q3.o_2.E0(threadKey) && threadKey.length() <= 160 && allowedModels.contains(rawModel)) {
                threadEntries.add(entry);
            }
        }
        List entries = V2.l_2.L0(threadEntries);
        int size = entries.size();
        // Keep at most the last 500 thread entries.
        Iterable kept;
        // Only the newest entries in map order are kept: with 620 surviving entries, indexes 120
        // through 619 remain, which is exactly 500.
        if (500 >= size) {
            kept = V2.l_2.L0(entries);
        } else {
            ArrayList last = new ArrayList(500);
            if (entries instanceof RandomAccess) {
                for (int index = size - 500; index < size; index++) {
                    last.add(entries.get(index));
                }
            } else {
                Iterator listIterator = entries.listIterator(size - 500);
                while (listIterator.hasNext()) {
                    last.add(listIterator.next());
                }
            }
            kept = last;
        }
        int capacity = V2.A_2.T(V2.n_2.l0(kept, 10));
        Map threadModels = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object o : kept) {
            Map.Entry entry = (Map.Entry) o;
            threadModels.put(entry.getKey(), entry.getValue());
        }
        // distinctProviders, not enabledProviders, is stored, so the enabled flag survives
        // sanitizing.
        return new DeviceModelProviderDoc(1, rawDefault, distinctProviders, threadModels);
    }

    /**
     * Returns a cleaned copy of p, or null when its id or base URL is unusable. Cleaning covers
     * the id, protocol, name, headers and models; invalid headers and models are dropped one by
     * one rather than rejecting the provider.
     */
    public static DeviceModelProvider sanitizeProvider(DeviceModelProvider p) {
        String rawId = q3.o_2.V0(64, q3.o_2.X0(p.id).toString());
        q3.m_2 idPattern = ProviderSupport.slugPattern;
        // The processed id must match slugPattern, must not contain "..", and must not equal
        // "client" in any letter case.
        if (idPattern.b(rawId) && !q3.o_2.t0(rawId, "..", false) && !rawId.equalsIgnoreCase("client")) {
            // Ids not matched by the "mobile-" check get that prefix. The 57 passed here plus the
            // seven characters of "mobile-" sum to the 64 used for rawId. The prefixed id is
            // checked against the pattern again below.
            String id = !q3.v_2.o0(rawId, false, "mobile-") ? "mobile-" + q3.o_2.a1(q3.o_2.V0(57, rawId), '-', '.', '_')
                    : rawId;
            if (idPattern.b(id) && !q3.o_2.t0(id, "..", false)) {
                // Unknown protocols fall back to "openai_chat".
                String protocol = null;
                // Only protocols listed as the first element of a ProviderSupport.protocolOptions
                // pair are kept.
                for (Object option : ProviderSupport.protocolOptions) {
                    if (Objects.equals(((kotlin.Pair) option).getFirst(), p.protocol)) {
                        protocol = p.protocol;
                        break;
                    }
                }
                String resolvedProtocol = protocol == null ? "openai_chat" : protocol;
                String baseUrl = q3.o_2.V0(2048, q3.o_2.X0(p.baseUrl).toString());
                // A provider whose base URL ends up empty is rejected as a whole, not repaired.
                if (baseUrl.length() == 0) {
                    return null;
                }
                String strTake = q3.o_2.V0(80, q3.o_2.X0(p.name).toString());
                // An empty name falls back to the final id, including any "mobile-" prefix added
                // above.
                String providerName = strTake.length() == 0 ? id : strTake;
                String apiKey = q3.o_2.V0(8192, q3.o_2.X0(p.apiKey).toString());
                List validHeaders = new ArrayList();
                for (Object o : p.customHeaders.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    String n = q3.o_2.X0((String) entry.getKey()).toString();
                    String v = q3.o_2.X0((String) entry.getValue()).toString();
                    // A header is kept only if its processed name and value are non-empty and the
                    // name matches headerNamePattern. Its lowercased name must not be in
                    // restrictedHeaderNames. Its value must not be flagged by u0 for '\r' or '\n',
                    // and it must encode to at most 4096 bytes.
                    if (n.length() > 0 && v.length() > 0 && ProviderSupport.headerNamePattern.b(n)) {
                        Set restricted = ProviderSupport.restrictedHeaderNames;
                        String lower = n.toLowerCase(Locale.ROOT);
                        if (!restricted.contains(lower) && !q3.o_2.u0(v, '\r') && !q3.o_2.u0(v, '\n')) {
                            byte[] bytes = v.getBytes(q3.a_2.a);
                            if (bytes.length <= 4096) {
                                validHeaders.add(entry);
                            }
                        }
                    }
                }
                // The 32 given to I0 is the same ceiling on header count that parseHeaders
                // enforces with an exception.
                Iterable limitedHeaders = V2.l_2.I0(32, validHeaders);
                int capacity = V2.A_2.T(V2.n_2.l0(limitedHeaders, 10));
                Map headers = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object o : limitedHeaders) {
                    Map.Entry entry = (Map.Entry) o;
                    // If two kept entries give the same name here, the later value replaces the
                    // earlier one, while the map keeps the first one's position.
                    headers.put(q3.o_2.X0((String) entry.getKey()).toString(),
                            q3.o_2.X0((String) entry.getValue()).toString());
                }
                Set usedModels = new LinkedHashSet();
                Set generatedIds = new LinkedHashSet();
                List models = new ArrayList();
                for (Object o : p.models) {
                    DeviceConfiguredModel m = (DeviceConfiguredModel) o;
                    String upstream = q3.o_2.V0(200, q3.o_2.X0(m.upstreamModel).toString());
                    DeviceConfiguredModel model = null;
                    // Reject empty ids and ids with whitespace or control characters.
                    boolean valid = upstream.length() != 0;
                    for (int i = 0; valid && i < upstream.length(); i++) {
                        char ch = upstream.charAt(i);
                        // Any character up to and including space, or DEL, rejects the model; "gpt
                        // 4" is dropped, while "gpt-4" passes.
                        if (ch <= ' ' || ch == '\u007f') {
                            valid = false;
                        }
                    }
                    if (valid) {
                        String displayName = q3.o_2.V0(120, q3.o_2.X0(m.displayName).toString());
                        String name = displayName.length() == 0 ? upstream : displayName;
                        // The context limit is passed to w1.C_2.A together with the bounds 1024
                        // and 10000000.
                        long contextLimit = w1.C_2.A(m.contextLimit, 1024L, 10000000L);
                        Long maxOutputTokens = m.maxOutputTokens;
                        Long limit;
                        if (maxOutputTokens != null) {
                            long value = maxOutputTokens.longValue();
                            // A stored 0 becomes null, meaning no output limit; any other value is
                            // passed to w1.C_2.A with the bounds 64 and 1000000.
                            limit = value == 0L ? null : Long.valueOf(w1.C_2.A(value, 64L, 1000000L));
                        } else {
                            limit = null;
                        }
                        model = new DeviceConfiguredModel(upstream, name, contextLimit, limit, m.capabilities);
                    }
                    if (model != null) {
                        String upstreamModel = model.upstreamModel;
                        String qualified = qualifyModelId(id, upstreamModel);
                        // A model is dropped if its qualified id is invalid, its upstream name
                        // repeats, or its qualified id repeats. Because of short-circuiting, an
                        // upstream name is recorded even when only the qualified-id check fails.
                        if (ProviderSupport.isValidModelId(qualified) && usedModels.add(upstreamModel) && generatedIds.add(qualified)) {
                            models.add(model);
                        }
                    }
                }
                // The enabled flag and each model's capabilities are copied without change.
                return new DeviceModelProvider(id, providerName, resolvedProtocol, baseUrl, apiKey, headers, p.enabled, models);
            }
        }
        // Reached when the id fails either check; sanitizeDocument drops the provider.
        return null;
    }

    /**
     * Parses user-entered headers, either as a JSON object of strings or as lines of "Name:
     * Value". Any bad entry throws instead of being skipped. Empty input returns V2.v_2.a.
     */
    public static Map parseHeaders(String raw) {
        String text = q3.o_2.X0(raw).toString();
        if (text.length() == 0) {
            return V2.v_2.a;
        }
        ArrayList list;
        // Only text passing the o0 check for "{" is parsed as JSON; any other text goes to the
        // line format.
        if (q3.v_2.o0(text, false, "{")) {
            JsonElement jsonParsed = AuthJsonKt.NO_ENTRY_LIST_PLACEHOLDER.parseToJsonElement(text);
            JsonObject obj = jsonParsed instanceof JsonObject ? (JsonObject) jsonParsed : null;
            if (obj == null) {
                // The JSON branch throws IllegalStateException, while format and validation errors
                // below throw IllegalArgumentException, so callers must handle both types.
                throw new IllegalStateException("自定义请求头格式无效");
            }
            list = new ArrayList(V2.n_2.l0(obj.entrySet(), 10));
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
                if (primitive != null && !primitive.isString()) {
                    primitive = null;
                }
                if (primitive == null) {
                    throw new IllegalStateException("请求头值必须是字符串");
                }
                list.add(new kotlin.Pair(q3.o_2.X0(key).toString(), q3.o_2.X0(primitive.getContent()).toString()));
            }
        } else {
            // One "Header: Value" pair per line; blank lines are skipped.
            Iterable lines = p3.i_2.O(q3.o_2.H0(text));
            list = new ArrayList();
            for (Object element : lines) {
                String s = q3.o_2.X0((String) element).toString();
                kotlin.Pair pairTo = null;
                if (s.length() != 0) {
                    int index = q3.o_2.B0(s, ':', 0, false, 6);
                    if (index <= 0) {
                        throw new IllegalArgumentException("请求头格式应为 Header: Value");
                    }
                    // Everything after index becomes the value, so later colons stay in it:
                    // "X-Trace: a:b" with index 7 gives name "X-Trace" and value "a:b".
                    String name = q3.o_2.X0(s.substring(0, index)).toString();
                    String value = q3.o_2.X0(s.substring(index + 1)).toString();
                    pairTo = new kotlin.Pair(name, value);
                }
                if (pairTo != null) {
                    list.add(pairTo);
                }
            }
        }
        // The count is checked before validation, so entries that are later dropped for empty
        // values, or replaced as duplicates, still count toward the 32.
        if (list.size() > 32) {
            throw new IllegalArgumentException("自定义请求头最多支持 32 项");
        }
        Map map = new LinkedHashMap();
        for (Object element : list) {
            kotlin.Pair pair = (kotlin.Pair) element;
            String name = (String) pair.getFirst();
            String value = (String) pair.getSecond();
            // Name problems throw the name error below; value problems with an acceptable name
            // throw the value error.
            if (ProviderSupport.headerNamePattern.b(name)) {
                Set restricted = ProviderSupport.restrictedHeaderNames;
                String lower = name.toLowerCase(Locale.ROOT);
                if (!restricted.contains(lower)) {
                    if (!q3.o_2.u0(value, '\r') && !q3.o_2.u0(value, '\n')) {
                        byte[] bytes = value.getBytes(q3.a_2.a);
                        if (bytes.length <= 4096) {
                            // Empty values are dropped silently.
                            if (value.length() > 0) {
                                map.put(name, value);
                            }
                            // Skips the throws below; a repeated name replaces the earlier value
                            // in the map.
                            continue;
                        }
                    }
                    throw new IllegalArgumentException("请求头 " + name + " 的值无效或过长");
                }
            }
            throw new IllegalArgumentException("不允许或无效的请求头名称：".concat(name));
        }
        return map;
    }

    /**
     * Joins providerId and upstreamModel with ':'. If the result fails isValidModelId, it tries a
     * normalized form. If that also fails, the unvalidated join is returned, so callers must check
     * the result again as sanitizeProvider does.
     */
    public static String qualifyModelId(String providerId, String upstreamModel) {
        String full = providerId + ":" + upstreamModel;
        if (ProviderSupport.isValidModelId(full)) {
            return full;
        }
        // Each run of characters outside letters, digits and ._:/- becomes one '-', so "a:my
        // model" becomes "a:my-model".
        Pattern invalidChars = Pattern.compile("[^A-Za-z0-9._:/-]+");
        String replaced = invalidChars.matcher(full).replaceAll("-");
        // Runs of two or more dots become '-', so "a..b" becomes "a-b", which keeps ".." out of
        // ids.
        Pattern repeatedDots = Pattern.compile("\\.{2,}");
        String collapsed = repeatedDots.matcher(replaced).replaceAll("-");
        String normalizedFull = q3.o_2.V0(200, q3.o_2.Y0(collapsed, '.', '_', ':', '/', '-'));
        // A normalized form that still fails validation is discarded in favour of the original
        // join.
        return ProviderSupport.isValidModelId(normalizedFull) ? normalizedFull : full;
    }

    /**
     * Derives a "mobile-"-prefixed provider id from a display name using the same replacement
     * steps as qualifyModelId. The character set is narrower here: lowercase letters, digits and
     * ._- with no colon or slash.
     */
    public static String toSlug(String name) {
        // Locale.ROOT keeps lowercasing the same on every device locale, for example avoiding
        // Turkish dotless-i mappings.
        String lower = name.toLowerCase(Locale.ROOT);
        Pattern slugPattern = Pattern.compile("[^a-z0-9._-]+");
        // "My API" lowercases to "my api" and becomes "my-api" here.
        String replaced = slugPattern.matcher(lower).replaceAll("-");
        Pattern repeatedDots = Pattern.compile("\\.{2,}");
        String collapsed = repeatedDots.matcher(replaced).replaceAll("-");
        String slugBody = q3.o_2.a1(q3.o_2.V0(40, q3.o_2.Y0(collapsed, '-', '.', '_')), '-', '.', '_');
        // When the E0 check flags the cleaned body, for example for a name made only of symbols,
        // the slug becomes "mobile-provider".
        return "mobile-".concat(q3.o_2.E0(slugBody) ? "provider" : slugBody);
    }
}
