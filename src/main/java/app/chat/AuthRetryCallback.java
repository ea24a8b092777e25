/*
 * Reacts to the (succeeded, status code) pair reported by a token refresh for one turn and always
 * returns kotlin.Unit. It acts only while the view model's cancel counter still equals the stored
 * turn id and the view model is not API-only, so a late callback from an earlier turn changes
 * nothing.
 */
package app.chat;

import app.state.ResetAction;

/** Handles the outcome of a refresh attempt for the current turn; 401 and 403 are treated specially. */
public final class AuthRetryCallback implements h3.e_2 {
    /**
     * The view model the callback updates, the turn id it checks against cancelCounter, and the
     * request handed back to restartIfCurrent on a 403.
     */
    public final ChatViewModel viewModel;
    public final long turnId;
    public final ActionScope request;

    public AuthRetryCallback(long turnId, ActionScope request, ChatViewModel viewModel) {
        this.viewModel = viewModel;
        this.turnId = turnId;
        this.request = request;
    }

    @Override
    public final Object e(Object first, Object second) {
        boolean succeeded = (Boolean) first;
        Integer statusCode = (Integer) second;
        ChatViewModel viewModel = this.viewModel;
        long turnId = this.turnId;
        // A mismatch means another turn has started since the refresh began, so the whole outcome
        // is dropped.
        if (viewModel.cancelCounter.get() == turnId) {
            if (!viewModel.isApiOnly()) {
                if (succeeded) {
                    viewModel.clearFlags();
                    viewModel.applyUpdate(new ResetAction(5));
                } else {
                    viewModel.applyUpdate(new ResetAction(6));
                    if (statusCode != null && statusCode.intValue() == 401) {
                        // On 401 the pending cancel job is cancelled and nulled, the stored tokens
                        // are cleared, and ResetAction(7) follows the ResetAction(6) already
                        // applied.
                        kotlinx.coroutines.Job job = viewModel.cancelJob;
                        if (job != null) {
                            job.cancel((java.util.concurrent.CancellationException) null);
                        }
                        viewModel.cancelJob = null;
                        viewModel.tokenStore.clear();
                        viewModel.applyUpdate(new ResetAction(7));
                    } else if (statusCode == null || statusCode.intValue() != 403) {
                        viewModel.scheduleRefresh(turnId);
                    } else {
                        viewModel.restartIfCurrent(turnId, this.request);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
