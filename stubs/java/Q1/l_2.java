// Stand-in for Firebase datatransport's EncodedPayload (minified name, built by app.chat.EventBuilder): encoded bytes.
package Q1;

import encoding.PayloadEncoding;

public class l_2 {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public l_2(PayloadEncoding encoding, byte[] bytes) {
        if (encoding == null) throw new NullPointerException("encoding is null");
        if (bytes == null) throw new NullPointerException("bytes is null");
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
