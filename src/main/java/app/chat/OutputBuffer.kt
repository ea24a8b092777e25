package app.chat

import java.io.InputStream

/**
 * Collects a command's stdout and stderr for the next output read. Readers take text and the
 * truncation flag under the buffer's lock and reset both; text beyond MAX_CHARS since the last read
 * is dropped and marks the chunk truncated.
 */
class OutputBuffer {
    var text: StringBuilder = StringBuilder()
    var truncated: Boolean = false

    fun pump(input: InputStream) {
        val reader = input.bufferedReader(Charsets.UTF_8)
        val chunk = CharArray(4096)
        while (true) {
            val read = reader.read(chunk)
            if (read < 0) break
            synchronized(this) {
                val room = MAX_CHARS - text.length
                if (read > room) truncated = true
                if (room > 0) text.appendRange(chunk, 0, minOf(read, room))
            }
        }
    }

    companion object {
        const val MAX_CHARS = 64 * 1024
    }
}
