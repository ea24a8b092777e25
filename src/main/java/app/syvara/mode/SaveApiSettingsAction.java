/*
 * Validates the API settings form and saves it as a ModelInfo. invoke reads the name, URL, header
 * text and other fields from MutableState holders and checks them in a fixed order. It stops at
 * the first failure by writing a message to errorState and returning. Each check catches a throw
 * and turns it into a Result failure, so thrown and returned failures are handled alike. When all
 * checks pass, it builds the ModelInfo, hands it with the optional prompt to saveAction, and
 * clears errorState and statusState only if that save succeeds.
 */
package app.syvara.mode;

import app.chat.ChatRepository;
import app.chat.ProviderConfigCodec;

import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import collections.EmptyMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import lang.Result;
import kotlin.Unit;

import K1.ModelInfo;
import K1.OutputKind;
import K1.UrlValidator;

import oauth.CredentialPollLambda;

import runtime.MutableState;
import runtime.State;

import screens.ApiSettingsActions;

import text.TextUtils;

import app.auth.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SaveApiSettingsAction implements h3.Function0 {
    /**
     * When true, the validated URL must also pass CredentialPollLambda.checkUrlString with an
     * empty set, or saving is refused.
     */
    public final boolean isLocalOnly;
    /**
     * Entry being edited, or null for a new one. When present, its id, apiKeyConfigured,
     * apiKeyHint and isDefault are carried over.
     */
    public final ModelInfo existing;
    public final boolean allowCustom;
    public final ArrayList existingNames;
    public final kotlin.jvm.functions.Function2 saveAction;
    public final MutableState nameState;
    public final MutableState errorState;
    public final MutableState urlState;
    /**
     * Its text is what invoke parses as headers through ProviderConfigCodec.parseHeaders.
     */
    public final MutableState keyState;
    public final List models;
    public final MutableState providerState;
    public final MutableState idState;
    /**
     * Read twice by invoke: once trimmed as the default model, and once split into lines for the
     * models list.
     */
    public final MutableState baseUrlState;
    public final MutableState enabledState;
    public final MutableState promptState;
    public final MutableState statusState;

    public SaveApiSettingsAction(boolean bl, ModelInfo modelInfo, boolean bl2, ArrayList arrayList, kotlin.jvm.functions.Function2 function2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, List list, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.isLocalOnly = bl;
        this.existing = modelInfo;
        this.allowCustom = bl2;
        this.existingNames = arrayList;
        this.saveAction = function2;
        this.nameState = mutableState;
        this.errorState = mutableState2;
        this.urlState = mutableState3;
        this.keyState = mutableState4;
        this.models = list;
        this.providerState = mutableState5;
        this.idState = mutableState6;
        this.baseUrlState = mutableState7;
        this.enabledState = mutableState8;
        this.promptState = mutableState9;
        this.statusState = mutableState10;
    }

    @Override
    public final Object invoke() {
        // This initial true survives only for a new entry when allowCustom is false and
        // existingNames is empty; an edit takes the stored flag instead.
        boolean isDefault = true;
        State mutableState = this.urlState;
        State mutableState2 = this.keyState;
        String name = TextUtils.trim((String)this.nameState.getValue()).toString();
        // Whitespace-only names trim to empty and are rejected here, before any URL or header
        // check runs.
        boolean bl = name.length() == 0;
        MutableState mutableState3 = this.errorState;
        Unit unit = Unit.INSTANCE;
        if (bl) {
            mutableState3.setValue("\u8bf7\u586b\u5199\u540d\u79f0");
            return unit;
        }
        Object urlResult;
        try {
            urlResult = UrlValidator.validateUrl((String)mutableState.getValue());
        }
        catch (Throwable throwable) {
            urlResult = ResultKt.createFailure(throwable);
        }
        // Catches both a throw caught above and a failure value from validateUrl. On success,
        // urlResult holds the String that is later cast to baseUrl.
        Throwable throwable = Result.exceptionOrNull(urlResult);
        if (throwable != null) {
            mutableState3.setValue("\u63a5\u53e3\u5730\u5740\u65e0\u6548\uff1a" + throwable.getMessage());
            return unit;
        }
        String baseUrl = (String)urlResult;
        if (this.isLocalOnly) {
            Object hostCheck;
            try {
                CredentialPollLambda.checkUrlString(baseUrl, EmptySet.INSTANCE);
                hostCheck = unit;
            }
            catch (Throwable throwable2) {
                hostCheck = ResultKt.createFailure(throwable2);
            }
            // Only whether the check failed matters here. Its message is dropped and a fixed
            // message is shown instead.
            if (Result.exceptionOrNull(hostCheck) != null) {
                mutableState3.setValue("\u4ec5\u672c\u5730 API \u6a21\u5f0f\u4e0b\u4e0d\u53ef\u6307\u5411 Acme \u4e91\u7aef\u57df\u540d");
                return unit;
            }
        }
        Object headersResult;
        try {
            ProviderConfigCodec providerConfigCodec = ChatRepository.Companion;
            String headersText = (String)mutableState2.getValue();
            providerConfigCodec.getClass();
            headersResult = ProviderConfigCodec.parseHeaders(headersText);
        }
        catch (Throwable throwable3) {
            headersResult = ResultKt.createFailure(throwable3);
        }
        Throwable headersError = Result.exceptionOrNull(headersResult);
        if (headersError != null) {
            // The parse error's own message is shown, and that message can be null.
            mutableState3.setValue(headersError.getMessage());
            return unit;
        }
        Map headers = (Map)headersResult;
        State mutableState4 = this.providerState;
        ModelInfo existing = this.existing;
        String id;
        // A stored id is kept for edits. A new id is derived only when there is no existing entry
        // or its id is null.
        if (existing == null || (id = existing.id) == null) {
            String kindKey = ((OutputKind)mutableState4.getValue()).key;
            ChatRepository.Companion.getClass();
            // The slug of the trimmed name loses a leading "mobile-" before it is joined with the
            // "media-" prefix and the output kind's key.
            String baseId = Strings.join("media-", kindKey, "-", TextUtils.removePrefix(ProviderConfigCodec.toSlug(name), "mobile-"));
            int suffix = 2;
            id = baseId;
            // Append a growing numeric suffix until no existing model uses the id.
            outer:
            while (true) {
                List list = this.models;
                // An empty models list ends the search at once, leaving id equal to baseId.
                if (list != null && list.isEmpty()) {
                    break;
                }
                // Each hit restarts the scan from the first model. Example: if "X" and "X-2" are
                // taken, id goes from "X" to "X-2" to "X-3", and "X-3" is accepted.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((ModelInfo)iterator.next()).id, id)) {
                        id = baseId + "-" + suffix;
                        suffix++;
                        continue outer;
                    }
                }
                break;
            }
        }
        OutputKind outputKind = (OutputKind)mutableState4.getValue();
        String idValue = (String)this.idState.getValue();
        boolean apiKeyConfigured = existing != null ? existing.apiKeyConfigured : false;
        String apiKeyHint = existing != null ? existing.apiKeyHint : null;
        // A missing hint is stored as an empty string, never as null.
        if (apiKeyHint == null) {
            apiKeyHint = "";
        }
        State baseUrlState = this.baseUrlState;
        String defaultModel = TextUtils.trim((String)baseUrlState.getValue()).toString();
        String lines = TextUtils.trim((String)baseUrlState.getValue()).toString();
        // Blank text skips splitLines and gives EmptyList for the models list.
        if (lines.length() <= 0) {
            lines = null;
        }
        List list = lines != null ? ApiSettingsActions.splitLines(lines) : null;
        List models = list == null ? EmptyList.INSTANCE : list;
        bl = (Boolean)this.enabledState.getValue();
        if (existing != null) {
            isDefault = existing.isDefault;
        } else if (this.allowCustom || !this.existingNames.isEmpty()) {
            isDefault = false;
        }
        // The extra map is always empty, and the last argument is the fixed string "local".
        ModelInfo modelInfo = new ModelInfo(id, name, outputKind, idValue, baseUrl, apiKeyConfigured, apiKeyHint, defaultModel, models, headers, EmptyMap.INSTANCE, bl, isDefault, "local");
        String prompt = TextUtils.trim((String)this.promptState.getValue()).toString();
        // A blank prompt is passed to saveAction as null, not as an empty string.
        String promptOrNull = prompt.length() <= 0 ? null : prompt;
        // saveAction must return a Result. Its raw value is either the saved ModelInfo or a
        // failure.
        Object saveResult = ((Result)this.saveAction.invoke(modelInfo, promptOrNull)).value;
        Throwable saveError = Result.exceptionOrNull(saveResult);
        if (saveError == null) {
            ModelInfo saved = (ModelInfo)saveResult;
            // Success clears both statusState and errorState, so an earlier validation message
            // disappears.
            this.statusState.setValue(null);
            mutableState3.setValue(null);
        } else {
            String message = saveError.getMessage();
            // A failure without a message falls back to a fixed text, so errorState is never set
            // to null after a failed save.
            mutableState3.setValue(message == null ? "\u4fdd\u5b58\u5931\u8d25" : message);
        }
        return unit;
    }
}
