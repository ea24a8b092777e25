/*
 * Has no members; ChatModelSelection.Companion holds an instance of it.
 */
package app.chat;

public final class ChatModelSelectionCompanion {
}
