package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import java.util.LinkedHashMap

// Logout is best effort: failures are swallowed so the caller always completes.
internal suspend fun ApiClient.logoutTask(baseUrl: String, response: JsonObject) {
    try {
        configureServer(baseUrl, readString("token", "", response))
        try {
            // Push registration has its own catch so that a failure there still lets the logout
            // post run.
            withContext(Dispatchers.IO) { runPushRegistration() }
        } catch (e: Exception) {
        }
        post("logout", JsonObject(LinkedHashMap()), true)
    } catch (e: Exception) {
    }
}
