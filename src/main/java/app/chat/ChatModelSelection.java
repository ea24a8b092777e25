/*
 * Immutable record of a model list, the chosen model id, a config revision, two JSON objects and a
 * server model id string, with equality and hashing over all six. copy swaps in a new model id.
 * matchesThread checks whether the bridge JSON names the same thread, mode, revisions, source and
 * computer as a given Conversation.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ChatModelSelection {
    public static final ChatModelSelectionCompanion Companion = new ChatModelSelectionCompanion();
    public final List models;
    public final String modelId;
    public final long configRevision;
    public final JsonObject parameters;
    public final JsonObject bridge;
    public final String serverModelId;

    public ChatModelSelection(List list, String modelId, long configRevision, JsonObject parameters, JsonObject bridge, String serverModelId) {
        this.models = list;
        this.modelId = modelId;
        this.configRevision = configRevision;
        this.parameters = parameters;
        this.bridge = bridge;
        this.serverModelId = serverModelId;
    }

    // Copies the selection with a new model id; bit 1 of the mask keeps the old model list.
    public static ChatModelSelection copy(ChatModelSelection selection, ArrayList list, String modelId, int mask) {
        // Only the low bit is tested: mask 1 keeps selection.models and ignores list, while mask 0
        // takes list. The new modelId is always used, and configRevision, parameters, bridge and
        // serverModelId are always carried over.
        List models = (mask & 1) != 0 ? selection.models : list;
        long configRevision = selection.configRevision;
        JsonObject parameters = selection.parameters;
        JsonObject bridge = selection.bridge;
        String serverModelId = selection.serverModelId;
        return new ChatModelSelection(models, modelId, configRevision, parameters, bridge, serverModelId);
    }

    /**
     * Each bridge key is compared against a Conversation field. A missing string key reads as ""
     * and a missing mode_revision reads as 0, so these match only a thread that holds those same
     * values.
     */
    public final boolean matchesThread(Conversation thread) {
        i3.j_2.e(thread, "thread");
        JsonObject bridge = this.bridge;
        // The four checks short-circuit, so source_mode_revision is read only after thread id,
        // mode, mode revision and source thread id all agree.
        if (AuthJsonKt.getStringOrDefault("thread_id", "", bridge).equals(thread.id)
                && AuthJsonKt.getStringOrDefault("mode", "", bridge).equals(thread.mode)
                && AuthJsonKt.getLongOrDefault(bridge, "mode_revision", 0L) == thread.modeRevision
                && AuthJsonKt.getStringOrDefault("source_thread_id", "", bridge).equals(thread.sourceThreadId)) {
            Object value = bridge.get("source_mode_revision");
            JsonPrimitive revision;
            // A source_mode_revision that is absent or is not a JSON primitive becomes null. That
            // null must then line up with thread.sourceModeRevision under i3.j_2.a.
            if (value instanceof JsonPrimitive) {
                revision = (JsonPrimitive) value;
            } else {
                revision = null;
            }
            if (i3.j_2.a(revision != null ? G3.h_2.h(revision) : null, thread.sourceModeRevision)) {
                String computerId = AuthJsonKt.getStringOrDefault("computer_id", "", bridge);
                // an empty computer id counts as none
                if (i3.j_2.a(computerId.length() != 0 ? computerId : null, thread.computerId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Field checks run in declaration order. configRevision uses !=, and the other five fields go
     * through i3.j_2.a.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatModelSelection)) {
            return false;
        }
        ChatModelSelection chatModelSelection = (ChatModelSelection) other;

        if (!i3.j_2.a(this.models, chatModelSelection.models)) {
            return false;
        }
        if (!i3.j_2.a(this.modelId, chatModelSelection.modelId)) {
            return false;
        }
        if (this.configRevision != chatModelSelection.configRevision) {
            return false;
        }
        if (!i3.j_2.a(this.parameters, chatModelSelection.parameters)) {
            return false;
        }
        if (!i3.j_2.a(this.bridge, chatModelSelection.bridge)) {
            return false;
        }
        if (!i3.j_2.a(this.serverModelId, chatModelSelection.serverModelId)) {
            return false;
        }
        return true;
    }

    /**
     * Chains the six fields in declaration order with multiplier 31. models, parameters, bridge
     * and serverModelId call hashCode directly, modelId and configRevision go through w1.w_2.b and
     * b.m_2.b, and serverModelId's hash is added last.
     */
    public final int hashCode() {
        int hash = b.m_2.b(w1.w_2.b(this.models.hashCode() * 31, 31, this.modelId), 31, this.configRevision);
        int hash2 = (this.parameters.hashCode() + hash) * 31;
        int hash3 = (this.bridge.hashCode() + hash2) * 31;
        return this.serverModelId.hashCode() + hash3;
    }

    public final String toString() {
        return "ChatModelSelection(models=" + this.models + ", modelId=" + this.modelId + ", configRevision=" + this.configRevision + ", parameters=" + this.parameters + ", bridge=" + this.bridge + ", serverModelId=" + this.serverModelId + ")";
    }
}
