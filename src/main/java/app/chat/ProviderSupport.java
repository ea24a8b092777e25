/*
 * Holds provider-form constants and the helpers that fill, validate and convert a model-provider
 * form. showProviderDialog creates thirteen value holders, hands them with the callbacks to
 * ProviderSettingsSheet, and gives the object composer.t() returns a StudioRunner holding its
 * arguments. populateForm fills those holders from a DeviceModelProvider or with defaults.
 * validateAndProbe reads them back, checks headers, base URL and credentials, then sends a JSON
 * probe through onProbe with a ModelFetchHandler for the reply. The other helpers check model ids,
 * mask keys, map protocol ids to labels, read max_output_tokens and build a
 * DirectLlmProviderConfig.
 */
package app.chat;

import K1.DirectLlmProviderConfig;
import oauth.CredentialPollLambda;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Provider settings constants, validation helpers and the provider dialog. */
public abstract class ProviderSupport {
    /**
     * The pattern text requires a letter or digit first, then up to 199 letters, digits, '.', '_',
     * ':', '/' or '-', so ids run from 1 to 200 characters.
     */
    public static final q3.m_2 resourceIdPattern = new q3.m_2("^[A-Za-z0-9][A-Za-z0-9._:/-]{0,199}$");
    /**
     * Same shape as resourceIdPattern but without ':' and '/', and capped at 64 characters in
     * total.
     */
    public static final q3.m_2 slugPattern = new q3.m_2("^[A-Za-z0-9][A-Za-z0-9._-]{0,63}$");
    /**
     * Allows 1 to 128 characters from the listed token set of letters, digits and punctuation,
     * with no spaces or colons.
     */
    public static final q3.m_2 headerNamePattern = new q3.m_2("^[!#$%&'*+\\-.^_`|~0-9A-Za-z]{1,128}$");
    /**
     * Entries are lowercase and Set.contains compares exactly, so "Host" does not match "host".
     */
    public static final Set restrictedHeaderNames = V2.C_2.o1(new String[]{"host", "content-length", "transfer-encoding",
            "connection", "keep-alive", "upgrade", "proxy-authorization", "proxy-connection", "te", "trailer", "cookie"});
    /**
     * isValidModelId rejects any id listed here even when it matches resourceIdPattern.
     */
    public static final Set mediaOnlyModelIds = V2.C_2.o1(new String[]{"qwen-image", "qwen-edit", "wan-video", "yue-music",
            "yue2-music"});
    /**
     * Each pair holds a protocol id and its display label; list order is kept, and protocolLabel
     * takes the first pair whose id matches.
     */
    public static final List protocolOptions = V2.m_2.g0(new kotlin.Pair[]{
            new kotlin.Pair("openai_chat", "OpenAI Chat (/v1/chat/completions)"),
            new kotlin.Pair("openai_responses", "OpenAI Responses (/v1/responses)"),
            new kotlin.Pair("anthropic_messages", "Anthropic Messages (/v1/messages)"),
            new kotlin.Pair("gemini", "Google Gemini (/v1beta/models)"),
            new kotlin.Pair("ollama", "Ollama (/v1/chat/completions + /api/tags)")});
    /**
     * Maps each listed provider error code to its display text.
     */
    public static final Map errorMessages = V2.A_2.V(new kotlin.Pair("ephemeral_ssrf_blocked",
            "\u8be5\u5730\u5740\u662f\u672c\u673a / \u5c40\u57df\u7f51 / \u5185\u7f51\u5730\u5740\uff0c\u670d\u52a1\u5668\u4ee3\u53d1\u8bf7\u6c42\u65e0\u6cd5\u8bbf\u95ee\uff1b\u8bf7\u586b\u5199 Mac Studio \u53ef\u8bbf\u95ee\u7684\u516c\u7f51 HTTPS \u5730\u5740"),
            new kotlin.Pair("provider_dns_resolution_failed",
            "\u57df\u540d\u65e0\u6cd5\u89e3\u6790\uff0c\u8bf7\u68c0\u67e5\u63a5\u53e3\u5730\u5740"),
            new kotlin.Pair("provider_base_url_invalid",
            "\u63a5\u53e3\u5730\u5740\u683c\u5f0f\u65e0\u6548\uff08\u9700\u4ee5 http:// \u6216 https:// \u5f00\u5934\uff09"),
            new kotlin.Pair("provider_connection_failed", "\u65e0\u6cd5\u8fde\u63a5\u5230\u63d0\u4f9b\u5546\u63a5\u53e3"),
            new kotlin.Pair("provider_auth_failed", "API Key \u6216\u8ba4\u8bc1\u8bf7\u6c42\u5934\u88ab\u62d2\u7edd"),
            new kotlin.Pair("provider_upstream_unavailable", "\u63d0\u4f9b\u5546\u63a5\u53e3\u6682\u65f6\u4e0d\u53ef\u7528"),
            new kotlin.Pair("provider_fetch_models_failed", "\u62c9\u53d6\u6a21\u578b\u5217\u8868\u5931\u8d25"),
            new kotlin.Pair("provider_invalid_models_response",
            "\u63d0\u4f9b\u5546\u8fd4\u56de\u7684\u6a21\u578b\u5217\u8868\u683c\u5f0f\u65e0\u6548"),
            new kotlin.Pair("provider_api_key_required", "\u5f53\u524d\u534f\u8bae\u9700\u8981\u586b\u5199 API Key"),
            new kotlin.Pair("invalid_provider_headers", "\u81ea\u5b9a\u4e49\u8bf7\u6c42\u5934\u65e0\u6548"),
            new kotlin.Pair("invalid_provider_protocol", "\u534f\u8bae\u7c7b\u578b\u65e0\u6548"));

