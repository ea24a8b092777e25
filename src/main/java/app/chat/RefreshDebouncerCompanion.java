package app.chat;

/**
 * The companion object of RefreshDebouncer; it has no members of its own.
 */
public final class RefreshDebouncerCompanion {
}
