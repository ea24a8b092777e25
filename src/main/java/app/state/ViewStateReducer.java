package app.state;

import G.c0_2;

import app.actions.ResetAction;
import app.json.SessionJson;

import app.chat.ActionScope;
import app.chat.JsonFields;
import app.chat.AuthJsonKt;
import app.chat.ChatMessage;
import app.chat.JsonArrays;
import app.chat.ChatModelOption;
import app.chat.ChatModelSelection;
import app.chat.ChatViewModel;
import app.chat.Conversation;
import app.chat.DeviceChangedCoroutine;
import app.chat.DeviceModelProviderDoc;
import app.chat.DownloadFileContinuation;
import app.chat.FlightTracker;
import app.chat.HttpStatusException;
import app.chat.MessageThread;
import app.chat.MidturnRequest;
import app.chat.OwnerHumanRequest;
import app.chat.OwnerRequestContext;
import app.chat.PairingDecisionFlow;
import app.chat.PushManager;
import app.chat.ReplySubmitContinuation;
import app.chat.RequireComputerSelection;
import app.chat.ResetSessionJob;
import app.chat.SessionStateUpdater;
import app.chat.ShowErrorEvent;
import app.chat.SignInFlow;
import app.chat.KeyCompanion;
import app.chat.StudioActiveTurn;
import app.chat.StudioObject;
import app.chat.StudioObjectRef;
import app.chat.StudioObjectScope;
import app.chat.StudioTransfer;
import app.chat.StudioUiState;
import app.chat.UiState;

import K1.ClientStore;

import K1.LocalChatMessage;
import K1.LocalConversation;
import K1.MediaCatalogSnapshot;

import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.AuthModeHolder;
import oauth.AuthModeStore;

import V2.n_2;
import kotlin.collections.EmptyList;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single-argument reducer whose action is picked by caseId. Owner and payload are cast to whatever
 * that case needs, so a wrong pairing throws ClassCastException at invoke. State cases return a
 * UiState copy; case 19 returns a Boolean and the rest return Unit.
 */
public final class ViewStateReducer implements h3.c_2 {
    public final int caseId;
    public final Object owner;
    public final Object payload;

