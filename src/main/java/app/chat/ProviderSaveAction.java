/*
 * Validates a provider form held in captured states and, if every check passes, writes the
 * resulting provider document through $store. The checks run in a fixed order: header JSON, name,
 * URL, the local-only URL restriction, the key-or-header rule, the model list and then the
 * sanitized provider. The first failure writes a message into $messageState and returns without
 * calling $store or touching $busyState. On success the provider replaces its old entry or joins
 * the list, a missing default model id is filled in, and the sanitized document is stored before
 * $busyState is reset to null.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oauth.CredentialPollLambda;

// Save the provider: validate name/URL/headers/API key/models, slugify an
// id that avoids collisions, update the document, and persist it.
public final class ProviderSaveAction implements h3.a_2 {
    public final G.c0_2 $nameState;
    public final G.c0_2 $modelsState;
    /**
     * When true, the URL must pass CredentialPollLambda.checkUrlString before anything is saved.
     */
    public final boolean $localOnlyApi;
    public final G.c0_2 $messageState;
    public final G.c0_2 $urlState;
    public final G.c0_2 $busyState;
    public final G.c0_2 $enabledState;
    public final DeviceModelProviderDoc $config;
    public final G.c0_2 $protocolState;
    public final G.c0_2 $jsonState;
    /**
     * Null when adding a provider. When non-null, the provider is being edited, so its id is kept
     * and its list entry is replaced.
     */
    public final DeviceModelProvider $existing;
    public final G.c0_2 $keyState;
    public final h3.c_2 $store;

    public ProviderSaveAction(boolean z, DeviceModelProvider providerEntry, DeviceModelProviderDoc deviceModelProviderDoc, h3.c_2 function1, G.c0_2 mutableState, G.c0_2 mutableState2, G.c0_2 mutableState3, G.c0_2 mutableState4, G.c0_2 mutableState5, G.c0_2 mutableState6, G.c0_2 mutableState7, G.c0_2 mutableState8, G.c0_2 mutableState9) {
        this.$localOnlyApi = z;
        this.$existing = providerEntry;
        this.$config = deviceModelProviderDoc;
        this.$store = function1;
        this.$jsonState = mutableState;
        this.$messageState = mutableState2;
        this.$nameState = mutableState3;
        this.$urlState = mutableState4;
        this.$protocolState = mutableState5;
        this.$keyState = mutableState6;
        this.$modelsState = mutableState7;
        this.$enabledState = mutableState8;
        this.$busyState = mutableState9;
    }

    @Override
    public final Object a() {
        G.S0_2 jsonState = this.$jsonState;
        Object headersResult;
        // Header parsing runs first, and any throwable it raises is captured as a failure result,
        // so bad header JSON is reported as a message instead of propagating out of a().
        try {
            q3.m_2 pattern = ProviderSupport.resourceIdPattern;
            ProviderConfigCodec codec = ChatRepository.Companion;
            String json = (String) jsonState.getValue();
            codec.getClass();
            headersResult = ProviderConfigCodec.parseHeaders(json);
        } catch (Throwable th) {
            headersResult = kotlin.ResultKt.createFailure(th);
        }
        // U2.n_2.a yields the captured throwable or null. A non-null value skips every other
        // check, and its message, which may be null, is what gets shown.
        Throwable headersError = U2.n_2.a(headersResult);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        G.c0_2 mutableState2 = this.$messageState;

        if (headersError == null) {
            Map headers = (Map) headersResult;
            q3.m_2 pattern = ProviderSupport.resourceIdPattern;
            if (q3.o_2.E0((String) this.$nameState.getValue())) {
                mutableState2.setValue("\u8bf7\u586b\u5199\u540d\u79f0");
            } else {
                G.c0_2 mutableState3 = this.$urlState;
                // The X0 form of the URL, held as strTrim, is what is both validated and saved,
                // not the raw text.
                String strTrim = q3.o_2.X0((String) mutableState3.getValue()).toString();
                if (q3.o_2.E0(strTrim)) {
                    mutableState2.setValue("\u8bf7\u586b\u5199\u63a5\u53e3\u5730\u5740");
                } else {
                    if (this.$localOnlyApi) {
                        Object checkResult;
                        try {
                            Set cloudHosts = CredentialPollLambda.defaultBlockedHosts;
                            // The URL is checked against an empty host set, and any throw from the
                            // check counts as a rejection that blocks the save.
                            CredentialPollLambda.checkUrlString(strTrim, kotlin.collections.EmptySet.INSTANCE);
                            checkResult = unit;
                        } catch (Throwable th) {
                            checkResult = kotlin.ResultKt.createFailure(th);
                        }
                        if (U2.n_2.a(checkResult) != null) {
                            mutableState2.setValue("\u4ec5\u672c\u5730 API \u6a21\u5f0f\u4e0b\u4e0d\u53ef\u6307\u5411 Oria \u4e91\u7aef\u57df\u540d");
                            return unit;
                        }
                    }

                    String str = (String) this.$protocolState.getValue();
                    G.c0_2 mutableState4 = this.$keyState;
                    // The anthropic_messages and gemini protocols require credentials. With an
                    // E0-true key and an empty header map the save stops, while a non-blank key or
                    // a single custom header lets it continue; other protocols skip this rule.
                    if (i3.j_2.a(str, "anthropic_messages") || i3.j_2.a((String) this.$protocolState.getValue(), "gemini")) {
                        if (q3.o_2.E0((String) mutableState4.getValue()) && headers.isEmpty()) {
                            mutableState2.setValue("\u8bf7\u586b\u5199 API Key \u6216\u81ea\u5b9a\u4e49\u8ba4\u8bc1\u8bf7\u6c42\u5934");
                            return unit;
                        }
                    }

                    // Only models whose upstreamModel fails the E0 check are kept, and this
                    // filtered list is the one that gets saved. A list holding only blank rows
                    // therefore counts as empty.
                    List list = (List) this.$modelsState.getValue();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : list) {
                        if (!q3.o_2.E0(((DeviceConfiguredModel) obj).upstreamModel)) {
                            arrayList.add(obj);
                        }
                    }
                    if (arrayList.isEmpty()) {
                        mutableState2.setValue("\u8bf7\u81f3\u5c11\u6dfb\u52a0 1 \u4e2a\u6a21\u578b");
                        return unit;
                    }

                    DeviceModelProvider providerEntry2 = this.$existing;
                    // An edited provider keeps its id even if its name changed, while a new
                    // provider derives its id from toSlug of the X0 name.
                    String providerId = providerEntry2 != null ? providerEntry2.id : null;
                    if (providerId == null) {
                        ChatRepository.Companion.getClass();
                        providerId = ProviderConfigCodec.toSlug(q3.o_2.X0((String) this.$nameState.getValue()).toString());
                    }
                    // Collision handling applies only to new providers. With slug s and existing
                    // ids s and s-2, the first scan rewrites s to s-2 (suffix 3) and the rescan
                    // rewrites s-2 to s-3 (suffix 4). The third scan finds no match and stops, and
                    // an empty provider list keeps the slug unchanged.
                    if (providerEntry2 == null) {
                        DeviceModelProviderDoc deviceModelProviderDoc = this.$config;
                        int suffix = 2;
                        // Append -2, -3, ... until no other provider uses the id.
                        nextCandidate:
                        while (true) {
                            List providers = deviceModelProviderDoc.providers;
                            if (providers != null && providers.isEmpty()) {
                                break;
                            }
                            Iterator it = providers.iterator();
                            while (it.hasNext()) {
                                if (i3.j_2.a(((DeviceModelProvider) it.next()).id, providerId)) {
                                    ChatRepository.Companion.getClass();
                                    String slug = ProviderConfigCodec.toSlug(q3.o_2.X0((String) this.$nameState.getValue()).toString());
                                    StringBuilder sb = new StringBuilder(slug.length() + 5);
                                    sb.append(slug);
                                    sb.append('-');
                                    sb.append(suffix);
                                    providerId = sb.toString();
                                    suffix++;
                                    continue nextCandidate;
                                }
                            }
                            break;
                        }
                    }

                    ChatRepository.Companion.getClass();
                    // sanitizeProvider may drop models or reject the whole provider, so a null
                    // result, or one with no models left, is reported instead of saved.
                    DeviceModelProvider providerEntrySanitizeProvider = ProviderConfigCodec.sanitizeProvider(new DeviceModelProvider(providerId, q3.o_2.X0((String) this.$nameState.getValue()).toString(), (String) this.$protocolState.getValue(), strTrim, q3.o_2.X0((String) mutableState4.getValue()).toString(), headers, (Boolean) this.$enabledState.getValue(), arrayList));
                    if (providerEntrySanitizeProvider == null || providerEntrySanitizeProvider.models.isEmpty()) {
                        mutableState2.setValue("\u8bf7\u81f3\u5c11\u6dfb\u52a0 1 \u4e2a\u6709\u6548\u6a21\u578b\uff08\u4e0d\u542b\u7a7a\u683c\u6216\u63a7\u5236\u5b57\u7b26\uff09");
                        return unit;
                    }

                    DeviceModelProviderDoc deviceModelProviderDoc2 = this.$config;
                    ArrayList updatedProviders;
                    // Editing rebuilds the list in its original order and swaps only the entries
                    // whose id matches the existing provider. Adding combines the old list with
                    // the new entry through V2.l_2.D0.
                    if (providerEntry2 != null) {
                        Iterable iterable = deviceModelProviderDoc2.providers;
                        updatedProviders = new ArrayList(V2.n_2.l0(iterable, 10));
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            DeviceModelProvider providerEntry3 = (DeviceModelProvider) it2.next();
                            if (i3.j_2.a(providerEntry3.id, providerEntry2.id)) {
                                providerEntry3 = providerEntrySanitizeProvider;
                            }
                            updatedProviders.add(providerEntry3);
                        }
                    } else {
                        updatedProviders = V2.l_2.D0(deviceModelProviderDoc2.providers, providerEntrySanitizeProvider);
                    }

                    // A configured default model id is kept. Only when it is null does the model
                    // that V2.l_2.v0 picks from the sanitized list become the default, qualified
                    // with providerId.
                    String defaultModelId = this.$config.defaultModelId;
                    if (defaultModelId == null) {
                        DeviceConfiguredModel deviceConfiguredModel = (DeviceConfiguredModel) V2.l_2.v0(providerEntrySanitizeProvider.models);
                        if (deviceConfiguredModel != null) {
                            ChatRepository.Companion.getClass();
                            defaultModelId = ProviderConfigCodec.qualifyModelId(providerId, deviceConfiguredModel.upstreamModel);
                        } else {
                            defaultModelId = null;
                        }
                    }

                    ChatRepository.Companion.getClass();
                    // The copied document is sanitized as a whole before $store receives it.
                    // $busyState is cleared only on this success path, and every error branch
                    // leaves it unchanged.
                    this.$store.g(ProviderConfigCodec.sanitizeDocument(DeviceModelProviderDoc.copy(this.$config, 1, defaultModelId, updatedProviders, null, 8)));
                    this.$busyState.setValue(null);
                    return unit;
                }
            }
        } else {
            String message = headersError.getMessage();
            q3.m_2 pattern = ProviderSupport.resourceIdPattern;
            mutableState2.setValue(message);
        }
        return unit;
    }
}
