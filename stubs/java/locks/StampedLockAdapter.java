// Stand-in for a library read-write lock (merged into app.auth.AuthHolder, used from API 28): a StampedLock's
// read-write view.
package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.StampedLock;

public final class StampedLockAdapter implements ReadWriteLock {
    public final int kind;
    private final ReadWriteLock lock = new StampedLock().asReadWriteLock();

    public StampedLockAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Lock readLock() {
        return lock.readLock();
    }

    @Override
    public Lock writeLock() {
        return lock.writeLock();
    }
}
