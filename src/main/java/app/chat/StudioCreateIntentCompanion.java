package app.chat;

/**
 * The companion object of StudioCreateIntent; it has no members of its own.
 */
public final class StudioCreateIntentCompanion {
}
