package app.chat;

/**
 * The companion object of ChatModelOption; it has no members of its own.
 */
public final class ChatModelOptionCompanion {
}
