package app.ref;

import java.lang.ref.Reference;

/**
 * Growable list of references that are cleared through a ReferenceQueue.
 */
public final class ReferenceList {
    public Reference[] items;

    public ReferenceList(Reference[] items) {
        this.items = items;
    }
}
