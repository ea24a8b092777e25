/*
 * Forwards a connect request for one profile to the view model's syncThread.
 */
package app.chat

class ProfileConnectJob(
    private val manager: ChatViewModel,
    private val profileId: String
) {
    suspend operator fun invoke(request: ActionScope) {
        manager.syncThread(profileId, request)
    }
}
