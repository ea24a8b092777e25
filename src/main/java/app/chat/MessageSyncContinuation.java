/*
 * Coroutine step that resends a message kept in secure storage for the selected conversation. It
 * checks remote-control access and the target first. It then either passes the stored text and
 * object refs to sendMessage, or, when nothing is stored, rewrites the history session state for
 * the current request.
 */
package app.chat;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class MessageSyncContinuation extends a3.i_2 implements h3.e_2 {
    public Object scope;
    public final ChatViewModel viewModel;

    public MessageSyncContinuation(ChatViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        // e builds a fresh instance through l, which records the ActionScope in scope, and then
        // runs o on it with Unit straight away.
        ActionScope actionScope = (ActionScope) obj;
        MessageSyncContinuation messageSyncContinuation = (MessageSyncContinuation) l((kotlin.coroutines.Continuation) continuation, actionScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        messageSyncContinuation.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        MessageSyncContinuation messageSyncContinuation = new MessageSyncContinuation(this.viewModel, continuation);
        messageSyncContinuation.scope = obj;
        return messageSyncContinuation;
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ActionScope actionScope = (ActionScope) this.scope;
        ChatViewModel chatViewModel = this.viewModel;
        // When remote control is unavailable, it fails with the subscription status text before
        // the selection is looked at.
        if (!chatViewModel.isRemoteControlAvailable()) {
            throw new IllegalStateException(chatViewModel.getSubscriptionStatus().toString());
        }
        Conversation conversation = ((UiState) chatViewModel.uiState.getValue()).selected;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // With no selected conversation, it returns Unit without failing.
        if (conversation == null) {
            return unit;
        }
        if (!chatViewModel.isTargetAllowed(conversation)) {
            throw new IllegalStateException(chatViewModel.remoteControlMessage().toString());
        }
        // The key joins the namespace and the conversation id with dots. For example, namespace ns
        // and id 42 give message.ns.42.
        String string = new StringBuilder("message.").append(chatViewModel.storageNamespace).append('.').append(conversation.id).toString();
        JsonObject stored = chatViewModel.store.getSecureValue(string);
        if (stored == null) {
            // The history state is rewritten only when isCurrentRequest accepts this scope and the
            // history threadId equals the conversation id. The rewrite goes through HistoryUi.copy
            // with mask 1015.
            if (chatViewModel.isCurrentRequest(actionScope) && i3.j_2.a(((HistoryUi) chatViewModel.sessionState2.getValue()).threadId, conversation.id)) {
                HistoryUi historyUi = (HistoryUi) chatViewModel.sessionState2.getValue();
                chatViewModel.sessionState2.setValue(HistoryUi.copy(historyUi, false, false, false, null, null, null, null, false, false, 1015));
            }
            return unit;
        }
        // Missing text becomes an empty string. The object_refs value is handed to
        // JsonArrays.parseObjectRefs as read, and it is null when the key is absent.
        chatViewModel.sendMessage(AuthJsonKt.getStringOrDefault("text", "", stored), false, JsonArrays.parseObjectRefs((JsonElement) stored.get("object_refs")));
        return unit;
    }
}
