/*
 * When invoked in a coroutine scope, this callback passes v0_2.Open to the wrapped u0_2 instance
 * by calling a.
 */
package app.chat

import D.u0_2
import D.v0_2

internal class OpenConnectionCoroutine(
    private val connection: u0_2,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        connection.a(v0_2.Open)
    }
}
