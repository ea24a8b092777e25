package L3;

import java.io.IOException;
import java.security.GeneralSecurityException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/* Stands for okhttp3.RequestBody under its minified name, for the app's own bodies: a = contentLength,
 * b = contentType, c = writeTo. A checked security exception from c reaches okhttp as an IOException. */
public abstract class A_2 extends RequestBody {
    public static final RequestBody.Companion Companion = RequestBody.Companion;

    public long a() throws IOException {
        return -1L;
    }

    public abstract MediaType b();

    public abstract void c(BufferedSink sink) throws IOException, GeneralSecurityException;

    @Override
    public long contentLength() throws IOException {
        return a();
    }

    @Override
    public MediaType contentType() {
        return b();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            c(sink);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
