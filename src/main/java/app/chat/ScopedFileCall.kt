/*
 * Runs one scoped file tool (list, read or write) on a path resolved inside the workspace store
 * and returns a JSON result. Every check and file access runs while host.lock is held. Only the
 * finished result is passed to spillIfLarge on the IO dispatcher. A request whose scope_id is not
 * "workspace", or whose tool name is unknown, fails with an exception.
 */
package app.chat

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal suspend fun scopedFileCall(
  args: JsonObject,
  host: WorkspaceStore,
  toolName: String,
): JsonObject {
  require(args.getStringOrDefault("scope_id", "") == "workspace") {
    "该文件范围未经本机用户授权"
  }
  val result = synchronized(host.lock) {
    val file = WorkspaceStore.resolveInside(host, args.getStringOrDefault("path", ""))
    // Slashes are mapped to dots, so "scoped_files/read" selects the same branch as
    // "scoped_files.read".
    when (toolName.replace('/', '.')) {
      "scoped_files.list" -> {
        require(file.isDirectory)
        buildJsonObject {
          putJsonArray("entries") {
            // At most 1,000 children are returned, in name order, and a null from listFiles yields
            // an empty array. Each child is resolved again through resolveInside before its fields
            // are reported.
            file.listFiles()?.sortedBy { it.name }?.take(1_000)?.forEach { item ->
              val entry = WorkspaceStore.resolveInside(host, item.relativeTo(host.root).path)
              add(buildJsonObject {
                put("name", entry.name)
                put("path", entry.relativeTo(host.root).path)
                put("directory", entry.isDirectory)
                put("size", entry.length())
              })
            }
          }
        }
      }
      "scoped_files.read" -> {
        // For example, a max_bytes of 0 becomes 1, and 5,000,000 becomes 1,048,576.
        val maxBytes = args.getLongOrDefault("max_bytes", 1_048_576L)
          .coerceIn(1L, 1_048_576L)
        require(file.isFile && file.length() <= maxBytes)
        val bytes = file.readBytes()
        // The size is checked again after reading because the file can grow between the length
        // check and readBytes.
        require(bytes.size.toLong() <= maxBytes)
        // Invalid UTF-8 throws a CharacterCodingException instead of being replaced with
        // substitute characters.
        val content = Charsets.UTF_8.newDecoder()
          .onMalformedInput(CodingErrorAction.REPORT)
          .onUnmappableCharacter(CodingErrorAction.REPORT)
          .decode(ByteBuffer.wrap(bytes))
          .toString()
        buildJsonObject {
          put("content", content)
          put("path", file.relativeTo(host.root).path)
        }
      }
      "scoped_files.write" -> {
        val bytes = args.getStringOrDefault("text", "").toByteArray(Charsets.UTF_8)
        require(bytes.size <= 1_048_576)
        require(file != host.root)
        if (args.getBooleanOrDefault("create_only", false) && file.exists()) {
          throw IllegalArgumentException("文件已存在")
        }
        // The current digest is formatted as lowercase hex, so an expected_sha256 written in
        // uppercase never matches.
        val expected = args.getStringOrDefault("expected_sha256", "")
        if (expected.isNotEmpty()) {
          require(file.isFile && file.length() <= 16_777_216L)
          val current = MessageDigest.getInstance("SHA-256").digest(file.readBytes())
            .joinToString("") { "%02x".format(it) }
          require(current == expected) { "文件已变化，未覆盖" }
        }
        requireNotNull(file.parentFile?.takeIf(File::isDirectory)) { "父目录不存在" }
        // Write to a temporary sibling first, then move it over the target atomically.
        val temporary = File.createTempFile(".oria-", ".tmp", file.parentFile)
        try {
          FileOutputStream(temporary).use { output ->
            output.write(bytes)
            output.fd.sync()
          }
          Files.move(
            temporary.toPath(),
            file.toPath(),
            StandardCopyOption.ATOMIC_MOVE,
            StandardCopyOption.REPLACE_EXISTING,
          )
        } finally {
          // After a successful move the temporary path no longer exists; if writing or moving
          // fails, this removes the leftover file.
          temporary.delete()
        }
        buildJsonObject {
          put("written", true)
          put("bytes", bytes.size)
          put("path", file.relativeTo(host.root).path)
        }
      }
      else -> error("不支持的手机文件工具")
    }
  }
  return withContext(Dispatchers.IO) { result.spillIfLarge(host) }
}
