/*
 * Cancels the selected target's active turn after checking remote control, target permission and
 * that the turn can still be cancelled, holding cancelBusy for the whole run. It re-fetches the
 * turn and gives up if its identity or mode revision changed. It then stores a prepared record
 * under a per-profile, per-target key before calling cancelTurn, so a retry of the same turn can
 * reuse the stored idempotency key. On success the record's phase becomes the returned status, and
 * after some failures it becomes uncertain. The finally block clears cancelBusy, cancels cancelJob
 * and requests a sync, but only while the target is still current.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Cancels the active studio turn of the selected target. The prepared request is stored
 *  before it is sent, so a repeated cancel of the same turn reuses its idempotency key. */
internal class CancelTurnJob(private val viewModel: ChatViewModel) {

    suspend operator fun invoke(scope: ActionScope) {
        val vm = viewModel
        if (vm.isApiOnly() || !vm.isRemoteControlAvailable()) {
            throw IllegalStateException(vm.remoteControlMessage())
        }
        val target = vm.uiState.value.selected ?: return
        if (!vm.isTargetAllowed(target)) {
            throw IllegalStateException(vm.targetNotAllowedMessage())
        }
        val stop = vm.uiState.value.studio.activeTurn ?: return
        // cancelBusy keeps a second cancel from starting while one runs; it is set below and
        // cleared only in the finally block.
        if (!stop.canCancel() || vm.uiState.value.studio.cancelBusy) return

        vm.sendEvent { it.copy(studio = it.studio.copy(cancelBusy = true)) }
        // One key per profile and target, so a record for an earlier turn on the same target is
        // overwritten.
        val cancelKey = "cancel.${vm.profileId}.${target.id}"
        var savedPayload: JsonObject? = null
        // Set once the prepared request has been stored; failures after that leave the outcome open.
        var prepared = false
        try {
            val refreshed = vm.api.getActiveTurn(target.id)
            // If the user switched target during the fetch, this returns and the finally block
            // skips its cleanup.
            if (!vm.isCurrentTarget(scope, target)) return
            vm.sendEvent { it.copy(studio = it.studio.copy(activeTurn = refreshed)) }
            if (!refreshed.canCancel() || !refreshed.matchesIdentity(stop) ||
                refreshed.modeRevision != target.modeRevision
            ) {
                throw IllegalArgumentException("运行状态已变化，请确认后再停止")
            }

            // Reuse the idempotency key of a stored request for the same turn.
            val stored = vm.store.getSecureValue(cancelKey)
            var idempotencyKey: String? = null
            // A stored key is reused only if account, origin, mode_revision, active_message_id (a
            // null id compared as JsonNull) and source_turn_id all match; for example, stored
            // mode_revision 7 against a turn at 8 gets a fresh key.
            if (stored != null &&
                stringField("account_id", "", stored) == vm.accountId &&
                stringField("origin", "", stored) == "https://app.example"
            ) {
                val storedBody = objectField("body", stored)
                if (jsonLong(storedBody, "mode_revision", 0L) == stop.modeRevision &&
                    storedBody["active_message_id"] == (stop.activeMessageId?.let { JsonPrimitive(it) } ?: JsonNull) &&
                    stringField("source_turn_id", "", storedBody) == stop.sourceTurnId
                ) {
                    idempotencyKey = stringField("idempotency_key", "", objectField("body", stored))
                        .ifBlank { newIdempotencyKey() }
                }
            }
            val cancelBody = stop.buildRequestBody(idempotencyKey ?: newIdempotencyKey())
            val record = jsonObjectOf(
                "account_id" to jsonString(vm.accountId),
                "origin" to JsonPrimitive("https://app.example"),
                "thread_id" to jsonString(target.id),
                "body" to cancelBody,
                "phase" to JsonPrimitive("prepared"),
            )
            savedPayload = record
            // The record is written before the request goes out, so a timeout or crash after
            // sending still leaves the key for a retry to reuse.
            vm.store.setSecureValue(cancelKey, record)
            prepared = true

            val response = vm.api.cancelTurn(target.id, cancelBody)
            if (!vm.isCurrentSession(scope)) return
            val cancellation = objectField("cancellation", response)
            // Only a matching source_turn_id with status requested or uncertain counts as
            // accepted.
            if (stringField("source_turn_id", "", cancellation) != stop.sourceTurnId ||
                stringField("status", "", cancellation) !in setOf("requested", "uncertain")
            ) {
                throw IllegalArgumentException("停止结果尚未确认")
            }
            vm.store.setSecureValue(
                cancelKey,
                JsonObject(record + mapOf("phase" to JsonPrimitive(stringField("status", "", cancellation)))),
            )
            if (vm.isCurrentTarget(scope, target)) {
                vm.sendEvent { it.markCancelRequested(stop, cancellation) }
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown so it is not shown as a failed stop.
            throw e
        } catch (error: Exception) {
            // After the request was stored, only these statuses mean the cancel surely did not happen.
            val uncertain = prepared &&
                !(error is HttpStatusException &&
                    error.statusCode in setOf(400, 401, 403, 404, 409, 410, 422))
            // For example, a timeout or a 500 after the record was stored marks it uncertain,
            // while a 409, or any error before storing, leaves it unchanged.
            if (uncertain && vm.isCurrentSession(scope) && savedPayload != null) {
                try {
                    vm.store.setSecureValue(
                        cancelKey,
                        JsonObject(savedPayload + mapOf("phase" to JsonPrimitive("uncertain"))),
                    )
                } catch (ignored: Throwable) {
                    // Best effort; the stored phase stays as it was.
                }
            }
            if (vm.isCurrentTarget(scope, target)) {
                vm.sendEvent { it.markCancelFailed(stop, uncertain, vm.errorMessage(error)) }
            }
        } finally {
            if (vm.isCurrentTarget(scope, target)) {
                // The read-modify-write is done under a lock on uiState, so it does not interleave
                // with other code that also synchronizes on it.
                synchronized(vm.uiState) {
                    vm.uiState.value = clearState(vm.uiState.value)
                }
                vm.cancelJob?.cancel()
                vm.cancelJob = null
                vm.requestSync(target)
            }
        }
    }

    private fun clearState(uiState: UiState): UiState =
        uiState.copy(
            studio = uiState.studio.copy(cancelBusy = false),
        )
}
