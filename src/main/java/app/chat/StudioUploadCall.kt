package app.chat

import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException

/**
 * The studio's upload of one picked file to the fenced thread: FileUploadBody streams it on every
 * attempt, counting and hashing what it sends and stopping once stillCurrent turns false; the
 * stored object must echo that byte count and SHA-256.
 */
suspend fun ApiClient.uploadFile(
    target: StudioUploadFence,
    upload: StudioUpload,
    maxBytes: Long,
    progress: StateUpdateTask,
    stillCurrent: h3.a_2,
): StudioObject {
    val targetId = IdValidator.normalizedId(target.threadId)
    val sentBytes = AtomicLong(0L)
    val sha256 = AtomicReference<Any?>(null)
    try {
        val response = executeWithRetry(
            streaming = true,
            requestFactory = {
                val base = buildRequest("threads/$targetId/objects?name=" + URLEncoder.encode(upload.name, "UTF-8"), authorize = false).first
                val builder = base.newBuilder().post(FileUploadBody(upload, stillCurrent, sentBytes, sha256, maxBytes, progress))
                // The proof covers method and URL; the body is no JSON, so no body hash goes into it.
                applyAuthorization(builder, "POST", base.url, true, null)
                Pair(builder.build(), null)
            },
            // Replies are read up to 5 MiB, as every JSON reply of the client.
            handler = { response, ensureActive -> readJson(response, 5 * 1024 * 1024, ensureActive) },
        )
        val stored = DocumentParser.parseDocument(AuthJsonKt.getOrCreateObject("object", response))
        require(stored.bytes == sentBytes.get() && stored.sha256 == sha256.get()) { "上传校验信息无法确认" }
        return stored
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpStatusException) {
        throw e
    } catch (e: Exception) {
        // A body that stopped on its own checks (limit, changed size) never sent the whole file: that failure is
        // certain. Any other may have come after the server took the bytes, so it stays unconfirmed.
        if (sha256.get() == null && e is java.io.IOException) throw e
        throw UploadUnconfirmedException("上传结果待确认，请打开文件列表核对")
    }
}
