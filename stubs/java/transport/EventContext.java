// Stand-in for Firebase datatransport's TransportContext (merged into SqliteEventStoreTask): backend, priority, extras.
package transport;

import priority.PriorityCodes;

public final class EventContext {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    public EventContext(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
