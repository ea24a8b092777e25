/*
 * Builds a Conversation from a thread summary JSON object, reading most fields through AuthJsonKt
 * with defaults. mode_transition and source_mode_revision are read directly: the first becomes a
 * flag, and the second a nullable Long that is kept only for an unquoted number in range. Empty
 * computer_id and source_thread_id values become null.
 */
package app.chat;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ThreadSummaryParser {
    /**
     * Every field is read through AuthJsonKt with the defaults shown. Unlike
     * ImageAttachmentParser, this method never throws on a bad revision.
     */
    public static Conversation parseThreadSummary(JsonObject o) {
        i3.j_2.e(o, "o");

        JsonElement modeTransition = o.get("mode_transition");
        boolean hasModeTransition;
        // A missing key or JSON null gives false. Any other non-primitive element, such as an
        // object or array, counts as a transition even when empty. A primitive counts only when
        // G3.h_2.f returns non-null, non-empty text.
        if (modeTransition == null || (modeTransition instanceof JsonNull)) {
            hasModeTransition = false;
        } else if (modeTransition instanceof JsonPrimitive) {
            String transitionText = G3.h_2.f((JsonPrimitive) modeTransition);
            hasModeTransition = transitionText != null && transitionText.length() > 0;
        } else {
            hasModeTransition = true;
        }

        String id = AuthJsonKt.getStringOrDefault("id", "", o);
        String title = AuthJsonKt.getStringOrDefault("title", "新对话", o);
        String mode = AuthJsonKt.getStringOrDefault("mode", "work", o);
        String rawComputerId = AuthJsonKt.getStringOrDefault("computer_id", "", o);

        // An absent or empty computer id is stored as null, so both cases reach Conversation in
        // one form.
        String computerId = rawComputerId.length() == 0 ? null : rawComputerId;

        long revision = AuthJsonKt.getLongOrDefault(o, "revision", 0L);
        long modeRevision = AuthJsonKt.getLongOrDefault(o, "mode_revision", 0L);

        String sourceDriver = AuthJsonKt.getStringOrDefault("source_driver", "", o);
        String rawSourceThreadId = AuthJsonKt.getStringOrDefault("source_thread_id", "", o);
        String sourceThreadId = rawSourceThreadId.length() == 0 ? null : rawSourceThreadId;

        Object rawSourceRevision = o.get("source_mode_revision");

        Long sourceModeRevision = null;
        if (rawSourceRevision instanceof JsonPrimitive) {
            // A quoted revision such as "7" is dropped rather than parsed, and -1 or
            // 9007199254740992 also give null instead of an error.
            JsonPrimitive primitive = ((JsonPrimitive) rawSourceRevision).isString() ? null : (JsonPrimitive) rawSourceRevision;
            if (primitive != null) {
                Long parsed = G3.h_2.h(primitive);
                if (parsed != null) {
                    long value = parsed;
                    // The revision must lie in [0, 2^53)
                    sourceModeRevision = 0L <= value && value < 9007199254740992L ? parsed : null;
                }
            }
        }

        String executionState = AuthJsonKt.getStringOrDefault("execution_state", "", o);
        boolean archived = AuthJsonKt.getBooleanOrDefault(o, "archived", false);
        boolean deleted = AuthJsonKt.getBooleanOrDefault(o, "deleted", false);
        // The arguments follow the Conversation constructor order: hasModeTransition comes after
        // executionState and before archived and deleted.
        return new Conversation(id, title, mode, computerId, revision, modeRevision, sourceDriver, sourceThreadId, sourceModeRevision, executionState, hasModeTransition, archived, deleted);
    }
}
