package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/** The probe of a device model provider, launched in the view model's scope by probeDeviceProvider. */
class ProbeDeviceProviderCoroutine(
    private val viewModel: ChatViewModel,
    private val responder: (Result<JsonObject>) -> Unit,
    private val payload: JsonObject,
    private val fetchingFlag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.probeModels(payload, fetchingFlag, responder)
}
