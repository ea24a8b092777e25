/*
 * Runs client.lastRevision for a scope and settles the outcome, given the session token this run
 * was started with. Success, and any HTTP error other than 403, releases the job slot and calls
 * completeSync. A 403 releases the slot and calls handleForbidden. A session or auth failure is
 * rethrown to the outer handler, which releases the slot and calls handleAuthFailure. On every
 * path the slot in client.apiClient is cleared only if it still holds this coroutine's Job, so a
 * newer job stored there is left alone.
 */
package app.chat

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import oauth.AuthFailedException
import app.chat.HttpStatusException
import oauth.SessionExpiredException

internal class UnregisterDeviceJob(
    private val client: ChatViewModel,
    private val scope: ActionScope,
    private val token: Long
) {
    suspend fun run(tx: CoroutineScope) {
        try {
            try {
                client.lastRevision(scope, false, null)
            } catch (c: CancellationException) {
                throw c
            } catch (e: SessionExpiredException) {
                throw e
            } catch (e: AuthFailedException) {
                throw e
            } catch (e: HttpStatusException) {
                // Only 403 is handled here; any other status falls through to completeSync, the
                // same as success.
                if (e.statusCode == 403) {
                    if (client.apiClient === tx.coroutineContext[Job]) {
                        client.apiClient = null
                    }
                    client.handleForbidden(token, scope)
                    return
                }
            } catch (_: Exception) {
            }
            // Release the job slot only if it still belongs to this coroutine
            if (client.apiClient === tx.coroutineContext[Job]) {
                client.apiClient = null
            }
            // An exception thrown here, other than a session or auth failure, is caught by the
            // outer generic handler below.
            ChatViewModel.completeSync(token, scope, client)
        } catch (c: CancellationException) {
            throw c
        } catch (e: SessionExpiredException) {
            if (client.apiClient === tx.coroutineContext[Job]) {
                client.apiClient = null
            }
            ChatViewModel.handleAuthFailure(client, token, scope, e)
        } catch (e: AuthFailedException) {
            if (client.apiClient === tx.coroutineContext[Job]) {
                client.apiClient = null
            }
            ChatViewModel.handleAuthFailure(client, token, scope, e)
        } catch (_: Exception) {
            if (client.apiClient === tx.coroutineContext[Job]) {
                client.apiClient = null
            }
            // The reset and the refresh happen only when no newer run has changed cancelCounter,
            // the scope is still the current session, the client is not API-only and it is
            // disconnected.
            if (client.cancelCounter.get() == token && client.isCurrentSession(scope) && !client.isApiOnly() && !client.connected) {
                client.applyUpdate(app.state.ResetAction(16))
                client.scheduleRefresh(token)
            }
        }
    }
}
