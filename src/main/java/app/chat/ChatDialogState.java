package app.chat;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * What the chat dialogs show: the history entries and whether more can be loaded, the text of the
 * open detail while it loads, and the ids of messages that still take an action.
 */
public final class ChatDialogState {
    public final List entries;
    public final boolean hasMore;
    public final boolean isLoading;
    public final String content;
    public final Set actionableMessageIds;

    public ChatDialogState(List entries, boolean hasMore, boolean isLoading, String content, Set actionableMessageIds) {
        this.entries = entries;
        this.hasMore = hasMore;
        this.isLoading = isLoading;
        this.content = content;
        this.actionableMessageIds = actionableMessageIds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatDialogState)) {
            return false;
        }
        ChatDialogState state = (ChatDialogState) other;
        return Objects.equals(this.entries, state.entries) && this.hasMore == state.hasMore && this.isLoading == state.isLoading
                && Objects.equals(this.content, state.content) && Objects.equals(this.actionableMessageIds, state.actionableMessageIds);
    }

    public final int hashCode() {
        return Objects.hash(this.entries, this.hasMore, this.isLoading, this.content, this.actionableMessageIds);
    }
}
