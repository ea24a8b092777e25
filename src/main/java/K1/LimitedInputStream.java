/*
 * Wraps an InputStream and keeps a running total of the bytes its reads actually return. Once that
 * total passes limit, it throws DpopNonceException with the "stream_too_large" argument. Both read
 * methods read first and count afterwards, so end-of-stream (-1) and zero-length reads add
 * nothing.
 */
package K1;

import app.chat.DpopNonceException;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream delegate;
    /**
     * Never reset, so the limit applies to everything read over the stream's whole life.
     */
    public long count;
    public final long limit;

    public LimitedInputStream(InputStream delegate, long limit) {
        i3.j_2.e(delegate, "delegate");
        this.delegate = delegate;
        this.limit = limit;
    }

    public final void countBytes(int byteCount) throws DpopNonceException {
        if (byteCount <= 0) {
            return;
        }
        // Reaching exactly limit is allowed. With limit 10 and count 8, a read of 4 makes the
        // total 12 and throws, even though those bytes are already in the caller's buffer.
        long total = this.count + ((long) byteCount);
        this.count = total;
        long max = this.limit;
        if (total > max) {
            throw new DpopNonceException("Upstream stream exceeds " + max + " byte limit", "stream_too_large",
                    null, 12);
        }
    }

    @Override
    public final int read() throws IOException {
        int iRead;
        InputStream inputStream = this.delegate;
        iRead = inputStream.read();
        if (iRead >= 0) {
            countBytes(1);
        }
        return iRead;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int iRead;
        i3.j_2.e(buffer, "b");
        InputStream inputStream = this.delegate;
        iRead = inputStream.read(buffer, offset, length);
        if (iRead > 0) {
            countBytes(iRead);
        }
        return iRead;
    }
}
