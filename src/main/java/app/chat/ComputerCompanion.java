package app.chat;

/**
 * The companion object of Computer; it has no members of its own.
 */
public final class ComputerCompanion {
}
