package K1

/** Receives each piece of reply text as a stream delivers it. */
fun interface StreamingCallback {
    suspend fun invoke(text: String)
}
