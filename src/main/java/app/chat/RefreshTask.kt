package app.chat

import D.u0_2
import D.v0_2

/**
 * Sends v0_2.Closed to connection and keeps no state.
 */
internal class RefreshTask(
    private val connection: u0_2,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Java starts it as it starts a decompiled suspend lambda, with a trailing null completion.
    constructor(connection: u0_2, completion: kotlin.coroutines.Continuation<*>?) : this(connection)
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        connection.a(v0_2.Closed)
    }
}
