package app.chat

import android.app.Application
import android.content.Context
import java.util.concurrent.CancellationException

/** Refreshes the session: reloads the accounts in API-only mode, otherwise resets the
 *  work state and then refreshes the entitlements or shuts remote control down. */
internal class ResetSessionJob(private val viewModel: ChatViewModel) : suspend (ActionScope) -> Unit {
    // Java starts it as it starts a decompiled suspend lambda, with a trailing null completion.
    constructor(viewModel: ChatViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: ActionScope) {
        val vm = viewModel
        if (vm.isApiOnly()) {
            vm.reloadAccounts()
            return
        }
        if (vm.sharedText != null) {
            try {
                // A reset runs only when sharedText is present; coroutine cancellation is still
                // propagated.
                vm.resetWorkState(scope, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed reset does not stop the refresh below.
            }
        }
        // Rechecked because the session or mode may have changed during the reset.
        if (!vm.isCurrentSession(scope) || vm.isApiOnly()) return
        if (vm.isRemoteControlAvailable()) {
            vm.clearFlags()
            try {
                vm.fetchEntitlements(scope)
            } catch (e: HttpStatusException) {
                // A 403 restarts the pending job instead of failing; other statuses propagate.
                if (e.statusCode != 403) throw e
                vm.restartIfCurrent(vm.pendingJob.get(), scope)
                return
            }
            // The resumeStarted and busy flags keep resumeSession from running twice.
            if (vm.isCurrentSession(scope) && vm.uiState.value.loggedIn && !vm.isApiOnly() &&
                !vm.resumeStarted && vm.isRemoteControlAvailable() && !vm.uiState.value.busy
            ) {
                vm.resumeSession()
            }
        } else {
            vm.activeJob?.cancel()
            vm.activeJob = null
            vm.api.cancelPendingJob()
            // A failed getApplication yields a null context for stop.
            val context: Context? = runCatching { vm.getApplication<Application>() }.getOrNull()
            RemoteControlService.stop(context)
            vm.sendEvent { vm.remoteControlOffState(it) }
            vm.sendRemoteControlMessage()
        }
    }
}
