/*
 * Sends a studio follow-up item: given a conversation, a source thread id and an action scope, it
 * builds a JSON body and posts it to that item's send endpoint through the view model's API
 * client, returning the parsed JSON reply.
 */
package app.chat

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class BuildRequestCoroutine(
    private val viewModel: ChatViewModel,
    private val item: StudioFollowupItem,
) : suspend (Conversation, String, ActionScope) -> JsonObject {
    override suspend operator fun invoke(conversation: Conversation, threadId: String, key: ActionScope): JsonObject {
        val apiClient = viewModel.apiClient3
        // Each invocation carries its own random operation id alongside the item version and the
        // conversation's mode revision.
        val body = jsonObject(
            "version" to item.version.toJsonNumber(),
            "operation_id" to JsonPrimitive(randomUuid()),
            "mode_revision" to conversation.modeRevision.toJsonNumber(),
            "source_thread_id" to JsonPrimitive(threadId),
        )
        return apiClient.requestJson("threads/${conversation.id}/followups/${item.id}/send", body)
    }
}
