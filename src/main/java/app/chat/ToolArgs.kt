package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject

// Reads of the tool arguments the SSH and workspace-file tools take.
internal fun JsonObject.getLongOrDefault(key: String, fallback: Long): Long = longOrDefault(this, key, fallback)

internal fun JsonObject.getBooleanOrDefault(key: String, fallback: Boolean): Boolean = AuthJsonKt.getBooleanOrDefault(this, key, fallback)

/** A result too large for the reply is kept in the workspace in parts, and a note naming them is returned instead. */
internal suspend fun JsonObject.spillIfLarge(host: WorkspaceStore): JsonObject =
    coroutineScope { (ToolResultSpiller(this@spillIfLarge, host, null) as suspend CoroutineScope.() -> Any?)(this) as JsonObject }
