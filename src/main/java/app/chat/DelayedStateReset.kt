/*
 * After a 500 ms delay, clears activeJob2 and calls flushRevision.
 */
package app.chat

import kotlinx.coroutines.delay

class DelayedStateReset(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        delay(500)
        viewModel.activeJob2 = null
        viewModel.flushRevision()
    }
}