    public static final void showProviderDialog(DeviceModelProviderDoc doc, h3.a_2 onDismiss, h3.c_2 onSave,
            h3.f_2 onProbe, boolean isDraft, boolean includeModels, G.p_2 composer, int changed) {
        i3.j_2.e(doc, "doc");
        i3.j_2.e(onDismiss, "onDismiss");
        i3.j_2.e(onSave, "onSave");
        i3.j_2.e(onProbe, "onProbe");
        composer.W(119312901);
        int dirty;
        // Each parameter owns a bit group in changed: doc 0x6, onDismiss 0x30, onSave 0x180,
        // onProbe 0xc00, isDraft 0x6000 and includeModels 0x30000. A group is filled only when it
        // is zero, taking the higher or lower of its two codes from the composer.h or composer.g
        // result.
        if ((changed & 6) == 0) {
            dirty = (composer.h(doc) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSave) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onProbe) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(isDraft) ? 16384 : 8192;
        }
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.g(includeModels) ? 131072 : 65536) : dirty;
        // 0x12493 masks the low bit plus the lower code of every group. The sum
        // 2+16+128+1024+8192+65536 = 74898 matches only when every parameter carries its lower
        // code and the low bit is clear. In that case, if composer.B() is also true, composer.P()
        // runs instead of building the sheet.
        if ((dirtyAll & 0x12493) == 74898 && composer.B()) {
            composer.P();
        } else {
            composer.U(-735227892);
            Object cachedMessage = composer.K();
            G.W_2 empty = G.l_2.a;
            G.W_2 policy = G.W_2.g;
            // Every holder below follows this pattern. A new holder with the given initial value
            // is created and passed to composer.e0 only when the looked-up object equals the
            // sentinel G.l_2.a; otherwise the looked-up object is used as is.
            if (cachedMessage == empty) {
                cachedMessage = G.d_2.L(null, policy);
                composer.e0(cachedMessage);
            }
            G.c0_2 validationMessage = (G.c0_2) cachedMessage;
            Object cachedDiscovered = A.m_2.d(composer, false, -735225652);
            if (cachedDiscovered == empty) {
                cachedDiscovered = G.d_2.L(null, policy);
                composer.e0(cachedDiscovered);
            }
            G.c0_2 discoveredModels = (G.c0_2) cachedDiscovered;
            Object cachedProbeMessage = A.m_2.d(composer, false, -735223775);
            if (cachedProbeMessage == empty) {
                cachedProbeMessage = G.d_2.L("", policy);
                composer.e0(cachedProbeMessage);
            }
            G.c0_2 probeMessage = (G.c0_2) cachedProbeMessage;
            Object cachedProtocol = A.m_2.d(composer, false, -735222100);
            if (cachedProtocol == empty) {
                // protocol starts at "openai_chat" and enabled at true. Base URL, API key, headers
                // and probe message start as "", the model lists start empty, and the remaining
                // holders start null or false.
                cachedProtocol = G.d_2.L("openai_chat", policy);
                composer.e0(cachedProtocol);
            }
            G.c0_2 protocol = (G.c0_2) cachedProtocol;
            Object cachedDropdown = A.m_2.d(composer, false, -735219964);
            if (cachedDropdown == empty) {
                cachedDropdown = G.d_2.L(Boolean.FALSE, policy);
                composer.e0(cachedDropdown);
            }
            G.c0_2 protocolDropdownExpanded = (G.c0_2) cachedDropdown;
            Object cachedBaseUrl = A.m_2.d(composer, false, -735218239);
            if (cachedBaseUrl == empty) {
                cachedBaseUrl = G.d_2.L("", policy);
                composer.e0(cachedBaseUrl);
            }
            G.c0_2 baseUrl = (G.c0_2) cachedBaseUrl;
            Object cachedApiKey = A.m_2.d(composer, false, -735216639);
            if (cachedApiKey == empty) {
                cachedApiKey = G.d_2.L("", policy);
                composer.e0(cachedApiKey);
            }
            G.c0_2 apiKey = (G.c0_2) cachedApiKey;
            Object cachedHeaders = A.m_2.d(composer, false, -735214879);
            if (cachedHeaders == empty) {
                cachedHeaders = G.d_2.L("", policy);
                composer.e0(cachedHeaders);
            }
            G.c0_2 customHeadersText = (G.c0_2) cachedHeaders;
            Object cachedEnabled = A.m_2.d(composer, false, -735213245);
            if (cachedEnabled == empty) {
                cachedEnabled = G.d_2.L(Boolean.TRUE, policy);
                composer.e0(cachedEnabled);
            }
            G.c0_2 enabled = (G.c0_2) cachedEnabled;
            Object cachedModels = A.m_2.d(composer, false, -735211385);
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            if (cachedModels == empty) {
                cachedModels = G.d_2.L(emptyList, policy);
                composer.e0(cachedModels);
            }
            G.c0_2 sheetModels = (G.c0_2) cachedModels;
            Object cachedRemoteModels = A.m_2.d(composer, false, -735208441);
            if (cachedRemoteModels == empty) {
                cachedRemoteModels = G.d_2.L(emptyList, policy);
                composer.e0(cachedRemoteModels);
            }
            G.c0_2 sheetRemoteModels = (G.c0_2) cachedRemoteModels;
            Object cachedEditingId = A.m_2.d(composer, false, -735205524);
            if (cachedEditingId == empty) {
                cachedEditingId = G.d_2.L(null, policy);
                composer.e0(cachedEditingId);
            }
            G.c0_2 editingProviderId = (G.c0_2) cachedEditingId;
            Object cachedProbing = A.m_2.d(composer, false, -735203484);
            if (cachedProbing == empty) {
                cachedProbing = G.d_2.L(Boolean.FALSE, policy);
                composer.e0(cachedProbing);
            }
            G.c0_2 probing = (G.c0_2) cachedProbing;
            composer.p(false);
            // All thirteen holders and the callbacks go to one ProviderSettingsSheet. dirtyAll >>
            // 3 & 0xe moves onDismiss's 0x30 bits down to 0x6; for example, 32 becomes 4.
            D.x1_2.a(onDismiss, null, null, 0.0F, null, ((D.Y_2) composer.k(D.a0_2.a)).p, 0L, 0.0F, 0L, null, null, null,
                    O.f_2.b(-1725788382,
                    new ProviderSettingsSheet(isDraft, includeModels, doc, onSave, discoveredModels, sheetRemoteModels,
                    editingProviderId, validationMessage, probeMessage, protocol, baseUrl, apiKey, customHeadersText,
                    enabled, sheetModels, protocolDropdownExpanded, onProbe, probing), composer),
                    composer, dirtyAll >> 3 & 0xe, 384, 4062);
        }
        // When composer.t() returns non-null, its d field gets a StudioRunner holding the original
        // arguments, including the unmodified changed value rather than dirtyAll.
        G.s0_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new StudioRunner(doc, onDismiss, onSave, onProbe, isDraft, includeModels, changed);
        }
    }

    /**
     * These readers cast the holder's value unchecked. readFlag also unboxes it, so a null value
     * throws NullPointerException and a value of another type throws ClassCastException.
     */
    public static final boolean readFlag(G.c0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final String readBaseUrl(G.c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readProtocol(G.c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readApiKey(G.c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readModelName(G.c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readTestModel(G.c0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Messages and discovered models are cleared in both branches. A null provider resets the form
     * to a new entry with id "__new__", protocol "openai_chat", enabled true and no models.
     */
    public static final void populateForm(G.c0_2 validationMessage, G.c0_2 discoveredModels, G.c0_2 probeMessage,
            G.c0_2 providerId, G.c0_2 name, G.c0_2 protocol, G.c0_2 baseUrl, G.c0_2 apiKey,
            G.c0_2 customHeadersText, G.c0_2 enabled, G.c0_2 models, DeviceModelProvider provider) {
        validationMessage.setValue(null);
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        discoveredModels.setValue(emptyList);
        probeMessage.setValue(null);
        if (provider != null) {
            providerId.setValue(provider.id);
            name.setValue(provider.name);
            protocol.setValue(provider.protocol);
            baseUrl.setValue(provider.baseUrl);
            apiKey.setValue(provider.apiKey);
            customHeadersText.setValue(V2.l_2.z0((Iterable) provider.customHeaders.entrySet(), "\n", null, null,
                    new ChatLambda(29), 30));
            enabled.setValue(provider.enabled);
            models.setValue(provider.models);
        } else {
            providerId.setValue("__new__");
            name.setValue("");
            protocol.setValue("openai_chat");
            baseUrl.setValue("");
            apiKey.setValue("");
            customHeadersText.setValue("");
            enabled.setValue(Boolean.TRUE);
            models.setValue(emptyList);
        }
    }

    /**
     * Checks run in order and stop at the first failure, each writing its reason to
     * validationMessage: header parsing, q3.o_2.E0 on the base URL, the draft-only URL check, then
     * the credential rule. Only when all of them pass is probing set and onProbe called.
     */
    public static final void validateAndProbe(boolean isDraft, h3.f_2 onProbe, G.c0_2 customHeadersText,
            G.c0_2 validationMessage, G.c0_2 baseUrlText, G.c0_2 protocol, G.c0_2 apiKey, G.c0_2 probing,
            G.c0_2 sheetModels, G.c0_2 discoveredModels, boolean includeModels) {
        Object headersResult;
        try {
            ProviderConfigCodec companion = ChatRepository.Companion;
            String value = (String) customHeadersText.getValue();
            companion.getClass();
            headersResult = ProviderConfigCodec.parseHeaders(value);
        } catch (Throwable error) {
            headersResult = kotlin.ResultKt.createFailure(error);
        }
        Throwable headersError = U2.n_2.a(headersResult);
        // On a parse failure the exception's own message is shown, so its wording comes from
        // ProviderConfigCodec.parseHeaders.
        if (headersError == null) {
            Map headers = (Map) headersResult;
            String baseUrl = q3.o_2.X0((String) baseUrlText.getValue()).toString();
            if (q3.o_2.E0(baseUrl)) {
                validationMessage.setValue("\u8bf7\u5148\u586b\u5199\u63a5\u53e3\u5730\u5740");
            } else {
                // Only drafts have their base URL checked by CredentialPollLambda. Any exception from
                // it blocks the probe.
                if (isDraft) {
                    Object guardResult;
                    try {
                        Set blockedHosts = CredentialPollLambda.defaultBlockedHosts;
                        CredentialPollLambda.checkUrlString(baseUrl, kotlin.collections.EmptySet.INSTANCE);
                        guardResult = kotlin.Unit.INSTANCE;
                    } catch (Throwable error) {
                        guardResult = kotlin.ResultKt.createFailure(error);
                    }
                    if (U2.n_2.a(guardResult) != null) {
                        validationMessage.setValue("\u4ec5\u672c\u5730 API \u6a21\u5f0f\u4e0b\u4e0d\u53ef\u6307\u5411 Acme \u4e91\u7aef\u57df\u540d");
                        return;
                    }
                }
                // This is the same rule as needsCredentials. The probe is sent for any protocol
                // other than "anthropic_messages" and "gemini"; for those two it also needs an API
                // key for which E0 is false, or at least one custom header.
                if (!i3.j_2.a((String) protocol.getValue(), "anthropic_messages")
                        && !i3.j_2.a((String) protocol.getValue(), "gemini") || !q3.o_2.E0((String) apiKey.getValue())
                        || !headers.isEmpty()) {
                    // probing is set true before onProbe is called, and it is handed to
                    // ModelFetchHandler together with discoveredModels, includeModels and
                    // validationMessage.
                    probing.setValue(Boolean.TRUE);
                    validationMessage.setValue(includeModels ? "\u6b63\u5728\u62c9\u53d6\u6a21\u578b\u5217\u8868\u2026"
                            : "\u6b63\u5728\u6d4b\u8bd5\u8fde\u63a5\u2026");
                    JsonPrimitive protocolValue = AuthJsonKt.jsonString((String) protocol.getValue());
                    kotlin.Pair protocolPair = new kotlin.Pair("protocol", protocolValue);
                    JsonPrimitive baseUrlValue = G3.h_2.c(baseUrl);
                    kotlin.Pair baseUrlPair = new kotlin.Pair("base_url", baseUrlValue);
                    // The API key is sent as the string q3.o_2.X0 yields for it, while base_url
                    // carries the same value that was checked above.
                    JsonPrimitive apiKeyValue = AuthJsonKt.jsonString(q3.o_2.X0((String) apiKey.getValue()).toString());
                    kotlin.Pair apiKeyPair = new kotlin.Pair("api_key", apiKeyValue);
                    Map headerValues = new LinkedHashMap<>(V2.A_2.T(headers.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        headerValues.put(entry.getKey(), AuthJsonKt.jsonString((String) entry.getValue()));
                    }
                    JsonObject customHeadersJson = new JsonObject(headerValues);
                    kotlin.Pair customHeadersPair = new kotlin.Pair("custom_headers", customHeadersJson);
                    // test_model comes from the element V2.l_2.v0 picks from sheetModels. It stays
                    // null when there is no element, when its upstreamModel is null, or when E0
                    // holds for that upstreamModel.
                    DeviceConfiguredModel defaultModel = (DeviceConfiguredModel) V2.l_2.v0((List) sheetModels.getValue());
                    JsonPrimitive testModel = null;
                    if (defaultModel != null) {
                        String upstreamModel = defaultModel.upstreamModel;
                        if (upstreamModel != null) {
                            if (q3.o_2.E0(upstreamModel)) {
                                upstreamModel = null;
                            }
                            if (upstreamModel != null) {
                                testModel = G3.h_2.c(upstreamModel);
                            }
                        }
                    }
                    onProbe.d(AuthJsonKt.jsonObjectOf(protocolPair, baseUrlPair, apiKeyPair, customHeadersPair,
                            new kotlin.Pair("test_model", testModel)), includeModels,
                            new ModelFetchHandler(probing, discoveredModels, includeModels, validationMessage));
                } else {
                    validationMessage.setValue("\u8bf7\u5148\u586b\u5199 API Key \u6216\u81ea\u5b9a\u4e49\u8bf7\u6c42\u5934");
                }
            }
        } else {
            validationMessage.setValue(headersError.getMessage());
        }
    }

    /**
     * Returns false only for "anthropic_messages" or "gemini" with an API key for which E0 holds
     * and no custom headers. For example, "gemini" with one header gives true, and "openai_chat"
     * gives true even without a key.
     */
    public static final boolean needsCredentials(DeviceModelProvider provider) {
        String protocol = provider.protocol;
        return !i3.j_2.a(protocol, "anthropic_messages") && !i3.j_2.a(protocol, "gemini")
                || !q3.o_2.E0(provider.apiKey) || !provider.customHeaders.isEmpty();
    }

    /**
     * There are three cases. When E0 holds, a fixed notice is returned; keys of up to 8 characters
     * become four bullets only; longer keys, such as a 9-character one, keep what q3.o_2.V0(4, …)
     * and W0 return, with four bullets between them.
     */
    public static final String maskApiKey(String apiKey) {
        return q3.o_2.E0(apiKey) ? "\u672a\u8bbe\u7f6e"
                : apiKey.length() <= 8 ? "\u2022\u2022\u2022\u2022"
                : A.m_2.r(q3.o_2.V0(4, apiKey), "\u2022\u2022\u2022\u2022", q3.o_2.W0(apiKey));
    }

    public static final List getProtocolOptions() {
        return protocolOptions;
    }

    /**
     * Rejects null, any id in mediaOnlyModelIds, any id for which q3.o_2.t0 with ".." is true, and
     * any id not matching resourceIdPattern. For example, "qwen-image" fails even though the
     * pattern accepts it.
     */
    public static final boolean isValidModelId(String modelId) {
        return modelId != null && !mediaOnlyModelIds.contains(modelId) && !q3.o_2.t0(modelId, "..", false)
                && resourceIdPattern.b(modelId);
    }

    // Absent or non-numeric values fall back to 16384; JSON null or 0 yields null.
    public static Long readMaxOutputTokens(JsonObject raw) {
        // An object or array also gives 16384 because it is not a JsonPrimitive. A non-zero number
        // such as 4096 returns at once, while 0 falls through to the shared tokens = null.
        JsonElement element = (JsonElement) raw.get("max_output_tokens");
        Long tokens;
        if (element == null) {
            tokens = 16384L;
        } else {
            if (!(element instanceof JsonNull)) {
                JsonPrimitive primitive;
                if (element instanceof JsonPrimitive) {
                    primitive = (JsonPrimitive) element;
                } else {
                    primitive = null;
                }
                if (primitive == null) {
                    return 16384L;
                }
                tokens = G3.h_2.h(primitive);
                if (tokens == null) {
                    return 16384L;
                }
                if (tokens.longValue() != 0L) {
                    return tokens;
                }
            }
            tokens = null;
        }
        return tokens;
    }

    public static final String protocolLabel(String protocol) {
        Object match;
        i3.j_2.e(protocol, "protocol");
        // Linear scan for the first pair whose id equals protocol. An unknown id such as "custom"
        // gets the fixed fallback label, and so would a matching pair with a null label.
        Iterator iterator = protocolOptions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object element = iterator.next();
            if (i3.j_2.a(((kotlin.Pair) element).getFirst(), protocol)) {
                match = element;
                break;
            }
        }
        kotlin.Pair option = (kotlin.Pair) match;
        if (option != null) {
            String label = (String) option.getSecond();
            if (label != null) {
                return label;
            }
        }
        return "\u81ea\u5b9a\u4e49\u63a5\u53e3";
    }

    public static final DirectLlmProviderConfig toProviderConfig(DeviceModelProvider provider, Long selectedMaxOutputTokens) {
        // The int cast keeps the low 32 bits, so a Long above Integer.MAX_VALUE wraps: 2147483648
        // becomes -2147483648 and 4294967296 becomes 0. A null selection stays null.
        Integer maxOutputTokens = selectedMaxOutputTokens != null
                ? Integer.valueOf((int) selectedMaxOutputTokens.longValue()) : null;
        Map customHeaders = provider.customHeaders;
        String id = provider.id;
        String name = provider.name;
        String protocol = provider.protocol;
        String baseUrl = provider.baseUrl;
        String apiKey = provider.apiKey;
        return new DirectLlmProviderConfig(id, name, protocol, baseUrl, apiKey, customHeaders, maxOutputTokens);
    }
}
