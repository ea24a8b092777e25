/*
 * Switches the chat model either for a selected remote thread or, when there is none, for new-chat
 * drafts. For a remote thread, switchModel marks the thread as changing and reads the remote model
 * state. It then does one of three things: applies an ephemeral model locally, restores the
 * already active one, or sends a switch request and may read the state back to confirm it. The
 * changing marker is cleared on the exit paths, each time behind a check on the current workspace
 * or on the marker itself. ModelSwitchContinuation wraps the call as a suspend function that takes
 * an ActionScope.
 */
package app.chat

import oauth.AuthMode
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Clears only the model-changing marker and leaves all other state as it is.
 */
internal fun UiState.reset(): UiState = copy(chatModelChangingThreadId = null)

internal suspend fun ChatViewModel.switchModel(scope: ActionScope, model: String) {
    val target = uiState.value.selected
    // API-only mode, no selected thread, or a local_direct thread all fall through to the new-chat
    // path at the end.
    if (!isApiOnly() && target != null && target.mode != "local_direct") {
        if (!isRemoteControlAvailable()) throw IllegalStateException(remoteControlUnavailableMessage().toString())
        if (!isTargetAllowed(target)) throw IllegalStateException(remoteControlMessage().toString())
        if (hasActiveRun(target)) throw IllegalArgumentException("请先停止或等待当前任务完成")
        // Set before any remote call, so each exit below has to clear it again.
        updateState { it.copy(chatModelChangingThreadId = target.id) }
        // true once the switch was sent to the remote side and its state was read back
        val confirmed = try {
            try {
                val result = fetchModelState(scope) ?: throw IllegalStateException("模型状态尚未确认")
                if (!result.matchesThread(target)) throw IllegalArgumentException("会话来源已改变")
                // Only an option with the requested id that is also available qualifies; elements
                // of other types in models are skipped.
                val entry = result.models.filterIsInstance<ChatModelOption>().firstOrNull { it.id == model && it.available }
                    ?: throw IllegalStateException("模型当前不可用")
                // Ephemeral models are applied locally without sending a request, so the switch
                // counts as unconfirmed.
                if (entry.ephemeral) {
                    setPendingModel(target.id, model)
                    saveThreadModel(target.id, model)
                    applyModelToDrafts(model)
                    val credentials = if (authMode() != AuthMode.OAUTH_ONLY) credentialStore.loadDocument() else DeviceModelProviderDoc()
                    updateState { appliedModelState(it, result, credentials, model) }
                    false
                } else {
                    setPendingModel(target.id, null)
                    val config = readThreadConfig(target.id)
                    val pendingRequest = config?.get("model_request") as? JsonObject
                    // An earlier request from the same source that is still valid for the current config
                    val pendingRetained = pendingRequest != null &&
                        jsonLong(pendingRequest, "mode_revision", 0L) == target.modeRevision &&
                        jsonString("source_thread_id", "", pendingRequest) == target.sourceThreadId &&
                        result.configRevision <= jsonLong(pendingRequest, "expected_config_revision", 0L)
                    // Example: a stored request has mode revision 3, matching the target's 3, the
                    // same source thread, and config revision 7, which is not above the expected
                    // 7. It is retained, so asking for any model other than the config's model_id
                    // is refused. A config revision of 8 would make it stale. A missing key reads
                    // as 0.
                    if (pendingRetained && jsonContent(config?.get("model_id")) != model) {
                        throw IllegalArgumentException("原模型切换待确认，请先恢复原请求")
                    }
                    // The model is already active remotely, so nothing is sent and only local
                    // state is restored.
                    if (model == result.modelId) {
                        saveThreadModel(target.id, model)
                        applyModelToDrafts(model)
                        val credentials = if (authMode() != AuthMode.OAUTH_ONLY) credentialStore.loadDocument() else DeviceModelProviderDoc()
                        updateState { restoredModelState(it, result, credentials, model) }
                        false
                    } else {
                        val operationId = newOperationId()
                        val request = jsonObjectOf(
                            "operation_id" to JsonPrimitive(operationId),
                            "mode_revision" to jsonNumber(target.modeRevision),
                            "source_thread_id" to target.sourceThreadId?.let { JsonPrimitive(it) },
                            "expected_config_revision" to jsonNumber(result.configRevision),
                            "expected_turn_id" to JsonNull,
                            "parameters" to buildModelParameters(target, result.parameters, model),
                        )
                        // The last argument is true only when no earlier request was retained.
                        val payload = prepareSwitchRequest(target.id, model, request, !pendingRetained)
                        client.sendModelRequest(target.id, payload)
                        // When confirmation is not wanted, the request is still sent but the
                        // switch counts as unconfirmed.
                        if (!shouldConfirmSwitch(scope)) {
                            false
                        } else {
                            val refreshed = fetchModelState(scope)
                            if (refreshed != null && refreshed.matchesThread(target) && refreshed.modelId == model) {
                                saveThreadModel(target.id, model)
                                applyModelToDrafts(model)
                            } else {
                                // A read-back that is missing, belongs to another thread or shows
                                // another model records an unknown intent for the thread instead
                                // of saving the choice.
                                updateState { it.copy(unknownThreadModelIntents = it.unknownThreadModelIntents + target.id) }
                            }
                            true
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (!shouldResyncAfterError(scope)) {
                    if (workspaceFlow.value?.id == target.id) {
                        updateUiState { it.copy(chatModelChangingThreadId = null) }
                    }
                    // This return drops the error, and the outer handler does not run because
                    // nothing is thrown.
                    return
                }
                // Re-read the remote state before reporting the failure
                try {
                    // The refreshed state is discarded, and its own non-cancellation failures are
                    // ignored so that the original error is the one that propagates.
                    fetchModelState(scope)
                } catch (refreshError: CancellationException) {
                    throw refreshError
                } catch (ignored: Exception) {
                }
                throw e
            }
        } catch (e: Throwable) {
            if (workspaceFlow.value?.id == target.id) {
                updateUiState { it.copy(chatModelChangingThreadId = null) }
            }
            throw e
        }
        // The marker is cleared only if no other switch has replaced it. A confirmed switch clears
        // it through updateUiState, and an unconfirmed one resets the value directly under a lock
        // on uiState.
        if (uiState.value.chatModelChangingThreadId == target.id) {
            if (confirmed) {
                updateUiState { it.copy(chatModelChangingThreadId = null) }
            } else {
                synchronized(uiState) {
                    uiState.value = uiState.value.reset()
                }
            }
        }
        return
    }
    val workspace = uiState.value
    val models = workspace.newChatModels
    // A null model list skips validation; otherwise the model must be listed and available.
    if (models == null || models.filterIsInstance<ChatModelOption>().any { it.id == model && it.available }) {
        applyModelToDrafts(model)
        updateUiState { it.copy(newChatModelId = model) }
        return
    }
    throw IllegalArgumentException("模型当前不可用")
}

/** The request block that switches the thread's model; Java starts it through launchRequest. */
class ModelSwitchContinuation(private val viewModel: ChatViewModel, private val model: String) : suspend (ActionScope) -> Unit {
    /**
     * Each call runs switchModel with the model fixed at construction and the scope that is passed
     * in.
     */
    override suspend fun invoke(scope: ActionScope) = viewModel.switchModel(scope, model)
}
