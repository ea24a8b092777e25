// Stand-in for a library read-write lock (merged into app.auth.AuthHolder, used below API 28): a reentrant
// read-write lock.
package monitors;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MonitorLockAdapter implements ReadWriteLock {
    public final int kind;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public MonitorLockAdapter(int kind) {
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
