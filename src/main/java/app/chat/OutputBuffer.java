package app.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Collects a command's stdout and stderr for the next output read. Readers take text and the
 * truncation flag under the buffer's lock and reset both; text beyond MAX_CHARS since the last read
 * is dropped and marks the chunk truncated.
 */
public final class OutputBuffer {
    public static final int MAX_CHARS = 65536;
    public StringBuilder text = new StringBuilder();
    public boolean truncated;

    // Reads the stream to its end; each chunk is appended under the buffer's lock.
    public final void pump(InputStream input) throws IOException {
        Reader reader = new InputStreamReader(input, StandardCharsets.UTF_8);
        char[] chunk = new char[4096];
        int read;
        while ((read = reader.read(chunk)) >= 0) {
            synchronized (this) {
                int room = MAX_CHARS - this.text.length();
                if (read > room) {
                    this.truncated = true;
                }
                if (room > 0) {
                    this.text.append(chunk, 0, Math.min(read, room));
                }
            }
        }
    }
}
