package app.chat;

/**
 * The companion object of MidturnRequest; it has no members of its own.
 */
public final class MidturnRequestCompanion {
}
