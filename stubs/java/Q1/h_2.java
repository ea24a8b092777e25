// Stand-in for Firebase datatransport's AutoValue_EventInternal (minified name, built by app.chat.EventBuilder).
package Q1;

import java.util.Map;
import transport.EventPayload;
import transport.TransportEvent;

public final class h_2 extends TransportEvent {
    public h_2(String transportName, Integer code, l_2 payload, Long eventMillis, Long uptimeMillis, Map<String, String> metadata) {
        super(transportName, code, payload instanceof EventPayload ? (EventPayload) payload : new EventPayload(payload.encoding, payload.bytes), eventMillis, uptimeMillis, metadata);
    }
}
