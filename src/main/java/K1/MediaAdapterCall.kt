/*
 * Reads and logs the reply body, parses it as a JSON object, and passes the mapping to
 * toMediaResult with the request's category and the given media type and name.
 */
package K1

import http.HttpResponse

internal suspend fun mediaAdapterCall(
    store: AccountStore,
    filters: List<Any>,
    provider: ResolvedMediaProvider,
    adapterSpec: MediaGenerationRequest,
    mediaType: String,
    mediaName: String,
    response: HttpResponse,
): MediaGenerationResult {
    val bodyBytes = store.readBody(response)
    store.logResponse(response.statusCode, bodyBytes, filters)
    val root = store.parseJsonObject(bytes = bodyBytes, errorContext = "optional media adapter")
    return store.toMediaResult(root, provider, adapterSpec.category, mediaType, mediaName)
}
