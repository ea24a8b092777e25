/*
 * Update function that turns the current UiState into a new one using values captured at
 * construction. It keeps the current new-chat model id unless that id is empty. An empty id falls
 * back to the settings default, or to an empty string, before ChatViewModel.pickNewChatModelId
 * chooses an id against the captured sources. The result is a UiState.copy carrying the captured
 * lists, strings, settings, conversation, extra list and tags, the chosen model id, and the
 * selected conversation's id.
 */
package app.chat;

import kotlin.collections.EmptyList;
import K1.LocalConversation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class UiStateUpdater implements Function1 {

    /**
     * Declared as Object but set only from a List parameter, and invoke casts it back to List.
     */
    public final Object extra;

    public final String filter;

    public final ArrayList items;

    public final String query;

    public final LocalConversation selection;

    public final Conversation sort;

    public final ArrayList sources;

    public final DeviceModelProviderDoc settings;

    public final List tags;

    public final ChatViewModel viewModel;

    public UiStateUpdater(ChatViewModel chatViewModel, ArrayList sources, LocalConversation localConversation, ArrayList items, String query, String filter, DeviceModelProviderDoc deviceModelProviderDoc, Conversation conversation, List extra, List tags) {
        this.viewModel = chatViewModel;
        this.sources = sources;
        this.selection = localConversation;
        this.items = items;
        this.query = query;
        this.filter = filter;
        this.settings = deviceModelProviderDoc;
        this.sort = conversation;
        this.extra = extra;
        this.tags = tags;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState state = (UiState) obj;
        // Fails immediately on a null state.
        Intrinsics.checkNotNullParameter(state, "$this$update");
        String modelId = state.newChatModelId;
        // An empty current id falls back to settings.defaultModelId, or to "" if that is null; for
        // example, current "" with default "m1" yields "m1" as the candidate.
        if (modelId.length() == 0) {
            modelId = this.settings.defaultModelId;
            if (modelId == null) {
                modelId = "";
            }
        }
        ArrayList sources = this.sources;
        // The candidate id is checked against the captured sources, and the returned id is what
        // goes into the new state.
        String newChatModelId = ChatViewModel.pickNewChatModelId(sources, modelId);
        LocalConversation localConversation = this.selection;
        // When nothing is selected, a null id is stored.
        String selectionId = localConversation != null ? localConversation.id : null;
        EmptyList emptyList = EmptyList.INSTANCE;
        ArrayList items = this.items;
        String query = this.query;
        String filter = this.filter;
        List tags = this.tags;
        // EmptyList.INSTANCE is passed in three list positions alongside the captured values.
        return UiState.copy(state, null, null, null, false, false, false, null, items, emptyList, null, null, sources, newChatModelId, null, query, null, filter, null, this.settings, null, false, null, this.sort, (List) this.extra, emptyList, emptyList, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, tags, selectionId, false, null, -63265153, -805306369);
    }
}
