/*
 * Regenerates a finished assistant reply in place rather than sending a new user message.
 * regenerateTask runs a chain of checks on remote access, the selected conversation, active runs,
 * any unconfirmed pending message and the target reply, then builds a message request with empty
 * text and retry_message_id. It merges in the model selection and may attach a provider credential
 * before posting with retry. The response is applied to messagesById only if the request is still
 * current and the same thread is still active. RegenerateTask wraps the function as a suspend
 * function value.
 */
package app.chat

import oauth.AuthMode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

private suspend fun ChatViewModel.regenerateTask(request: ActionScope, retryMessageId: String) {
    check(isRemoteControlAvailable()) { subscriptionStatus }
    val conversation = uiState.value.selected ?: error("请先打开对话")
    check(isTargetAllowed(conversation)) { remoteControlMessage() }
    require(!hasActiveRun(conversation)) { "当前对话仍在运行，请先停止或等待完成" }
    val threadId = conversation.id
    // A stored value under this key means an earlier send's outcome is still unconfirmed, so
    // regeneration is refused until it is cleared.
    val pendingKey = "message.$storageNamespace.$threadId"
    require(store.getSecureValue(pendingKey) == null) { "上一条消息结果尚未确认，请先核对" }
    val old = messagesById[retryMessageId] ?: error("未找到要重试的回复")
    // "source:" is seven characters, so the length check requires at least one character after the
    // prefix, and only replies in a terminal status qualify.
    require(
        readString("role", "", old) == "assistant" &&
            readString("client_message_id", "", old).startsWith("source:") && readString("client_message_id", "", old).length > 7 &&
            readString("status", "", old) in setOf("completed", "failed", "cancelled", "interrupted"),
    ) { "仅支持原地重新生成已结束的助手回复" }
    // Only a non-string numeric primitive counts. A missing field or a quoted number gives null,
    // which passes the next check.
    val oldRevision = old["mode_revision"]?.let { it as? JsonPrimitive }?.takeUnless { it.isString }?.longOrNull
    require(oldRevision == null || oldRevision == conversation.modeRevision) { "该回复属于切换模式前的历史记录，无法在当前模式下重试" }

    val selectedModel = uiState.value.newThreadModelIntents[threadId] ?: uiState.value.chatModels?.takeIf { it.matchesThread(conversation) }?.modelId
    val selection = selectModel(request, conversation, selectedModel)
    val body = JsonObject(
        jsonObjectOf(
            "client_message_id" to JsonPrimitive(newMessageId()),
            "text" to JsonPrimitive(""),
            "mode_revision" to jsonNumber(conversation.modeRevision),
            "retry_message_id" to jsonString(retryMessageId),
        ) + (selection as JsonObject),
    )
    // The model id comes from the parameters object that the merged selection supplied; an empty
    // id becomes null.
    val model = readString("model_id", "", readObject("parameters", body)).takeIf { it.isNotEmpty() }
    val chatModels = uiState.value.chatModels
    val models = if (chatModels != null) chatModels.models else uiState.value.newChatModels
    // A credential is only attached when the model is not served without one.
    val credential = if (models.any { it is ChatModelOption && it.id == model && !it.ephemeral }) null
    else if (resolveAuthMode() != AuthMode.OAUTH_ONLY) ChatRepository.buildProviderConfig(credentialStore, model) else null
    val payload = if (credential == null) body else JsonObject(body + mapOf("ephemeral_model_credential" to credential))
    val response = requestWithRetry("threads/${conversation.id}/messages", payload) as JsonObject
    // The response is dropped if another request superseded this one or the user switched threads
    // while it was in flight.
    if (!isCurrentRequest(request) || activeThreadId != conversation.id) return
    // The server may remove stale messages, but the regenerated reply's own id is kept even if
    // listed, so the returned message can replace it below.
    readArray("removed_message_ids", response).mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.toSet().filter { it !in setOf(retryMessageId) }.forEach { messagesById.remove(it) }
    val message = readObject("message", response)
    readString("id", "", message).takeIf { it.isNotEmpty() }?.let { messagesById[it] = message }
    refreshActivityState(); syncThread(conversation.id, request)
}

/** The request block that regenerates the reply to one message; Java starts it through launchRequest. */
class RegenerateTask(private val viewModel: ChatViewModel, private val retryMessageId: String) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) = viewModel.regenerateTask(scope, retryMessageId)
}
