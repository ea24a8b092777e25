package app.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock state whose owner field is written through ownerUpdater when a waiter resumes holding it;
 * release clears the owner again if it is still the given one.
 */
public class FileScopeStore {
    public static final AtomicReferenceFieldUpdater ownerUpdater = AtomicReferenceFieldUpdater.newUpdater(FileScopeStore.class, Object.class, "owner");
    public volatile Object owner;

    public void release(Object value) {
        ownerUpdater.compareAndSet(this, value, null);
    }
}
