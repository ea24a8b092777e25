package app.chat;

/**
 * Owner of a request form's text-field edits: StateUpdateTask kind 8 stores each edit in the
 * form's values through it. It holds no state of its own.
 */
public final class MessageListState {
}
