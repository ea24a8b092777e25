package app.chat;

/**
 * The companion object of TerminalScreen; it has no members of its own.
 */
public final class TerminalScreenCompanion {
}
