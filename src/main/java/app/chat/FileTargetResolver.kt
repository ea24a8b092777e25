/*
 * Checks that a chosen conversation can take file uploads, then queues an encoded upload intent
 * for it. It fetches the thread's capability JSON, and in work mode also the server work
 * capabilities. It then checks the bridge binding and the allowed extensions against the target
 * before deriving size limits by mode. After each suspending request it re-runs
 * vm.matchesCurrentJob and returns quietly on a mismatch, so a superseded job queues nothing.
 */
package app.chat

import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

class FileTargetResolver(
    private val resolve: suspend () -> Conversation,
    private val vm: ChatViewModel
) {
    suspend operator fun invoke(scope: ActionScope) {
        val target = resolve.invoke()
        check(vm.isTargetAllowed(target)) { vm.remoteControlMessage() }
        // Unlike the allowance check above, a mismatched job ends without an error.
        if (!vm.matchesCurrentJob(scope, target)) return

        if (vm.state.value.studio.threadId != target.id) {
            vm.applyStudio(Studio.Select(conversation = target))
        }
        // Only whether the record is null matters here; a null result means the target is not
        // ready and throws.
        JsonArrays.createTaskRecord(scope.epoch, target)
            ?: throw IllegalArgumentException("当前文件目标尚未就绪")

        val threadId = target.id
        JsonArrays.validateDocumentId(threadId)

        val json = vm.client.requestJson("threads/$threadId/controls/capabilities")
        if (!vm.matchesCurrentJob(scope, target)) return

        val serverWork = if (target.mode == "work") {
            vm.client.requestJson("work/service/capabilities")
        } else null
        if (!vm.matchesCurrentJob(scope, target)) return

        // Repeated after the requests so readiness is confirmed again just before the replies are
        // used.
        JsonArrays.createTaskRecord(scope.epoch, target)
            ?: throw IllegalArgumentException("文件目标尚未就绪")

        val bridge = json["bridge"] as? JsonObject
            ?: throw IllegalStateException("文件目标绑定缺失")
        val computerIdNode = bridge["computer_id"]
        // JSON null gives null and a non-blank string gives itself; a blank string, a number or an
        // absent key throws, since a missing key reads as Kotlin null and falls to else.
        val computerId = when (computerIdNode) {
            is JsonNull -> null
            is JsonPrimitive -> computerIdNode.takeIf { it.isString }
                ?.content
                ?.takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("文件电脑绑定无效")
            else -> throw IllegalStateException("文件电脑绑定缺失")
        }

        val revNode = bridge["source_mode_revision"]
        // A quoted number such as "5" or a boolean yields null here and fails the require.
        val revision = (revNode as? JsonPrimitive)
            ?.takeUnless { it.isString }
            ?.longOrNull
        // 2^53 - 1
        require(revision != null && revision in 0L..9007199254740991L) {
            "文件 Source 版本已变化，请重新选择"
        }
        // A target without a stored revision accepts any in-range revision.
        if (target.sourceModeRevision != null) {
            require(revision == target.sourceModeRevision) {
                "文件 Source 版本已变化，请重新选择"
            }
        }

        // All five must match, so a null computerId passes only against a null target.computerId.
        val bridgeMatches = JsonFields.getString("thread_id", bridge) == target.id &&
                JsonFields.getString("mode", bridge) == target.mode &&
                JsonArrays.readRevision("mode_revision", bridge) == target.modeRevision &&
                JsonFields.getString("source_thread_id", bridge) == target.sourceThreadId &&
                computerId == target.computerId
        require(bridgeMatches) { "文件目标已变化，请重新选择" }

        val objects = json["objects"] as? JsonObject
            ?: throw IllegalStateException("当前目标文件服务暂不可用")
        val allowedExtensions = objects["allowed_extensions"] as? JsonArray
            ?: throw IllegalStateException("文件格式能力缺失")
        // Example: [".PDF", "txt", "pdf"] becomes {pdf, txt}; any non-string entry throws.
        val extensions = allowedExtensions.map { item ->
            val label = (item as? JsonPrimitive)?.takeIf { it.isString }?.content
                ?: throw IllegalStateException("文件格式能力无效")
            label.lowercase(Locale.ROOT).removePrefix(".")
        }.toSet()
        // An entry of just "." strips to blank and is rejected here.
        require(extensions.isNotEmpty() && extensions.none { it.isBlank() }) {
            "当前目标没有可用文件格式"
        }

        val capabilities = if (target.mode == "code") {
            require(
                AuthJsonKt.getStringOrDefault("protocol", "", objects) == "oria.code-cpu.v1" &&
                        AuthJsonKt.getStringOrDefault("input_type", "", objects) == "codeObject" &&
                        objects.boolOrNull("ready") == true &&
                        AuthJsonKt.getStringOrDefault("processing_location", "", objects) == "server" &&
                        objects.boolOrNull("local_cpu_fallback") == false
            ) { "所选电脑文件服务尚未就绪" }
            // Each limit is the smaller of the server value and a fixed ceiling, so the server
            // cannot raise it past that ceiling.
            StudioObjectCapabilities(
                minOf(
                    JsonFields.positiveLong("max_file_bytes", objects),
                    536870912L
                ),
                minOf(
                    JsonFields.positiveLong("max_document_bytes", objects),
                    26214400L
                ),
                minOf(
                    JsonFields.positiveLong("max_preview_bytes", objects),
                    16777216L
                ),
                extensions,
                revision
            )
        } else {
            // Every mode other than code lands here, but serverWork is fetched only for work, so
            // other modes always fail; available is read from the top-level reply, not from
            // objects.
            require(
                json.boolOrNull("available") == true &&
                        serverWork != null &&
                        AuthJsonKt.getStringOrDefault("protocol", "", serverWork) == "oria.server-work.v1" &&
                        serverWork.boolOrNull("ready") == true &&
                        serverWork.boolOrNull("object_refs") == true
            ) { "Work 文件服务暂不可用" }
            // One limit serves as both the file and document size, alongside a fixed preview size.
            val uploadLimit = minOf(
                JsonFields.positiveLong("max_upload_bytes", objects),
                26214400L
            )
            StudioObjectCapabilities(
                uploadLimit,
                uploadLimit,
                16777216L,
                extensions,
                revision
            )
        }

        val lease = vm.buildSnapshot()
        val intent = StudioUploadIntent(
            lease,
            capabilities
        )
        // If the lease from buildSnapshot is no longer current, the intent is dropped without
        // error.
        if (vm.isSnapshotCurrent(lease)) {
            val encoded = vm.intentCodec.encode(intent)
            vm.applyStudio(Studio.QueueIntent(encoded))
        }
    }

    // A non-string primitive read as a boolean; anything else gives null.
    private fun JsonObject.boolOrNull(key: String): Boolean? =
        (this[key] as? JsonPrimitive)?.takeUnless { it.isString }?.booleanOrNull
}
