package app.chat;

/**
 * Has no fields or methods, and being final it cannot be extended.
 */
public final class SshPlaceholder {
}
