package app.chat

internal class RemoveThreadCoroutine(
    private val viewModel: ChatViewModel,
    private val excludedId: String,
) : suspend (ActionScope) -> Unit {
    override suspend operator fun invoke(key: ActionScope) {
        require(viewModel.uiState.value.loggedIn)
        viewModel.errorCounter.incrementAndGet()
        viewModel.eventBus.reset()
        // Drops every profile with excludedId; the list is saved before the UI state changes.
        val sanitized = viewModel.uiState.value.profiles.filter { it.id != excludedId }
        val namespace = viewModel.storageNamespace
        viewModel.store.writeList(namespace, sanitized)
        viewModel.applyUpdate { copy(profiles = sanitized) }
        viewModel.publishCapabilities()
    }
}
