/*
 * An update function over UiState that rebuilds the model and conversation lists from a provider
 * document and a list of local conversations. Both kinds drop ephemeral options from
 * newChatModels, filter the rest through session.filterUnique with the document, and pick the
 * new-chat model id with ChatViewModel.chooseModel. Unless remote control is available, each
 * LocalConversation is converted through session.toSessionState. Kind 0 also rebuilds the current
 * chatModels selection, keeping its model or falling back in a fixed order. Kind 1 leaves that
 * selection untouched. The result is a UiState.copy that also carries the document and the raw
 * item list.
 */
package app.chat;

import K1.LocalConversation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionStateUpdater implements h3.c_2 {

    /**
     * 0 also recomputes the current chat selection; any other value keeps the existing one.
     */
    public final int kind;

    public final ChatViewModel session;

    public final DeviceModelProviderDoc target;

    public final List items;

    public SessionStateUpdater(ChatViewModel chatViewModel, DeviceModelProviderDoc deviceModelProviderDoc, List list, int kind) {
        this.kind = kind;
        this.session = chatViewModel;
        this.target = deviceModelProviderDoc;
        this.items = list;
    }

    @Override
    public final Object g(Object obj) {
        UiState state = (UiState) obj;
        switch (this.kind) {
            case 0: {
                i3.j_2.e(state, "$this$update");
                ArrayList newModels = new ArrayList<>();
                Iterator iterator = state.newChatModels.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Ephemeral options are removed before filterUnique, so they never reach the
                    // new-chat list or the selection.
                    if (!((ChatModelOption) next).ephemeral) {
                        newModels.add(next);
                    }
                }
                DeviceModelProviderDoc deviceModelProviderDoc = this.target;
                ChatViewModel session = this.session;
                ArrayList unique = session.filterUnique(newModels, deviceModelProviderDoc);
                String defaultModelId = deviceModelProviderDoc.defaultModelId;
                ChatModelSelection chatModelSelection = state.chatModels;
                ChatModelSelection result2;
                if (chatModelSelection != null) {
                    ArrayList models = new ArrayList<>();
                    Iterator modelIterator = chatModelSelection.models.iterator();
                    while (modelIterator.hasNext()) {
                        Object next = modelIterator.next();
                        if (!((ChatModelOption) next).ephemeral) {
                            models.add(next);
                        }
                    }
                    ArrayList filteredModels = session.filterUnique(models, deviceModelProviderDoc);
                    String selectedId;
                    // The labeled block ends with selectedId set by the first rule that matches.
                    // For example, if selected model "a" is now unavailable and serverModelId "b"
                    // is present and available, the result is "b".
                    chosen: {
                        // Keep the selected model while it is still offered and available.
                        for (Object item : filteredModels) {
                            ChatModelOption option = (ChatModelOption) item;
                            if (i3.j_2.a(option.id, chatModelSelection.modelId) && option.available) {
                                selectedId = chatModelSelection.modelId;
                                break chosen;
                            }
                        }
                        // Otherwise fall back to the server's model if it is available.
                        selectedId = chatModelSelection.serverModelId;
                        // An empty serverModelId skips the search, and a non-empty one that is
                        // absent or unavailable also falls through to chooseModel.
                        if (selectedId.length() > 0) {
                            for (Object item : filteredModels) {
                                ChatModelOption option = (ChatModelOption) item;
                                if (i3.j_2.a(option.id, selectedId) && option.available) {
                                    break chosen;
                                }
                            }
                        }
                        // A null defaultModelId becomes the empty string here, while the new-chat
                        // choice below falls back to state.newChatModelId instead.
                        selectedId = ChatViewModel.chooseModel(filteredModels, defaultModelId == null ? "" : defaultModelId);
                    }
                    result2 = ChatModelSelection.copy(chatModelSelection, filteredModels, selectedId, 60);
                } else {
                    // With no current selection there is nothing to rebuild, so the field is set
                    // to null in the result.
                    result2 = null;
                }
                String result = ChatViewModel.chooseModel(unique, defaultModelId == null ? state.newChatModelId : defaultModelId);
                boolean remoteControlAvailable = session.isRemoteControlAvailable();
                List items = this.items;
                List sessionState;
                // When remote control is available, the existing conversations list is kept and
                // the items are not converted.
                if (!remoteControlAvailable) {
                    ArrayList converted = new ArrayList<>(V2.n_2.l0(items, 10));
                    Iterator itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        converted.add(session.toSessionState((LocalConversation) itemIterator.next()));
                    }
                    sessionState = converted;
                } else {
                    sessionState = state.conversations;
                }
                // The two trailing masks mark which fields keep their current values.
                return UiState.copy(state, null, null, null, false, false, false, null, sessionState, null, result2, null, unique, result, null,
                        null, null, null, null, deviceModelProviderDoc, null, false, null, null, null, null, null, null, null, null,
                        null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, false, false, null, null, false, false, null, false, null, null, null, null,
                        false, null, items, null, false, null, -268929, -268435457);
            }
            default: {
                i3.j_2.e(state, "$this$update");
                ArrayList newModels = new ArrayList<>();
                Iterator iterator = state.newChatModels.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (!((ChatModelOption) next).ephemeral) {
                        newModels.add(next);
                    }
                }
                DeviceModelProviderDoc deviceModelProviderDoc = this.target;
                ChatViewModel session = this.session;
                ArrayList unique = session.filterUnique(newModels, deviceModelProviderDoc);
                String defaultModelId = deviceModelProviderDoc.defaultModelId;
                String result = ChatViewModel.chooseModel(unique, defaultModelId == null ? state.newChatModelId : defaultModelId);
                boolean remoteControlAvailable = session.isRemoteControlAvailable();
                List items = this.items;
                List sessionState;
                if (!remoteControlAvailable) {
                    ArrayList converted = new ArrayList<>(V2.n_2.l0(items, 10));
                    Iterator itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        converted.add(session.toSessionState((LocalConversation) itemIterator.next()));
                    }
                    sessionState = converted;
                } else {
                    sessionState = state.conversations;
                }
                // The first mask here is -268417, which differs from kind 0's -268929 by 512, bit
                // 9, the position of the selection argument, so the null passed there keeps the
                // current selection. Its cleared bits 7, 11, 12 and 18 replace sessionState,
                // unique, result and the document. In the second mask only bit 28 is cleared,
                // which replaces argument 60, items.
                return UiState.copy(state, null, null, null, false, false, false, null, sessionState, null, null, null, unique, result, null,
                        null, null, null, null, deviceModelProviderDoc, null, false, null, null, null, null, null, null, null, null,
                        null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, false, false, null, null, false, false, null, false, null, null, null, null,
                        false, null, items, null, false, null, -268417, -268435457);
            }
        }
    }
}
