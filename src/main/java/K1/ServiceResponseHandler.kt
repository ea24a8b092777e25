package K1

/** Turns a chat provider's reply into the chat result. */
interface ServiceResponseHandler {
    suspend fun handle(response: HttpResponse): DirectChatResult
}
