// Stand-in for Firebase datatransport's PersistedEvent (merged into SqliteEventStoreTask): an event with its row id.
package eventstore;

import transport.EventContext;
import transport.TransportEvent;

public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final TransportEvent event;

    public StoredEvent(long id, EventContext context, TransportEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
