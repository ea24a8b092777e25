package app.chat;

/**
 * The companion object of Debouncer; it has no members of its own.
 */
public final class DebouncerCompanion {
}