    public ViewStateReducer(Object owner, int caseId, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The chatViewModel argument is not used; this builds case 6 with orzSources as owner and
     * defaultProvider as payload.
     */
    public ViewStateReducer(
        java.util.ArrayList orzSources,
        ChatViewModel chatViewModel,
        DeviceModelProviderDoc defaultProvider
    ) {
        this(orzSources, 6, defaultProvider);
    }

    @Override
    public final Object g(Object value) {
        return invoke(value);
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseId) {
            // DelegatingScope.q registers this case to release the scope's value from the store.
            case 0: {
            ((FileScopeStore) owner).release(((DelegatingScope) payload).value);
            return Unit.INSTANCE;
        }
            case 1: {
            UiState update = (UiState) value;
            i3.j_2.e(update, "$this$update");

            // The string is kept only while the owner set is non-empty; an empty set clears the
            // field to null. Mask -3145729 is ~(1<<20 | 1<<21), clearing bits 20 and 21, the
            // positions of the last two values passed.
            return UiState.copy(update, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false,
                    ((LinkedHashSet) owner).isEmpty() ^ true ? (String) payload : null, null, null, null, null, null, null,
                    null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                    null, false, null, null, null, false, null, -3145729, -1);
        }
            case 2: {
            UiState update2 = (UiState) value;
            i3.j_2.e(update2, "$this$update");

            MediaCatalogSnapshot mediaCatalogSnapshot = (MediaCatalogSnapshot) owner;
            String status = mediaCatalogSnapshot.getStatus();
            LinkedHashMap linkedHashMap = (LinkedHashMap) payload;

            // Second mask -58720257 is ~0x3800000, clearing bits 23 to 25; adding 32 gives
            // positions 55 to 57: providers, map and status.
            return UiState.copy(update2, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, false, false, null, null, false, false, null, false, null,
                    mediaCatalogSnapshot.providers, linkedHashMap, status,
                    false, null, null, null, false, null, -1, -58720257);
        }
            case 3: {
            UiState update3 = (UiState) value;
            i3.j_2.e(update3, "$this$update");

            ChatViewModel chatViewModel = (ChatViewModel) owner;
            List modelOptions;
            // When isApiOnly is true the list is u_2.a; otherwise ephemeral models are dropped
            // before the provider filter.
            if (chatViewModel.isApiOnly()) {
                modelOptions = EmptyList.INSTANCE;
            } else {
                ArrayList arrayList = new ArrayList();
                modelOptions = arrayList;
                Iterator it2 = update3.newChatModels.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (!((ChatModelOption) next).ephemeral) {
                        arrayList.add(next);
                    }
                }
            }
            DeviceModelProviderDoc deviceModelProviderDoc = (DeviceModelProviderDoc) payload;
            ArrayList filteredModels = chatViewModel.filterForProvider(modelOptions, deviceModelProviderDoc);
            String defaultModelId = deviceModelProviderDoc.defaultModelId;
            ChatModelSelection update32 = update3.chatModels;
            ChatModelSelection chatModelSelection = null;
            if (update32 != null) {
                ArrayList keptSelectionModels = new ArrayList();
                Iterator it3 = update32.models.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    if (!((ChatModelOption) next2).ephemeral) {
                        keptSelectionModels.add(next2);
                    }
                }
                ArrayList filteredSelectionModels = chatViewModel.filterForProvider(keptSelectionModels, deviceModelProviderDoc);
                // Keep the selected model if still available, else the server's model, else the default.
                String selectedId = null;
                boolean found = false;
                // With an empty filtered list the loop body never runs, and selectedId stays null
                // until the fallbacks below.
                Iterator it4 = filteredSelectionModels.iterator();
                while (it4.hasNext()) {
                    ChatModelOption chatModelOption = (ChatModelOption) it4.next();
                    selectedId = update32.modelId;
                    if (i3.j_2.a(chatModelOption.id, selectedId) && chatModelOption.available) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    selectedId = update32.serverModelId;
                    // An empty serverModelId skips this search, so the default pick below runs.
                    // Example: modelId "a" unavailable and serverModelId "b" available gives "b".
                    if (selectedId.length() > 0) {
                        Iterator it5 = filteredSelectionModels.iterator();
                        while (it5.hasNext()) {
                            ChatModelOption chatModelOption2 = (ChatModelOption) it5.next();
                            if (i3.j_2.a(chatModelOption2.id, selectedId) && chatModelOption2.available) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                if (!found) {
                    // A null defaultModelId becomes an empty string here, while the new-chat pick
                    // below falls back to the current newChatModelId instead.
                    selectedId = ChatViewModel.chooseModel(filteredSelectionModels, defaultModelId == null ? "" : defaultModelId);
                }
                // 60 is 0b111100: bits 0 and 1 are clear, matching the filtered list and
                // selectedId passed in.
                chatModelSelection = ChatModelSelection.copy(update32, filteredSelectionModels, selectedId, 60);
            }
            // Mask -268801 is ~(1<<9 | 1<<11 | 1<<12 | 1<<18), the positions of the selection,
            // filtered list, chosen id and provider doc.
            return UiState.copy(update3, null, null, null, false, false, false, null, null, null, chatModelSelection, null,
                    filteredModels,
                    ChatViewModel.chooseModel(filteredModels, defaultModelId == null ? update3.newChatModelId : defaultModelId),
                    null, null, null, null, null, deviceModelProviderDoc, null, false, null,
                    null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, false, false, null, null, false,
                    false, null, false, null, null, null, null, false, null, null, null, false, null, -268801,
                    -1);
        }
            case 4: {
            String createError = (String) value;
            i3.j_2.e(createError, "status");

            ActionScope actionScope = (ActionScope) payload;
            ChatViewModel chatViewModel2 = (ChatViewModel) owner;
            // The error is shown only for an action from the current generation, outside API-only
            // mode, with remote control available; otherwise it is dropped.
            if (chatViewModel2.isSameGeneration(actionScope) && !chatViewModel2.isApiOnly() && chatViewModel2.isRemoteControlAvailable()) {
                chatViewModel2.applyUpdate(new ShowErrorEvent(createError, 2));
            }
            return Unit.INSTANCE;
        }
            case 5: {
            // Cleared only on failure and only while the cache still holds this thread, so a
            // session cached later is kept.
            if (((Throwable) value) != null && ((ChatViewModel) owner).cachedSession == ((MessageThread) payload)) {
                ((ChatViewModel) owner).cachedSession = null;
            }
            return Unit.INSTANCE;
        }
            case 6: {
            UiState updateState = (UiState) value;
            i3.j_2.e(updateState, "$this$update");

            String newChatModelId = updateState.newChatModelId;
            // An empty id falls back to the provider's default model, then to an empty string when
            // that is null.
            if (newChatModelId.length() == 0) {
                DeviceModelProviderDoc deviceModelProviderDoc3 = (DeviceModelProviderDoc) payload;
                newChatModelId = deviceModelProviderDoc3.defaultModelId;
                if (newChatModelId == null) {
                    newChatModelId = "";
                }
            }
            ArrayList sources = (ArrayList) owner;
            return UiState.copy(updateState, null, null, null, false, false, false, null, null, null, null, null, sources,
                    ChatViewModel.chooseModel(sources, newChatModelId), null,
                    null, null, null, null, (DeviceModelProviderDoc) payload, null, false, null, null, null, null, null, null, null, null,
                    null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, false, false, null, null, false, false, null, false, null, null, null, null,
                    false, null, null, null, false, null, -268289, -1);
        }
            // Case 16 registers this on the job it launches; removing the hash lets that same
            // request hash be accepted again.
            case 7: {
            ((ChatViewModel) owner).archivedIds.remove((String) payload);
            return Unit.INSTANCE;
        }
            case 8: {
            UiState updateState2 = (UiState) value;
            StudioUiState studioUiState = updateState2.studio;
            Iterable iterable3 = studioUiState.objects;
            ArrayList otherObjects = new ArrayList();
            Iterator it6 = iterable3.iterator();
            while (it6.hasNext()) {
                Object next3 = it6.next();
                StudioObject studioObject = (StudioObject) next3;
                // The old entry with the owner's id is filtered out, so the owner reaches D0
                // without a stale copy of itself.
                if (!studioObject.id.equals(((StudioObject) owner).id)) {
                    otherObjects.add(next3);
                }
            }
            ArrayList updatedObjects = V2.l_2.D0(otherObjects, (StudioObject) owner);
            Iterable iterable4 = updateState2.studio.uploads;
            ArrayList otherUploads = new ArrayList();
            for (Object obj : iterable4) {
                // Uploads are matched to the payload transfer by id; when no id matches, the list
                // is unchanged.
                if (!((StudioTransfer) obj).id.equals(((StudioTransfer) payload).id)) {
                    otherUploads.add(obj);
                }
            }
            // Mask -9 clears only bit 3, position 35 with the 32 offset, where the StudioUiState
            // copy sits.
            return UiState.copy(updateState2, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, false, null, null,
                    StudioUiState.copy(studioUiState, updatedObjects, null, otherUploads, false, false, null, null, false, null, false, null, null, null,
                    null, false, null, 0L, false, false, null, 2097141), null, null, null, null, null, null,
                    null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                    null, null, false, null, null, null, false, null, -1, -9);
        }
            case 9: {
            UiState updateState3 = (UiState) value;
            StudioUiState studioUiState2 = updateState3.studio;
            Map map = studioUiState2.inlineImages;
            Collection referenced = JsonArrays.recentImageRefs(updateState3.messages, studioUiState2.objects);
            i3.j_2.e(map, "cached");
            StudioObjectRef ref = (StudioObjectRef) owner;
            i3.j_2.e(ref, "ref");
            ArrayList images = (ArrayList) payload;
            // A null image list leaves the cache untouched, even above 8 entries.
            if (images != null) {
                map = V2.A_2.Z(V2.A_2.W(ref, map), new kotlin.Pair(ref, images));
                // Keep at most 8 entries, preferring referenced ones and dropping the oldest.
                if (map.size() > 8) {
                    LinkedHashMap limited = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        StudioObjectRef key = (StudioObjectRef) entry.getKey();
                        // Unreferenced entries other than ref are dropped outright, even when that
                        // leaves fewer than 8. From 10 entries with 3 referenced, ref and those 3
                        // remain.
                        if (!i3.j_2.a(key, ref) && !referenced.contains(key)) {
                            continue;
                        }
                        limited.put(entry.getKey(), entry.getValue());
                    }
                    // Only when ref and referenced entries still exceed 8 is s0 applied, with the
                    // surplus count; 11 entries gives 3.
                    if (limited.size() > 8) {
                        Iterable newest = V2.l_2.s0((Iterable) limited.entrySet(), limited.size() - 8);
                        int capacity = V2.A_2.T(n_2.l0(newest, 10));
                        // The rebuilt map's initial capacity is never below 16.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        limited = new LinkedHashMap<>(initialCapacity);
                        for (Map.Entry entry : (Iterable<Map.Entry>) newest) {
                            limited.put(entry.getKey(), entry.getValue());
                        }
                    }
                    map = limited;
                }
            }
            return UiState.copy(updateState3, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, false, null, null,
                    StudioUiState.copy(studioUiState2, null, null, null, false, false, null, null, false, null, false, null, null, null,
                    null, false, null, 0L, false, false, map, 1048575), null, null, null, null, null, null, null,
                    null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                    null, false, null, null, null, false, null, -1, -9);
        }

            case 10: {
            // Mask -65 clears only bit 6, the position of the error message.
            return UiState.copy((UiState) value, null, null, null, false, false, false,
                    ((ChatViewModel) owner).errorMessageFor((HttpStatusException) payload), null, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, false, false, null, null, false, false, null, false,
                    null, null, null, null, false, null, null, null, false, null, -65, -1);
        }

            case 11: {
            UiState conversationsUiState = (UiState) value;
            // The element field of owner holds the local conversation being opened.
            LocalConversation local = (LocalConversation) ((kotlin.jvm.internal.Ref.ObjectRef) owner).element;
            Conversation conversation = ((ChatViewModel) payload).toSessionState(local);
            Iterable iterable5 = local.messages;
            ArrayList messages = new ArrayList(n_2.l0(iterable5, 10));
            for (LocalChatMessage entryMessage : (Iterable<LocalChatMessage>) iterable5) {
                messages.add(new ChatMessage(entryMessage.id, entryMessage.role, entryMessage.text, entryMessage.status));
            }
            ClientStore snapshot = ((ChatViewModel) payload).accountRepository;
            List entries = snapshot.entries();
            List list;
            // In API-only mode or without remote control the list is rebuilt from local entries;
            // otherwise the current conversations are kept.
            if (((ChatViewModel) payload).isApiOnly() || !((ChatViewModel) payload).isRemoteControlAvailable()) {
                Iterable iterable6 = snapshot.entries();
                ArrayList localConversations = new ArrayList(n_2.l0(iterable6, 10));
                for (LocalConversation entry : (Iterable<LocalConversation>) iterable6) {
                    localConversations.add(((ChatViewModel) payload).toSessionStateFromEntry(entry));
                }
                list = localConversations;
            } else {
                list = conversationsUiState.conversations;
            }
            // The first mask clears bits 7, 22 and 23 (list, conversation, messages); the second
            // clears bits 28 to 30, positions 60 to 62: entries, local id and true.
            return UiState.copy(conversationsUiState, null, null, null, false, false, false, null, list, null, null, null, null, null, null,
                    null, null, null, null, null, null, false, null, conversation, messages, null, null, null, null, null,
                    null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, false, false, null, null, false, false, null, false, null, null, null, null,
                    false, null, entries, local.id, true, null, -12583041, -1879048193);
        }

            case 12: {
            UiState conversationsUiState3 = (UiState) value;
            Iterable<ChatMessage> iterable7 = conversationsUiState3.messages;
            ArrayList chatMessages = new ArrayList(n_2.l0(iterable7, 10));
            Iterator it10 = iterable7.iterator();
            while (it10.hasNext()) {
                ChatMessage chatMessage = (ChatMessage) it10.next();
                // Only the message whose id matches the owner's id gets the payload text; its
                // other fields are copied, and order and count stay the same.
                if (i3.j_2.a(chatMessage.messageId, ((LocalChatMessage) owner).id)) {
                    String messageId = chatMessage.messageId;
                    i3.j_2.e(messageId, "id");
                    String role = chatMessage.role;
                    i3.j_2.e(role, "role");
                    String text = (String) payload;
                    List objectRefs = chatMessage.objectRefs;
                    i3.j_2.e(objectRefs, "objectRefs");
                    List sourceAttachments = chatMessage.sourceAttachments;
                    i3.j_2.e(sourceAttachments, "sourceAttachments");
                    String status2 = chatMessage.status;
                    i3.j_2.e(status2, "status");
                    String clientMessageId = chatMessage.clientMessageId;
                    i3.j_2.e(clientMessageId, "clientMessageId");
                    Long modeRevision = chatMessage.modeRevision;

                    chatMessage = new ChatMessage(messageId, role, text, objectRefs, sourceAttachments, status2, clientMessageId, modeRevision);
                }
                chatMessages.add(chatMessage);
            }
            return UiState.copy(conversationsUiState3, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, chatMessages, null, null, null, null,
                    null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                    null, false, null, null, null, false, null, -8388609, -1);
        }

            case 13: {
            UiState conversationsUiState4 = (UiState) value;
            StudioUiState conversationsUiState5 = conversationsUiState4.studio;
            // A missing status reads as an empty string.
            String status3 = AuthJsonKt.getStringOrDefault("status", "", (kotlinx.serialization.json.JsonObject) payload);
            return UiState.copy(conversationsUiState4, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, false, null, null,
                    StudioUiState.copy(conversationsUiState5, null, null, null, false, false, null, null, false, null, false, null, null,
                    (StudioActiveTurn) owner, status3, false, null, 0L, false, false, null, 2072575), null, null, null, null,
                    null, null, null, null, null, null, false, false, null, null, false, false, null, false,
                    null, null, null, null, false, null, null, null, false, null, -1, -9);
        }

            case 14: {
            StudioObjectRef studioObjectRef = (StudioObjectRef) value;
            i3.j_2.e(studioObjectRef, "it");

            ChatViewModel chatViewModel3 = (ChatViewModel) owner;
            StudioObjectScope studioObjectScope = (StudioObjectScope) payload;
            chatViewModel3.launchRequest(new DownloadFileContinuation(chatViewModel3, studioObjectScope, studioObjectRef, null));
            return Unit.INSTANCE;
        }

            case 15: {
            ChatViewModel chatViewModel4 = (ChatViewModel) owner;
            c0_2 showDialog = (c0_2) payload;
            AuthMode authMode = (AuthMode) value;
            i3.j_2.e(authMode, "mode");
            // The dialog is hidden before any branch, including the early API-only return.
            showDialog.setValue(Boolean.FALSE);
            chatViewModel4.getClass();
            // Choosing API-only only resets the session and skips every step below.
            if (authMode == AuthMode.API_ONLY) {
                chatViewModel4.resetSession();
                return Unit.INSTANCE;
            }

            AuthMode authMode2 = chatViewModel4.currentAuthMode();
            AuthModeConfig authModeConfig = chatViewModel4.getSettings();

            Object result;
            try {
                // Anything thrown is caught, and its ResultKt.createFailure result goes through the same failure
                // check below.
                result = AuthModeStore.updateMode(chatViewModel4.api2, authMode, null, null, 12);
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }

            // On failure, fall back to the previous settings with the requested mode.
            AuthModeConfig authModeConfig2 = (AuthModeConfig) (U2.n_2.a(result) != null
                    ? AuthModeConfig.copy(authModeConfig, 0, authMode, true, null, authModeConfig.remoteControlOptIn, false, 89)
                    : result);
            // The resulting mode is pushed to each holder in turn: authConfig, authMode,
            // AuthModeHolder and apiClient3.
            chatViewModel4.authConfig = authModeConfig2;
            chatViewModel4.authMode.set(authModeConfig2.authMode);
            AuthModeHolder.update(authModeConfig2.authMode, authModeConfig2.configured);
            chatViewModel4.apiClient3.setAuthMode(authModeConfig2.authMode);
            // Read before clearFlags so the sync decision at the end sees the connection state
            // from before the switch.
            boolean wasConnected = chatViewModel4.connected;
            chatViewModel4.clearFlags();
            if (chatViewModel4.credentials2 == null) {
                Object credentials;
                try {
                    credentials = SessionJson.read(chatViewModel4.store);
                } catch (Throwable e) {
                    credentials = kotlin.ResultKt.createFailure(e);
                }
                // With no credentials in memory, a null load or a U2.m_2 result tears down the
                // request, sync, namespace and caches, resets the state, and stops here.
                if ((credentials instanceof kotlin.Result.Failure ? null : credentials) == null) {
                    chatViewModel4.cancelRequest();
                    Job syncJob = chatViewModel4.syncJob;
                    if (syncJob != null) {
                        syncJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    chatViewModel4.syncJob = null;
                    chatViewModel4.storageNamespace = "";
                    chatViewModel4.clearCaches();
                    chatViewModel4.clearCacheFile();
                    chatViewModel4.applyUpdate(new ResetAction(24));
                    chatViewModel4.submitDraftUpdate();
                    return Unit.INSTANCE;
                }
            }

            // OAuth-only stops any running sync; hybrid refreshes the key, rebuilds session state
            // from the provider and local entries, and asks for a sync.
            if (authModeConfig2.authMode == AuthMode.OAUTH_ONLY) {
                chatViewModel4.cancelRequest();
                Job syncJob2 = chatViewModel4.syncJob;
                if (syncJob2 != null) {
                    syncJob2.cancel((java.util.concurrent.CancellationException) null);
                }
                chatViewModel4.syncJob = null;

                if (q3.v_2.o0(chatViewModel4.activeThreadId2, false, "local-")) {
                    chatViewModel4.activeThreadId2 = "";
                }

                chatViewModel4.applyUpdate(new KeyCompanion(chatViewModel4, 8));
            } else if (authModeConfig2.authMode == AuthMode.OAUTH_HYBRID) {
                chatViewModel4.refreshSessionKey();
                chatViewModel4.applyUpdate(new SessionStateUpdater(chatViewModel4, chatViewModel4.modelProviderStore.loadDocument(), chatViewModel4.accountRepository.entries(), 1));
                chatViewModel4.requestSync();
            }
            if (!chatViewModel4.isCodeModeEnabled()) {
                chatViewModel4.refreshSelection();
            }
            chatViewModel4.submitDraftUpdate();
            // Leaving API-only mode restarts the session; otherwise sign-in runs only when
            // apiClient3 is configured and remote control is available.
            if (authMode2 == AuthMode.API_ONLY) {
                chatViewModel4.launchRequest(new ResetSessionJob(chatViewModel4, null));
            } else if (chatViewModel4.apiClient3.isConfigured() && chatViewModel4.isRemoteControlAvailable()) {
                chatViewModel4.launchRequest(new SignInFlow(chatViewModel4, null));
                // Sync starts only when logged in and either it was connected before the switch or
                // is not connected now.
                if (((UiState) chatViewModel4.uiState.getValue()).loggedIn && (wasConnected || !((UiState) chatViewModel4.uiState.getValue()).connected)) {
                    chatViewModel4.startSync();
                }
            }

            return Unit.INSTANCE;
        }
            case 16: {
            kotlinx.serialization.json.JsonObject json = (kotlinx.serialization.json.JsonObject) value;
            i3.j_2.e(json, "it");
            ChatViewModel chatViewModel5 = (ChatViewModel) owner;
            OwnerHumanRequest ownerHumanRequest = (OwnerHumanRequest) payload;
            chatViewModel5.getClass();
            OwnerRequestContext requestContext = chatViewModel5.getPendingDraft();
            // No pending draft means no computer is selected, so the request is refused.
            if (requestContext == null) {
                chatViewModel5.launchRequest(new RequireComputerSelection(2, null));
                return Unit.INSTANCE;
            }

            MidturnRequest parsedRequest = ownerHumanRequest.parse();
            // The request must name the same computer as the pending draft, or it is rejected.
            if (!ownerHumanRequest.computerId.equals(requestContext.computerId)) {
                chatViewModel5.launchRequest(new DeviceChangedCoroutine(2, null));
                return Unit.INSTANCE;
            }

            String requestHash = JsonFields.INSTANCE.computeRequestHash(requestContext, parsedRequest);
            // A false from add means this hash is already present; the duplicate gets
            // ReplySubmitContinuation instead of a second flow.
            if (!chatViewModel5.archivedIds.add(requestHash)) {
                chatViewModel5.launchRequest(new ReplySubmitContinuation(2, null));
                return Unit.INSTANCE;
            }

            // The hash stays in archivedIds until the case-7 reducer passed to u removes it.
            chatViewModel5.launchRequest(new PairingDecisionFlow(chatViewModel5, requestContext, parsedRequest, json, ownerHumanRequest, null)).invokeOnCompletion((kotlin.jvm.functions.Function1) new ViewStateReducer(chatViewModel5, 7, requestHash));
            return Unit.INSTANCE;
        }

            case 17: {
            String fcmToken = (String) value;
            PushManager pushManager = PushManager.INSTANCE;
            i3.j_2.b(fcmToken);
            // The payload reducer is handed on together with the token.
            PushManager.syncPushToken((Application) owner, fcmToken, (ViewStateReducer) payload);
            return Unit.INSTANCE;
        }

            case 18: {
            String it1 = (String) value;
            i3.j_2.e(it1, "it");
            ((Q.w_2) owner).put((String) payload, it1);
            return Unit.INSTANCE;
        }

            case 19: {
            kotlin.Pair jsonPair = (kotlin.Pair) value;
            i3.j_2.e(jsonPair, "it");

            boolean matches = false;
            // True only when the pair's first value equals owner and the seen revision is at least
            // the ref's; an unseen id counts as 0. Seen 3 with revision 3 gives true; unseen with
            // revision 1 gives false.
            if (i3.j_2.a(jsonPair.getFirst(), (String) owner)) {
                StudioObjectRef objectRef = (StudioObjectRef) jsonPair.getSecond();
                Long seenRevision = (Long) ((HashMap) payload).get(objectRef.id);
                if ((seenRevision != null ? seenRevision.longValue() : 0L) >= objectRef.revision) {
                    matches = true;
                }
            }
            return matches;
        }

            case 20: {
            FlightTracker flightTracker = (FlightTracker) owner;
            Job job = (Job) payload;
            // Cleared under the tracker's lock and only while it still holds this job, so a job
            // set later is kept.
            synchronized (flightTracker) {
                if (flightTracker.refreshJob == job) {
                    flightTracker.refreshJob = null;
                }
            }
            return Unit.INSTANCE;
        }

            default: {
            ((u3.d_2) owner).c.removeCallbacks((java.lang.Runnable) payload);
            return Unit.INSTANCE;
        }
        }
    }
}
