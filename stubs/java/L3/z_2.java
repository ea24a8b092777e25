package L3;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/* Stands for okhttp3.RequestBody.Companion.create$default under its minified name: the body of a whole byte array
 * (mask bits 2 and 4 leave offset and byteCount at their defaults). */
public final class z_2 {
    private z_2() {
    }

    public static RequestBody a(RequestBody.Companion companion, byte[] content, MediaType contentType, int mask) {
        return companion.create(content, contentType, 0, content.length);
    }
}
