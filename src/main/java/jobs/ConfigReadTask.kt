package jobs

import android.app.Application
import app.json.SessionJson
import app.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * Startup read of the saved API-token session, run under runBlocking when no OAuth session is
 * persisted. Returns null when none is saved.
 */
class ConfigReadTask(private val application: Application) : suspend (CoroutineScope) -> JsonObject? {
    override suspend fun invoke(scope: CoroutineScope): JsonObject? = SessionJson.read(SessionStore(application))
}
