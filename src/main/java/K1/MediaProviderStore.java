/*
 * Keeps a per-namespace JSON catalog of media providers and of the default provider for each
 * category. API keys go into a namespaced SecretStore, and the file holds only a masked hint.
 * setActiveNamespace must run first: without a namespace, getStoreFile and getSecretStore return
 * null, loadStore falls back to the default catalog, and saveProvider and writeStore throw.
 * saveProvider validates input, merges it into the catalog from loadStore, updates defaults and
 * persists through writeStore, whose size cap matches what loadStore accepts. setActiveNamespace,
 * getStoredKeys and saveProvider hold lock; loadStore and writeStore do not take it themselves.
 */
package K1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class MediaProviderStore {
    public static final StoreCompanion Companion;
    public static final q3.m_2 DIGEST_PATTERN;
    public static final q3.m_2 PROVIDER_ID_PATTERN;
    /**
     * Holds the namespace, or null when none is set. It is volatile because getStoreFile,
     * getSecretStore and buildKeyAlias read it outside lock, while setActiveNamespace writes it
     * inside.
     */
    public volatile String activeNamespace;
    public final File file;
    /**
     * Monitor for setActiveNamespace, getStoredKeys and saveProvider, so that one save's load,
     * modify and write steps are not interleaved with another's.
     */
    public final Object lock;
    /**
     * Base store whose context, prefsName and keyAlias are reused, with a namespace suffix, for
     * every namespaced SecretStore.
     */
    public final SecretStore secretStoreConfig;
    /**
     * Cache of one SecretStore per namespace string. getSecretStore fills it lazily, and entries
     * are only ever added.
     */
    public final LinkedHashMap secretStores;


    static {
        StoreCompanion storeCompanion = new StoreCompanion();
        Companion = storeCompanion;
        // The pattern string allows 1 to 80 characters: a lowercase letter or digit first, then
        // lowercase letters, digits, '.', '_' or '-'. Uppercase input can still pass because
        // normalizeProviderId lowercases before the check.
        PROVIDER_ID_PATTERN = new q3.m_2("^[a-z0-9][a-z0-9._-]{0,79}$");
        DIGEST_PATTERN = new q3.m_2("^[0-9a-f]{64}$");
    }

    public MediaProviderStore(File file, SecretStore secretStoreConfig) {
        this.file = file;
        this.secretStoreConfig = secretStoreConfig;
        this.lock = new Object();
        this.secretStores = new LinkedHashMap();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring RuntimeException as the return type lets writeStore write throw
        // sneakyThrow(...) so the branch visibly ends, while the object actually thrown is the
        // original exception.
        throw (T) thrown;
    }

    public final void setActiveNamespace(String namespace) {
        synchronized (this.lock) {
            Companion.getClass();
            // A null result from normalizeNamespace clears the namespace. Until a valid one is
            // set, loadStore then returns the default catalog and saveProvider throws.
            this.activeNamespace = StoreCompanion.normalizeNamespace(namespace);
        }
    }

    public static String normalizeProviderId(String raw) {
        String trimmed = q3.o_2.X0(raw).toString();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the device's default locale, so the same
        // input always yields the same ID.
        String normalized = trimmed.toLowerCase(locale);
        // Rejects an empty result, any value for which the q3.o_2.t0 check on ".." succeeds, and
        // anything failing PROVIDER_ID_PATTERN. For example, "Demo" becomes "demo" and passes,
        // while "-demo" fails because its first character must be a letter or digit. The error
        // message quotes the raw input, not the normalized one.
        if (normalized.length() == 0 || q3.o_2.t0(normalized, "..", false) || !PROVIDER_ID_PATTERN.b(normalized)) {
            throw new IllegalArgumentException("Invalid media provider ID: '" + raw + "'");
        }
        return normalized;
    }

    /**
     * Reads the current file under lock and keeps a category only when its default ID is non-null
     * and q3.o_2.E0 is false for it. Categories without a usable default are absent from the map
     * rather than mapped to null.
     */
    public final LinkedHashMap getStoredKeys() {
        LinkedHashMap map;
        synchronized (this.lock) {
            MediaCatalogSnapshot mediaCatalogSnapshotLoadStore = loadStore();
            map = new LinkedHashMap();
            kotlin.enums.EnumEntries entries = OutputKind.entries;
            entries.getClass();
            D3.i_2 iterator = new D3.i_2(5, entries);
            while (iterator.hasNext()) {
                OutputKind category = (OutputKind) iterator.next();
                String providerId = (String) mediaCatalogSnapshotLoadStore.defaults.get(category);
                if (providerId != null
                        && !q3.o_2.E0(providerId)) {
                    map.put(category, providerId);
                }
            }
        }
        return map;
    }

    // Sets each provider's default flag from the per-category defaults.
    public static MediaCatalogSnapshot markConfiguredKeys(MediaCatalogSnapshot snapshot) {
        // Only the providers list is replaced, and order is kept. A provider whose id equals its
        // category's default gets the flag; every other provider loses it, including those in a
        // category with no default.
        Iterable providers = snapshot.providers;
        ArrayList list = new ArrayList(V2.n_2.l0(providers, 10));
        for (ModelInfo provider : (Iterable<ModelInfo>) providers) {
            OutputKind category = provider.category;
            String defaultId = (String) snapshot.defaults.get(category);
            list.add(ModelInfo.copy(provider, null, null, null, null, false, null, null, null,
                    defaultId != null && defaultId.equals(provider.id), null, 12287));
        }
        return MediaCatalogSnapshot.copy(snapshot, null, list, 3);
    }

    /**
     * Returns MediaCatalogFactory.createDefault() instead of throwing on every failure path. These
     * are: no namespace, missing file, symlink or non-regular file, unreadable size, empty or
     * oversized file, a JSON root that is not an object, and any exception while reading or
     * parsing. getStoredKeys and saveProvider call it while holding lock.
     */
    public final MediaCatalogSnapshot loadStore() {
        MediaCatalogSnapshot loadedSnapshot;
        File storeFile = getStoreFile();
        if (storeFile == null) {
            MediaCatalogSnapshot.Companion.getClass();
            return MediaCatalogFactory.createDefault();
        }
        if (!storeFile.exists()) {
            MediaCatalogSnapshot.Companion.getClass();
            return MediaCatalogFactory.createDefault();
        }
        Path path = storeFile.toPath();
        // isSymbolicLink is checked first, so a link counts as unusable even when its target is a
        // regular file.
        if (Files.isSymbolicLink(path) || !Files.isRegularFile(path)) {
            MediaCatalogSnapshot.Companion.getClass();
            return MediaCatalogFactory.createDefault();
        }
        long size;
        try {
            size = Files.size(path);
        } catch (IOException e) {
            MediaCatalogSnapshot.Companion.getClass();
            return MediaCatalogFactory.createDefault();
        }
        // 2097152 is 2 × 1024 × 1024 bytes, the same cap writeStore enforces. A 0-byte file and a
        // 3 MiB file both yield the default catalog.
        if (size > 0 && size <= 2097152) {
            try {
                String json = f3.d_2.o0(storeFile, q3.a_2.a);
                JsonElement element = JsonFields.json.parseToJsonElement(json);
                JsonObject obj = element
                        instanceof JsonObject ? (JsonObject) element : null;
                if (obj == null) {
                    MediaCatalogSnapshot.Companion.getClass();
                    return MediaCatalogFactory.createDefault();
                }
                MediaCatalogSnapshot.Companion.getClass();
                // Parsed snapshots pass through markConfiguredKeys, so each provider's default
                // flag follows the defaults map rather than any flag stored in the file.
                loadedSnapshot = markConfiguredKeys(MediaCatalogFactory.fromJson(obj));
            } catch (Exception e2) {
                MediaCatalogSnapshot.Companion.getClass();
                loadedSnapshot = MediaCatalogFactory.createDefault();
            }
            return loadedSnapshot;
        } else {
            MediaCatalogSnapshot.Companion.getClass();
            return MediaCatalogFactory.createDefault();
        }
    }

    /**
     * Builds one SecretStore per namespace on first use and then reuses it. With base prefsName
     * "media_prefs", keyAlias "media_key" and namespace "work", the store uses "media_prefs.work"
     * and "media_key.work", which keeps different namespaces apart. It is not synchronized;
     * saveProvider calls it under lock.
     */
    public final SecretStore getSecretStore() {
        String namespace = this.activeNamespace;
        if (namespace == null) {
            return null;
        }
        LinkedHashMap linkedHashMap = this.secretStores;
        SecretStore secretStoreUseSecretStore = (SecretStore) linkedHashMap.get(namespace);
        if (secretStoreUseSecretStore == null) {
            SecretStore secretStore = this.secretStoreConfig;
            StoreCompanion storeCompanion = Companion;
            storeCompanion.getClass();
            String normalizedNamespace = StoreCompanion.normalizeNamespace(namespace);
            // normalizeNamespace runs again on the held value, and a null result aborts here
            // instead of creating a store with a null suffix.
            if (normalizedNamespace == null) {
                throw new IllegalArgumentException("Invalid secret store namespace");
            }
            secretStoreUseSecretStore = new SecretStore(secretStore.context,
                    secretStore.prefsName + "." + normalizedNamespace,
                    secretStore.keyAlias + "." + normalizedNamespace);
            linkedHashMap.put(namespace, secretStoreUseSecretStore);
        }
        return secretStoreUseSecretStore;
    }

    /**
     * Places the namespace's file beside the configured file, using "." when the configured path
     * has no parent.
     */
    public final File getStoreFile() {
        String namespace = this.activeNamespace;
        if (namespace == null) {
            return null;
        }
        File parentFile = this.file.getParentFile();
        if (parentFile == null) {
            parentFile = new File(".");
        }
        String name = this.file.getName();
        i3.j_2.b(name);
        // The first branch puts "_" and the namespace between x0(5, name) and ".json", five being
        // the length of ".json". The second appends "_" and the namespace to the whole name, so
        // "providers" with namespace "work" becomes "providers_work".
        String fileName = q3.v_2.f0(name, true, ".json")
                ? q3.o_2.x0(5, name) + "_" + namespace + ".json"
                : name + "_" + namespace;
        return new File(parentFile, fileName);
    }

    /**
     * Gives the alias under which saveProvider stores a provider's key, e.g.
     * "media_provider_api_key:work:demo" for namespace "work" and ID "demo". Without a namespace
     * it returns null, which saveProvider treats as unconfigured storage.
     */
    public final String buildKeyAlias(String providerId) {
        String namespace = this.activeNamespace;
        if (namespace == null) {
            return null;
        }
        return "media_provider_api_key:" + namespace + ":" + providerId;
    }

    /**
     * Validates one provider, merges it into the stored catalog, saves any new API key in the
     * namespace's SecretStore, and returns the entry as read back from disk. Everything runs under
     * lock, so no other save runs between the load and the write. Throws IllegalArgumentException
     * for a bad ID, an unknown protocol, a protocol from another category or a rejected base URL.
     * Throws IllegalStateException when no namespace is set.
     */
    public final ModelInfo saveProvider(ModelInfo anyData, String apiKeyOrNull) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        kotlin.Pair jsonPair;
        synchronized (this.lock) {
            File storeFile = getStoreFile();
            if (storeFile == null) {
                throw new IllegalStateException("Media provider storage namespace is not configured");
            }
            String strNormalizeProviderId = normalizeProviderId(anyData.id);
            MediaCategoryParser protocolCompanion = MediaProtocol.Companion;
            String protocolName = anyData.protocol;
            protocolCompanion.getClass();
            MediaProtocol protocolFromValue = MediaCategoryParser.fromValue(protocolName);
            if (protocolFromValue == null) {
                throw new IllegalArgumentException("Unsupported media protocol: '" + anyData.protocol + "'");
            }
            // The protocol's own category must equal the submitted category, so a known protocol
            // under the wrong category still fails.
            if (protocolFromValue.category != anyData.category) {
                throw new IllegalArgumentException(
                        "Protocol '" + anyData.protocol + "' is not valid for category '" + anyData.category.key + "'");
            }
            UrlValidator.blockedSchemes.getClass();
            // The string returned by validateUrl, not the raw baseUrl, is what gets stored and
            // what the host comparison below uses.
            String strValidateUrl = UrlValidator.validateUrl(anyData.baseUrl);
            MediaCatalogSnapshot mediaCatalogSnapshotLoadStore = loadStore();
            // Linear search by normalized ID. i ends as the matching index, or -1 when there is
            // none, and later decides between replacing and appending.
            Iterator it = mediaCatalogSnapshotLoadStore.providers.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (i3.j_2.a(((ModelInfo) it.next()).id, strNormalizeProviderId)) {
                    break;
                }
                i++;
            }
            ModelInfo selectedProvider = i >= 0 ? (ModelInfo) mediaCatalogSnapshotLoadStore.providers.get(i) : null;
            String trimmedName = q3.o_2.X0(anyData.name).toString();
            // An empty name falls back to the normalized ID.
            String providerName = trimmedName.length() == 0 ? strNormalizeProviderId : trimmedName;
            String defaultModel = q3.o_2.X0(anyData.defaultModel).toString();
            // The set puts defaultModel first, then each non-empty model in list order, dropping
            // repeats. For example, defaultModel "m2" with models ["m1", "m2"] gives ["m2", "m1"].
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            if (defaultModel.length() > 0) {
                linkedHashSet.add(defaultModel);
            }
            for (String rawModel : (List<String>) anyData.models) {
                String model = q3.o_2.X0(rawModel).toString();
                if (model.length() > 0) {
                    linkedHashSet.add(model);
                }
            }
            // Any source other than "designated" is stored as "local".
            String source = i3.j_2.a(anyData.source, "designated") ? "designated" : "local";
            String apiKey = apiKeyOrNull != null ? q3.o_2.X0(apiKeyOrNull).toString() : null;
            // Three cases set the key fields. A new non-empty key is saved to the SecretStore and
            // replaced by a hint. No key for an existing entry keeps its flag and hint. No key for
            // a new entry leaves it unconfigured with an empty hint.
            if (apiKey != null && apiKey.length() != 0) {
                SecretStore secretStore = getSecretStore();
                String strBuildKeyAlias = buildKeyAlias(strNormalizeProviderId);
                if (secretStore == null || strBuildKeyAlias == null) {
                    throw new IllegalStateException("Media provider storage namespace is not configured");
                }
                secretStore.putSecret(strBuildKeyAlias, apiKey);
                ModelInfo.Companion.getClass();
                // Only a masked hint of the key is kept in the store file.
                String trimmedKey = q3.o_2.X0(apiKey).toString();
                // A key of four characters or fewer gives just "****", so none of its characters
                // reach the file. Longer keys get the W0 part appended after the mask.
                String keyHint = trimmedKey.length() == 0 ? ""
                        : trimmedKey.length() <= 4 ? "****" : "****".concat(q3.o_2.W0(trimmedKey));
                jsonPair = new kotlin.Pair(Boolean.TRUE, keyHint);
            } else if (selectedProvider != null) {
                // An entry with a stored key may keep it only if hasSameHost holds between its old
                // baseUrl and the validated new one. Otherwise the save fails and the key must be
                // supplied again.
                if (selectedProvider.apiKeyConfigured
                        && !StoreCompanion.hasSameHost(Companion, selectedProvider.baseUrl, strValidateUrl)) {
                    throw new IllegalArgumentException(
                            "\u4fee\u6539\u63a5\u53e3\u5730\u5740\u57df\u540d\u65f6\u8bf7\u91cd\u65b0\u8f93\u5165 API Key");
                }
                jsonPair = new kotlin.Pair(Boolean.valueOf(selectedProvider.apiKeyConfigured), selectedProvider.apiKeyHint);
            } else {
                jsonPair = new kotlin.Pair(Boolean.FALSE, "");
            }
            boolean zBooleanValue = ((Boolean) jsonPair.getFirst()).booleanValue();
            String apiKeyHint = (String) jsonPair.getSecond();
            ModelInfo selectedProvider2 = ModelInfo.copy(anyData, strNormalizeProviderId, providerName, protocolFromValue.value,
                    strValidateUrl, zBooleanValue, apiKeyHint, defaultModel,
                    V2.l_2.L0(linkedHashSet), false, source, 7684);
            // The found entry is replaced in place, keeping its position; a new entry is appended
            // at the end.
            ArrayList updatedProviders = V2.l_2.M0(mediaCatalogSnapshotLoadStore.providers);
            if (i >= 0) {
                updatedProviders.set(i, selectedProvider2);
            } else {
                updatedProviders.add(selectedProvider2);
            }
            // An entry flagged isDefault always takes its category. An enabled entry takes the
            // category only when the current default is null or E0 holds for it. A disabled entry
            // that is the current default sets it to null. Example with default "a": saving
            // enabled "b" leaves "a", saving "a" disabled sets null, and saving "b" with isDefault
            // makes "b" the default.
            LinkedHashMap map = new LinkedHashMap(mediaCatalogSnapshotLoadStore.defaults);
            String currentDefault = (String) map.get(selectedProvider2.category);
            if (!selectedProvider2.isDefault) {
                if (!selectedProvider2.enabled || currentDefault != null
                        && !q3.o_2.E0(currentDefault)) {
                    if (currentDefault != null && currentDefault.equals(strNormalizeProviderId)
                            && !selectedProvider2.enabled) {
                        map.put(selectedProvider2.category, null);
                    }
                } else {
                    map.put(selectedProvider2.category, strNormalizeProviderId);
                }
            } else {
                map.put(selectedProvider2.category, strNormalizeProviderId);
            }
            // writeStore recomputes every provider's default flag from the new defaults map before
            // serializing.
            writeStore(MediaCatalogSnapshot.copy(mediaCatalogSnapshotLoadStore, map, updatedProviders, 1));
            // Reading back returns the entry as stored, with its recomputed default flag. If no
            // match is found, for instance when loadStore falls back to the default catalog, the
            // in-memory entry is returned instead.
            Iterator it2 = loadStore().providers.iterator();
            Object found;
            while (true) {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                found = it2.next();
                if (i3.j_2.a(((ModelInfo) found).id, strNormalizeProviderId)) {
                    break;
                }
            }
            ModelInfo selectedProvider3 = (ModelInfo) found;
            if (selectedProvider3 != null) {
                selectedProvider2 = selectedProvider3;
            }
            return selectedProvider2;
        }
    }

    /**
     * Serializes the snapshot to JSON and replaces the namespace file through a temporary file in
     * the same directory. It is not synchronized; saveProvider calls it under lock. Any Throwable
     * is rethrown as is through sneakyThrow, so callers can receive an IOException that this
     * method does not declare.
     */
    public final void writeStore(MediaCatalogSnapshot snapshot) {
        try {
            MediaCatalogSnapshot mediaCatalogSnapshotMarkConfiguredKeys;
            File storeFile = getStoreFile();
            if (storeFile == null) {
                throw new IllegalStateException("Media provider storage namespace is not configured");
            }
            mediaCatalogSnapshotMarkConfiguredKeys = markConfiguredKeys(snapshot);
            File parentFile = storeFile.getParentFile();
            // Only a newly created parent directory is passed to secureDirectory; an existing one
            // is left as it is.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
                oauth.JsonFields.secureDirectory(parentFile);
            }
            // A symlink at the store path aborts with IOException before anything is written.
            if (Files.isSymbolicLink(storeFile.toPath())) {
                throw new IOException("Refusing to write media provider store through symlink");
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            JsonPrimitive element =
                    G3.h_2.b(mediaCatalogSnapshotMarkConfiguredKeys.schemaVersion);
            i3.j_2.e(element, "element");
            linkedHashMap.put("schema_version", element);
            // Every OutputKind key is written, with JSON null where there is no usable default, so
            // the defaults object always lists all categories.
            LinkedHashMap defaults = new LinkedHashMap();
            kotlin.enums.EnumEntries entries = OutputKind.entries;
            entries.getClass();
            D3.i_2 iterator = new D3.i_2(5, entries);
            while (iterator.hasNext()) {
                OutputKind category = (OutputKind) iterator.next();
                String defaultId = (String) mediaCatalogSnapshotMarkConfiguredKeys.defaults.get(category);
                if (defaultId != null && !q3.o_2.E0(defaultId)) {
                    String categoryKey = category.key;
                    JsonPrimitive element2 = G3.h_2.c(defaultId);
                    i3.j_2.e(element2, "element");
                    defaults.put(categoryKey, element2);
                } else {
                    String categoryKey = category.key;
                    JsonNull jsonNull = JsonNull.INSTANCE;
                    i3.j_2.e(jsonNull, "element");
                    defaults.put(categoryKey, jsonNull);
                }
            }
            linkedHashMap.put("defaults", new JsonObject(defaults));
            ArrayList arrayList = new ArrayList();
            // Each provider becomes one object whose keys mirror its fields. headers and
            // protocol_config are written as objects with string values.
            for (ModelInfo modelInfo : (List<ModelInfo>) mediaCatalogSnapshotMarkConfiguredKeys.providers) {
                modelInfo.getClass();
                G3.q_2 builder = new G3.q_2(0);
                T3.l_2.p0(builder, "id", modelInfo.id);
                T3.l_2.p0(builder, "name", modelInfo.name);
                T3.l_2.p0(builder, "category", modelInfo.category.key);
                T3.l_2.p0(builder, "protocol", modelInfo.protocol);
                T3.l_2.p0(builder, "base_url", modelInfo.baseUrl);
                builder.d("api_key_configured", G3.h_2.a(modelInfo.apiKeyConfigured));
                T3.l_2.p0(builder, "api_key_hint", modelInfo.apiKeyHint);
                T3.l_2.p0(builder, "default_model", modelInfo.defaultModel);
                ArrayList models = new ArrayList();
                Iterator it = modelInfo.models.iterator();
                while (it.hasNext()) {
                    JsonPrimitive element3 = G3.h_2.c((String) it.next());
                    i3.j_2.e(element3, "element");
                    models.add(element3);
                }
                builder.d("models", new JsonArray(models));
                LinkedHashMap headers = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) (Set) modelInfo.headers.entrySet()) {
                    String headerName = (String) entry.getKey();
                    String headerValue = (String) entry.getValue();
                    i3.j_2.e(headerName, "key");
                    JsonPrimitive element4 = G3.h_2.c(headerValue);
                    i3.j_2.e(element4, "element");
                    headers.put(headerName, element4);
                }
                builder.d("headers", new JsonObject(headers));
                LinkedHashMap protocolConfig = new LinkedHashMap();
                for (Map.Entry entry2 : (Set<Map.Entry>) (Set) modelInfo.protocolConfig.entrySet()) {
                    String configKey = (String) entry2.getKey();
                    String configValue = (String) entry2.getValue();
                    i3.j_2.e(configKey, "key");
                    JsonPrimitive element5 = G3.h_2.c(configValue);
                    i3.j_2.e(element5, "element");
                    protocolConfig.put(configKey, element5);
                }
                builder.d("protocol_config", new JsonObject(protocolConfig));
                builder.d("enabled", G3.h_2.a(modelInfo.enabled));
                builder.d("is_default", G3.h_2.a(modelInfo.isDefault));
                T3.l_2.p0(builder, "source", modelInfo.source);
                arrayList.add(builder.b());
            }
            linkedHashMap.put("providers", new JsonArray(arrayList));
            byte[] bytes = new JsonObject(linkedHashMap).toString().getBytes(q3.a_2.a);
            i3.j_2.d(bytes, "getBytes(...)");
            // This is the same 2097152-byte cap as in loadStore, checked on the encoded bytes, so
            // a file written here is never one loadStore rejects for size.
            if (bytes.length > 2097152) {
                throw new IOException("Media provider store exceeds maximum size (2097152 bytes)");
            }
            File parentFile2 = parentFile == null ? new File(".") : parentFile;
            StringBuilder o = new StringBuilder(".");
            o.append(storeFile.getName());
            o.append(".tmp.");
            o.append(UUID.randomUUID());
            // The temp name starts with '.' and combines the store name with a random UUID, e.g.
            // ".providers_work.json.tmp.<uuid>". Two writers therefore never share a temp file,
            // and the move stays within one directory.
            File file = new File(parentFile2, o.toString());
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(bytes);
                } catch (Throwable th) {
                    j0.c_2.q(fileOutputStream, th);
                    throw th;
                }
                j0.c_2.q(fileOutputStream, null);
                // secureFile runs on the temp file before it takes the store's name, and again on
                // the store file after the move.
                oauth.JsonFields.secureFile(file);
                try {
                    // ATOMIC_MOVE is tried first so that readers see either the old file or the
                    // new one. If that move throws for any reason, a plain replacing move is
                    // attempted.
                    Files.move(file.toPath(), storeFile.toPath(),
                            new StandardCopyOption[]{
                                    StandardCopyOption.REPLACE_EXISTING,
                                    StandardCopyOption.ATOMIC_MOVE
                            });
                } catch (Exception unused) {
                    Files.move(file.toPath(), storeFile.toPath(),
                            new StandardCopyOption[]{StandardCopyOption.REPLACE_EXISTING});
                }
                oauth.JsonFields.secureFile(storeFile);
            } finally {
                // After a successful move the temp file no longer exists, so this only removes a
                // leftover after a failed write or move.
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
