package K1

/** Turns a media provider's reply into the generation result. */
interface MediaPostHandler {
    suspend fun handle(response: HttpResponse): MediaGenerationResult
}
