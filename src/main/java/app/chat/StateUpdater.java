/*
 * Applies a loaded LocalConversation to the current UiState and returns a UiState.copy with the
 * conversation converted by owner.toConversation. Mode 0 installs an empty message list. Every
 * other mode maps each LocalChatMessage to a ChatMessage with the same id, role, text and status.
 * Modes 0 and 1 pass the conversation's id and a new composer key. The other modes instead pass
 * the ClientStore entries and a conversation list: rebuilt from those entries when the owner is
 * API-only or remote control is unavailable, otherwise kept from the state.
 */
package app.chat;

import K1.ClientStore;
import K1.LocalChatMessage;
import K1.LocalConversation;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// 用加载的会话更新界面状态；mode 2 和 3 还会刷新会话列表。

public final class StateUpdater implements Function1 {
    public final int mode;
    public final LocalConversation update;
    public final ChatViewModel owner;

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public StateUpdater(LocalConversation conversation, ChatViewModel owner, int mode) {
        this.mode = mode;
        this.update = conversation;
        this.owner = owner;
    }

    public StateUpdater(ChatViewModel owner, LocalConversation conversation, int mode) {
        this.mode = mode;
        this.update = conversation;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState state = (UiState) obj;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$this$update");
                // Mode 0 installs the conversation, sets the message list to V2.u_2.a, resets
                // the composer key and stores the conversation id. The two trailing masks tell copy
                // which arguments keep the current state's values, so they must change whenever an
                // argument position changes.
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, this.owner.toConversation(this.update), kotlin.collections.EmptyList.INSTANCE, null,
                        null, null, null, null, null, null, null, false, null, ComposerKeys.create(), null, null, null, null, null,
                        null, null, null, null, null, null, false, false, null, null, false, false, null, false,
                        null, null, null, null, false, null, null, this.update.id, false, null, -12582913, -536870917);
            // Mode 1 passes the same arguments as mode 0 except for the mapped messages, and its
            // second mask is -1610612741 instead of -536870917.
            case 1:
                Intrinsics.checkNotNullParameter(state, "$this$update");
                LocalConversation localConversation = this.update;
                Conversation conversation = this.owner.toConversation(localConversation);
                Iterable iterable = localConversation.messages;
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                // Messages are added in the conversation's iteration order, one ChatMessage per
                // LocalChatMessage.
                for (LocalChatMessage message : (Iterable<LocalChatMessage>) iterable) {
                    arrayList.add(new ChatMessage(message.id, message.role, message.text, message.status));
                }
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, conversation, arrayList, null, null, null, null,
                        null, null, null, null, false, null, ComposerKeys.create(), null, null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                        null, null, false, null, null, localConversation.id, false, null, -12582913, -1610612741);
            // Modes 2 and 3 do no null check on state and do not reset the composer key. They also
            // set the cached entries and the conversation list.
            case 2:
                LocalConversation localConversation2 = this.update;
                ChatViewModel viewModel = this.owner;
                Conversation conversation2 = viewModel.toConversation(localConversation2);
                Iterable iterable2 = localConversation2.messages;
                ArrayList messages = new ArrayList(V2.n_2.l0(iterable2, 10));
                for (LocalChatMessage message2 : (Iterable<LocalChatMessage>) iterable2) {
                    messages.add(new ChatMessage(message2.id, message2.role, message2.text, message2.status));
                }
                ClientStore clientStore2 = viewModel.accountRepository;
                // The store entries are read once here and passed unchanged into copy, separately
                // from the conversation list chosen below.
                List cachedEntries = clientStore2.entries();
                List conversations;
                // When the owner is API-only or remote control is unavailable, the list is rebuilt
                // from a second read of the store entries, each converted with
                // toSessionStateFromEntry. Otherwise the state's current conversations are kept as
                // they are.
                if (viewModel.isApiOnly() || !viewModel.isRemoteControlAvailable()) {
                    Iterable entries = clientStore2.entries();
                    ArrayList localConversations = new ArrayList(V2.n_2.l0(entries, 10));
                    for (LocalConversation remoteSession2 : (Iterable<LocalConversation>) entries) {
                        localConversations.add(viewModel.toSessionStateFromEntry(remoteSession2));
                    }
                    conversations = localConversations;
                } else {
                    conversations = state.conversations;
                }
                // No composer key or conversation id is passed here, and the first mask is 128
                // lower than in modes 0 and 1 (-12583041 against -12582913).
                return UiState.copy(state, null, null, null, false, false, false, null, conversations, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, conversation2, messages, null, null, null, null, null,
                        null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, false, false, null, null, false, false, null, false, null, null, null, null,
                        false, null, cachedEntries, null, false, null, -12583041, -268435457);
            // Mode 3, and every other value including negative ones, takes the same steps with the
            // same masks as mode 2.
            default:
                LocalConversation localConversation3 = this.update;
                ChatViewModel viewModel2 = this.owner;
                Conversation conversation3 = viewModel2.toConversation(localConversation3);
                Iterable iterable3 = localConversation3.messages;
                ArrayList message3 = new ArrayList(V2.n_2.l0(iterable3, 10));
                for (LocalChatMessage localChatMessage : (Iterable<LocalChatMessage>) iterable3) {
                    message3.add(new ChatMessage(localChatMessage.id, localChatMessage.role, localChatMessage.text, localChatMessage.status));
                }
                ClientStore clientStore3 = viewModel2.accountRepository;
                List cached = clientStore3.entries();
                List entries;
                if (viewModel2.isApiOnly() || !viewModel2.isRemoteControlAvailable()) {
                    Iterable storedEntries = clientStore3.entries();
                    ArrayList sessions = new ArrayList(V2.n_2.l0(storedEntries, 10));
                    for (LocalConversation entry : (Iterable<LocalConversation>) storedEntries) {
                        sessions.add(viewModel2.toSessionStateFromEntry(entry));
                    }
                    entries = sessions;
                } else {
                    entries = state.conversations;
                }
                return UiState.copy(state, null, null, null, false, false, false, null, entries, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, conversation3, message3, null, null, null, null, null,
                        null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, false, false, null, null, false, false, null, false, null, null, null, null,
                        false, null, cached, null, false, null, -12583041, -268435457);
        }
    }
}
