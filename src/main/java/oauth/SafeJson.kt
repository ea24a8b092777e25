package oauth

import kotlinx.serialization.json.Json

/**
 * Json used for server replies: unknown keys are ignored, lenient syntax is not accepted.
 */
object SafeJson {
    val json: Json = Json { ignoreUnknownKeys = true }
}
