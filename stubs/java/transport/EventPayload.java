// Stand-in for Firebase datatransport's EncodedPayload under the name SqliteEventStoreTask uses (the same as Q1.l_2).
package transport;

import encoding.PayloadEncoding;

public class EventPayload extends Q1.l_2 {
    public EventPayload(PayloadEncoding encoding, byte[] bytes) {
        super(encoding, bytes);
    }
}
