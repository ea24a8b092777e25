/*
 * Decodes the contract snapshot for one profile key with Base64ImageDecoder on the default
 * dispatcher, then publishes the key paired with the result into targetFlow so observers can tell
 * which profile it belongs to.
 */
package app.chat

import K1.MutableValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class FetchStateJob(
    private val profileKey: String,
    private val targetFlow: MutableValue<Pair<String, Any?>?>,
    private val contractSnapshot: JsonObject
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.Default) { (Base64ImageDecoder(contractSnapshot, profileKey, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this) }
        targetFlow.value = Pair(profileKey, result)
    }
}
