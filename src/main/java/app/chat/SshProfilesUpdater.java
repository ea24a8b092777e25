/*
 * Builds an updated UiState from the current one, using one of two variants fixed by the
 * constructor. Variant 0 reloads the stored SSH profiles for the view model's namespace, picks a
 * model, attaches the device model document and the media catalog, and may rebuild conversations
 * from local entries. Variant 1 merges an incoming conversation list with the current one, hides
 * code-mode conversations unless code is included, and decides whether to drop the selected
 * conversation. It reports the filtered list and any dropped id through two ObjectRef holders. The
 * shared Object, Collection and Serializable fields hold different types in each variant.
 */
package app.chat;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;
import app.json.JsonElements;
import K1.MediaCatalogSnapshot;
import K1.LocalConversation;
import app.session.SessionStore;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import V2.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SshProfilesUpdater implements Function1 {
    public final int variant;
    /**
     * In variant 0 this is a Map. In variant 1 it is an ObjectRef that receives the filtered
     * conversations.
     */
    public final Object extra;
    public final Object source;
    /**
     * In variant 0 this is a MediaCatalogSnapshot, possibly null. In variant 1 it is an ObjectRef
     * that receives the id of a cleared selection.
     */
    public final Object holder;
    public final boolean includeCode;
    /**
     * In variant 0 this holds LocalConversation entries. In variant 1 it holds a HashSet of ids
     * whose selection is cleared.
     */
    public final Collection allowed;
    /**
     * Both this and localIds are Strings in variant 0 and HashSets of ids in variant 1.
     */
    public final Serializable savedIds;
    public final Serializable localIds;
    public final ChatViewModel settings;
    public final Object profiles;

    /**
     * Variant 0 constructor. The document becomes source, the snapshot becomes holder and the map
     * becomes extra.
     */
    public SshProfilesUpdater(ChatViewModel chatViewModel, List list, DeviceModelProviderDoc deviceModelProviderDoc, MediaCatalogSnapshot mediaCatalogSnapshot, boolean includeCode, List entries, String savedId, String localId, Map map) {
        this.variant = 0;
        this.settings = chatViewModel;
        this.profiles = list;
        this.source = deviceModelProviderDoc;
        this.holder = mediaCatalogSnapshot;
        this.includeCode = includeCode;
        this.allowed = entries;
        this.savedIds = savedId;
        this.localIds = localId;
        this.extra = map;
    }

    /**
     * Variant 1 constructor. The incoming conversations become source, and the two ObjectRef
     * holders are written by invoke.
     */
    public SshProfilesUpdater(Ref.ObjectRef resultHolder, ArrayList arrayList, Ref.ObjectRef clearedIdHolder, ChatViewModel chatViewModel, List list, boolean includeCode, HashSet allowedIds, HashSet savedIdSet, HashSet localIdSet) {
        this.variant = 1;
        this.extra = resultHolder;
        this.source = arrayList;
        this.holder = clearedIdHolder;
        this.settings = chatViewModel;
        this.profiles = list;
        this.includeCode = includeCode;
        this.allowed = allowedIds;
        this.savedIds = savedIdSet;
        this.localIds = localIdSet;
    }

    @Override
    public Object invoke(Object obj) {
        ChatViewModel chatViewModel = this.settings;
        Object holder = this.holder;
        Serializable localIds = this.localIds;
        Serializable savedIds = this.savedIds;
        Collection allowed = this.allowed;
        boolean includeCode = this.includeCode;
        Object source = this.source;

        switch (this.variant) {
            case 0 -> {
                String fallbackModelId = "";
                UiState state = (UiState) obj;
                EmptyList emptyList = EmptyList.INSTANCE;
                Intrinsics.checkNotNullParameter(state, "$this$update");
                SessionStore store = chatViewModel.store;
                String namespace = chatViewModel.namespace;
                store.getClass();
                Intrinsics.checkNotNullParameter(namespace, "namespace");
                List providers = null;
                List sshProfiles;
                // Any failure while reading the stored profiles falls back to an empty list.
                try {
                    Json json = AuthJsonKt.json;
                    // The key is "ssh_profiles." followed by the namespace. The default "[]" makes
                    // a missing key parse as an empty array.
                    String string = ((SharedPreferences) store.prefs).getString("ssh_profiles.".concat(namespace), "[]");
                    Intrinsics.checkNotNull(string);
                    JsonElement element = json.parseToJsonElement(string);
                    int marker = JsonElements.marker;
                    Intrinsics.checkNotNullParameter(element, "<this>");
                    JsonArray array = element instanceof JsonArray ? (JsonArray) element : null;
                    // A stored value that is not an array, or an entry that is not an object,
                    // stops the whole parse, so one malformed entry loses every profile, not just
                    // itself.
                    if (array == null) {
                        JsonElements.fail("JsonArray", element);
                        throw null;
                    }
                    ArrayList parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
                    for (JsonElement entry : array) {
                        Intrinsics.checkNotNullParameter(entry, "<this>");
                        JsonObject profile = entry instanceof JsonObject ? (JsonObject) entry : null;
                        if (profile == null) {
                            JsonElements.fail("JsonObject", entry);
                            throw null;
                        }
                        String id = AuthJsonKt.getStringOrDefault("id", "", profile);
                        String name = AuthJsonKt.getStringOrDefault("name", "", profile);
                        String host = AuthJsonKt.getStringOrDefault("host", "", profile);
                        // The port defaults to 22 when missing, and the long that is read is
                        // narrowed to int.
                        int port = (int) AuthJsonKt.getLongOrDefault(profile, "port", 22L);
                        String username = AuthJsonKt.getStringOrDefault("username", "", profile);
                        String fingerprint = AuthJsonKt.getStringOrDefault("fingerprint", "", profile);
                        // An empty fingerprint is stored as null, so "no known fingerprint" has
                        // only one form.
                        String knownFingerprint = fingerprint.length() == 0 ? null : fingerprint;
                        parsed.add(new SshProfile(id, name, host, port, username, knownFingerprint));
                    }
                    sshProfiles = parsed;
                } catch (Exception unused) {
                    sshProfiles = emptyList;
                }
                DeviceModelProviderDoc doc = (DeviceModelProviderDoc) source;
                String defaultModelId = doc.defaultModelId;
                // A missing default model id is passed to chooseModel as an empty string.
                String modelId = defaultModelId != null ? defaultModelId : fallbackModelId;
                Object list = this.profiles;
                String chosenModel = ChatViewModel.chooseModel((List) list, modelId);
                var mediaCatalogSnapshot = (MediaCatalogSnapshot) holder;
                if (mediaCatalogSnapshot != null) {
                    providers = mediaCatalogSnapshot.providers;
                }
                List mediaProviders = providers == null ? emptyList : providers;
                // Without a catalog snapshot, the media providers list is empty and the status is
                // "unconfigured".
                String status = mediaCatalogSnapshot != null ? mediaCatalogSnapshot.getStatus() : "unconfigured";
                List entries = (List) allowed;
                List conversations;
                // Local entries replace the conversation list only when code is included and
                // remote control is unavailable. For example, includeCode true with remote control
                // available keeps state.conversations.
                if (includeCode && !chatViewModel.isRemoteControlAvailable()) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(chatViewModel.toSessionStateFromEntry((LocalConversation) iterator.next()));
                    }
                    conversations = arrayList;
                } else {
                    conversations = state.conversations;
                }
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                // Returns a copy of state with the model list, the chosen model, the SSH profiles,
                // the media providers and status, the document, the constructor's ids, map and
                // entries, and the conversation list picked above.
                return UiState.copy(state, null, null, null, false, false, false, null, conversations, null, null, null, (List) list, chosenModel,
                        null, (String) savedIds, emptyMap, (String) localIds, emptyMap, doc, null, false, null, null, null, null, null,
                        sshProfiles, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, null, null, false, false, null, false, null,
                        mediaProviders, (Map) this.extra, status, false, null, entries, null, false, null, -67623041, -2071986177);
            }
            default -> {
                UiState state = (UiState) obj;
                Intrinsics.checkNotNullParameter(state, "$this$update");
                var arrayList = (ArrayList) source;
                List updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                // For each incoming conversation, the first current conversation with the same id
                // and a higher modeRevision or revision wins. For example, incoming "a" at
                // revision 3 against current "a" at revision 5 keeps the current one, while equal
                // revisions keep the incoming one.
                for (Conversation conv : (ArrayList<Conversation>) arrayList) {
                    Iterator<Conversation> currentIter = state.conversations.iterator();
                    Conversation currentMatch = null;
                    while (true) {
                        if (!currentIter.hasNext()) {
                            break;
                        }
                        Object curCand = currentIter.next();
                        var cand = (Conversation) curCand;
                        if (Intrinsics.areEqual(cand.id, conv.id) && (cand.modeRevision > conv.modeRevision || cand.revision > conv.revision)) {
                            currentMatch = (Conversation) curCand;
                            break;
                        }
                    }
                    Conversation conv2 = currentMatch != null ? currentMatch : conv;
                    updated.add(conv2);
                }
                List filtered = new ArrayList();
                for (Object currItem : updated) {
                    Conversation conv3 = (Conversation) currItem;
                    // Code-mode conversations survive only when includeCode is true.
                    if (includeCode || !Intrinsics.areEqual(conv3.mode, "code")) {
                        filtered.add(currItem);
                    }
                }
                ((Ref.ObjectRef) this.extra).element = filtered;
                boolean clearSelected = false;
                Conversation selected = state.selected;
                // A selection whose driver is "local_direct" is never cleared here.
                if (selected != null && !Intrinsics.areEqual(selected.sourceDriver, "local_direct")) {
                    // With includeCode false, a code-mode selection is always cleared. Otherwise
                    // it is cleared when its id is in allowedIds, or when the id is missing from
                    // savedIds but present in localIds. For example, "t1" found only in localIds
                    // is cleared, while "t1" in both savedIds and localIds but not in allowedIds
                    // is kept.
                    if (includeCode || !Intrinsics.areEqual(selected.mode, "code")) {
                        HashSet allowedIds = (HashSet) allowed;
                        String selectedId = selected.id;
                        if (allowedIds.contains(selectedId) || !((HashSet) savedIds).contains(selectedId) && ((HashSet) localIds).contains(selectedId)) {
                            clearSelected = true;
                        }
                    } else {
                        clearSelected = true;
                    }
                }
                // The holder is written only when a selection is cleared, so otherwise it keeps
                // its earlier value.
                if (clearSelected) {
                    ((Ref.ObjectRef) holder).element = selected != null ? selected.id : null;
                }
                var newSelected = clearSelected ? null : selected;
                var convs = (List) ((Ref.ObjectRef) this.extra).element;
                // The approval queue's availability is read each time this update runs and passed
                // into the new state.
                var bridgeAvailable = chatViewModel.approvalQueue.isAvailable();
                // The copy takes the filtered conversations, the constructor's profiles list, the
                // selection (possibly cleared) and that availability.
                return UiState.copy(state, null, null, null, false, false, false, null, convs, (List) this.profiles, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, newSelected, null, null, null, null, null,
                        null, null, null, null, bridgeAvailable, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                        null, false, null, null, null, false, null, -4194689, -2);
            }
        }
    }
}
