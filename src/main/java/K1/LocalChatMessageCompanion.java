package K1;

/**
 * Companion of LocalChatMessage; ConversationParser reads messages itself.
 */
public final class LocalChatMessageCompanion {
}
