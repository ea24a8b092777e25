package Z3;

import java.io.IOException;
import java.io.OutputStream;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/* Stands for two okio sinks that R8 merged under one minified name: (stream, timeout) writes to an OutputStream,
 * (asyncTimeout, sink) is the sink that asyncTimeout guards. */
public final class c_2 implements Sink {
    private final Sink delegate;
    private final Timeout timeout;

    public c_2(OutputStream out, Timeout timeout) {
        this.delegate = Okio.sink(out);
        this.timeout = timeout;
    }

    public c_2(AsyncTimeout timeout, Sink sink) {
        this.delegate = timeout.sink(sink);
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        this.timeout.throwIfReached();
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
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
