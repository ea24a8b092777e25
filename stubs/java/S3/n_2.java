package S3;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/* Stands for okhttp3.internal.http2.Http2Connection under its minified name, as its merged reader loop calls it:
 * b(connectionCode, streamCode, cause) = close with the unboxed ErrorCodes (ordinal + 1). */
public final class n_2 {
    public final Http2Connection connection;

    public n_2(Http2Connection connection) {
        this.connection = connection;
    }

    public final void b(int connectionCode, int streamCode, IOException cause) {
        this.connection.close$okhttp(ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause);
    }
}
