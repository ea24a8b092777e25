package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/** The probe of a device model provider, launched in the view model's scope by probeDeviceProvider. */
class ProbeDeviceProviderCoroutine(
    private val viewModel: ChatViewModel,
    private val responder: (U2.n_2) -> Unit,
    private val payload: JsonObject,
    private val fetchingFlag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    // The handlers on the Java side read the result in the box they unbox themselves.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.probeModels(payload, fetchingFlag) { result ->
        responder(result.fold({ U2.n_2(it) }, { U2.n_2.failure(it) }))
    }
}
