package Z3;

import java.io.IOException;
import java.io.InputStream;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/* Stands for two okio sources that R8 merged under one minified name, told apart by kind: (stream, 1, timeout)
 * reads an InputStream, (asyncTimeout, 0, source) is the source that asyncTimeout guards. */
public final class d_2 implements Source {
    private final Source delegate;
    private final Timeout timeout;

    public d_2(InputStream in, int kind, Timeout timeout) {
        this.delegate = Okio.source(in);
        this.timeout = timeout;
    }

    public d_2(AsyncTimeout timeout, int kind, Source source) {
        this.delegate = timeout.source(source);
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        this.timeout.throwIfReached();
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }
}
