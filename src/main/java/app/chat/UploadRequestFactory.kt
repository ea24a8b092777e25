package app.chat

import content.ContentSource
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/** A file to upload: its name, media type and kind ("code" files may be larger). */
class UploadFile(val name: String, val mime: String, val kind: String)

/** Where an upload goes: the thread id and the byte limit the thread gave for it, if any. */
class UploadTarget(val id: String, val maxBytes: Long?)

/** Told the bytes sent so far after every chunk of an upload. */
fun interface UploadProgress {
    fun onProgress(sentBytes: Long)
}

/**
 * Builds the upload request of one attempt: the raw bytes POSTed to the thread's objects, the name
 * in the query. The body reads the source again on every attempt and records the byte count and
 * the SHA-256 it really sent, for the caller to check against the stored object.
 */
internal class UploadRequestFactory(
    private val targetId: String,
    private val client: ApiClient,
    private val file: UploadFile,
    private val target: UploadTarget,
    private val source: ContentSource,
    private val sentBytes: AtomicLong,
    private val sha256: AtomicReference<String?>,
    private val size: Long,
    private val progress: UploadProgress,
) : () -> Pair<Request, ByteArray?> {
    override fun invoke(): Pair<Request, ByteArray?> {
        val path = "threads/$targetId/objects?name=" + URLEncoder.encode(file.name, "UTF-8")
        val base = client.buildRequest(path, authorize = false).first
        val builder = base.newBuilder().post(Body())
        // The proof covers method and URL; the body is no JSON, so no body hash goes into it.
        client.applyAuthorization(builder, "POST", base.url, true, null)
        return Pair(builder.build(), null)
    }

    private inner class Body : RequestBody() {
        override fun contentType(): MediaType = file.mime.toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()

        override fun contentLength(): Long = size

        override fun writeTo(sink: BufferedSink) {
            sentBytes.set(0L)
            sha256.set(null)
            val digest = MessageDigest.getInstance("SHA-256")
            val limit = target.maxBytes ?: size
            var sent = 0L
            source.open().use { input ->
                val buffer = ByteArray(32 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    sent += read
                    // A source longer than it said, or than the target allows, stops the upload.
                    require(sent <= size && sent <= limit) { "文件超过原上传目标的上限或为空" }
                    digest.update(buffer, 0, read)
                    sink.write(buffer, 0, read)
                    progress.onProgress(sent)
                }
            }
            require(sent == size) { "文件在上传时发生了变化" }
            sentBytes.set(sent)
            sha256.set(digest.digest().joinToString("") { "%02x".format(it) })
        }
    }
}
