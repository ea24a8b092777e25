/*
 * Applies a follow-up behavior optimistically: the store and a progress report change first, and
 * the change reaches the server only when a route, remote control, an allowed target, a task
 * record and a source thread id are all present. A confirmed reply overwrites the local value and
 * a failure restores the earlier one. Either update happens only while the request is still
 * current, so a newer request's state is left alone. ApplyBehaviorCoroutine wraps the call as a
 * suspend function value.
 */
package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonPrimitive

internal suspend fun ChatViewModel.applyBehavior(request: ActionScope, behavior: String) {
    // An unknown behavior fails here with IllegalArgumentException, before any state or store is
    // touched.
    require(behavior in AuthJsonKt.queueModes)
    val route = uiState.value.selected
    // The mode is captured before anything changes so that a rollback can report the mode that was
    // active.
    val modeIdBefore = resolveMode(route?.id)
    // When the followup behavior is missing or not a known behavior, "steer" is what a failed request
    // rolls back to.
    val behaviorBefore = uiState.value.followupBehavior?.takeIf { it in AuthJsonKt.queueModes } ?: "steer"
    val namespaceRequest = storageNamespace
    store.setFollowupBehavior(namespaceRequest, behavior)
    reportProgress(BehaviorReport(action = behavior, target = route, modeId = 2))
    // These early returns keep the optimistic local value with no server call and no rollback.
    if (route == null || !isRemoteControlAvailable() || !isTargetAllowed(route)) return
    if (JsonArrays.createTaskRecord(request.epoch, route) == null) return
    val sourceThreadId = route.sourceThreadId
    if (sourceThreadId.isNullOrBlank()) return

    try {
        val payload = jsonOf(
            "behavior" to JsonPrimitive(behavior),
            "operation_id" to JsonPrimitive(AuthJsonKt.randomUuid()),
            "mode_revision" to route.modeRevision.toJson(),
            "source_thread_id" to JsonPrimitive(sourceThreadId),
        )
        // shouldRetry is false, and the lambda decides which errors count as single-model HTTP
        // errors.
        val response = api.executeWithTokenRetry(shouldRetry = false, run = { api.changeConversationBehavior(routeId = route.id, payload = payload) }) { error ->
            api.isSingleModelHttpError(error)
        }
        if (isSingleModelResponse(response)) {
            throw IllegalArgumentException("跟进偏好状态尚未确认，请刷新")
        }
        // The server may report a different behavior than the one requested
        val confirmedBehavior = AuthJsonKt.getStringOrDefault("behavior", behavior, response).takeIf { it in AuthJsonKt.queueModes } ?: behavior
        // A stale request still ran the server call, but its reply must not overwrite state set by
        // a newer request.
        if (isCurrentRequest(request)) {
            store.setFollowupBehavior(storageNamespace, confirmedBehavior)
            reportProgress(BehaviorReport(action = confirmedBehavior, target = route, modeId = 3))
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (isCurrentRequest(request)) {
            store.setFollowupBehavior(storageNamespace, behaviorBefore)
            reportProgress(ActionRollback(action = behaviorBefore, target = route, mode = modeIdBefore))
        }
        throw error
    }
}

/** The request block that applies a follow-up behaviour; Java starts it through launchRequest. */
class ApplyBehaviorCoroutine(private val viewModel: ChatViewModel, private val behavior: String) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) = viewModel.applyBehavior(scope, behavior)
}
