/*
 * Removes the SSH profile with the excluded id. It bumps the error counter, closes the event bus,
 * saves the remaining SSH profiles, updates the UI state and republishes capabilities.
 */
package app.chat

internal class RemoveThreadCoroutine(
    private val viewModel: ChatViewModel,
    private val excludedId: String,
) : suspend (ActionScope) -> Unit {
    override suspend operator fun invoke(key: ActionScope) {
        // Throws unless the user is logged in.
        require(viewModel.uiState.value.loggedIn)
        viewModel.errorCounter.incrementAndGet()
        viewModel.eventBus.closeAll()
        // Only SshProfile entries are kept; profiles of other types are dropped.
        val sanitized = viewModel.uiState.value.profiles.filterIsInstance<SshProfile>().filter { it.id != excludedId }
        val namespace = viewModel.storageNamespace
        viewModel.store.saveSshProfiles(namespace, ArrayList(sanitized))
        viewModel.applyUpdate { it.copy(profiles = sanitized) }
        viewModel.publishCapabilities()
    }
}
