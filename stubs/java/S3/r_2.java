package S3;

import java.io.Closeable;
import java.io.IOException;
import okhttp3.internal.http2.Http2Reader;

/* Stands for okhttp3.internal.http2.Http2Reader under its minified name, as the merged reader loop calls it:
 * b(requireSettings, caller) = nextFrame with the frame handler the reader was made with. */
public final class r_2 implements Closeable {
    public final Http2Reader reader;
    public final Http2Reader.Handler handler;

    public r_2(Http2Reader reader, Http2Reader.Handler handler) {
        this.reader = reader;
        this.handler = handler;
    }

    public final boolean b(boolean requireSettings, Object caller) throws IOException {
        return this.reader.nextFrame(requireSettings, this.handler);
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }
}
