package app.chat;

/**
 * The companion object of RequestNotifier; it has no members of its own.
 */
public final class RequestNotifierCompanion {
}
