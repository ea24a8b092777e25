package K1

/**
 * Generates with the request's provider, else the category default, of the store's active
 * namespace, its key read from the namespace's secret store; an unknown provider gives the
 * not-configured result.
 */
suspend fun MediaService.generate(store: MediaProviderStore, request: MediaGenerationRequest): MediaGenerationResult {
    val snapshot = synchronized(store.lock) { store.loadStore() }
    val id = request.providerId.ifBlank { snapshot.defaults[request.category] as String? }
    val config = snapshot.providers.filterIsInstance<ModelInfo>()
        .firstOrNull { it.id == id && it.category == request.category && it.enabled }
    val provider = config?.let { ResolvedMediaProvider(it, store.buildKeyAlias(it.id)?.let { alias -> store.getSecretStore()?.getSecret(alias) }) }
    return generateMedia(provider, request)
}
