package K1

/**
 * Handles one line of a streamed provider reply: appends the text it carries to builder and hands
 * it to callback.
 */
abstract class ServiceStreamParser(
    protected val builder: StringBuilder,
    protected val callback: StreamingCallback?,
) {
    abstract suspend fun handle(line: String)
}
