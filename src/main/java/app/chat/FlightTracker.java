/*
 * Tracks request rounds per chat thread under a single monitor, since every method synchronizes on
 * the tracker. A shared counter issues sequence numbers, and lastSeenIds keeps the newest one per
 * thread, so results tagged with an older number fail isCurrent and handleResult. startFlight and
 * finishFlight bracket each request with a random token. updateRequests keeps per-reference
 * deadlines measured on clock and moves threads into completedThreads and expiry. setActiveThread,
 * clearActive and touch follow the thread a pending job works on, and reset cancels both jobs and
 * empties every map and set.
 */
package app.chat;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FlightTracker {
    public kotlinx.coroutines.Job pendingJob;
    public kotlinx.coroutines.Job refreshJob;
    public boolean enabled;
    /**
     * Shared across all threads and never reset, so numbers issued after reset differ from earlier
     * ones.
     */
    public long sequence;
    public String activeThreadId;
    public boolean interrupted;
    public long activeFlightId;
    /**
     * Added to a clock reading to form each deadline; no unit conversion happens here.
     */
    public final long timeoutMillis = 2000000000L;
    public final h3.a_2 clock = NanoTimeFunction.INSTANCE;
    /**
     * Maps a thread id to the newest sequence number nextSequence issued for it.
     */
    public final HashMap lastSeenIds = new HashMap();
    /**
     * Maps a thread id to the tokens of flights started but not yet finished; the entry is removed
     * once its set empties.
     */
    public final HashMap inFlight = new HashMap();
    public final HashSet pendingThreads = new HashSet();
    /**
     * Keyed by Pair(thread id, reference), with the clock deadline from updateRequests as the
     * value.
     */
    public final HashMap requests = new HashMap();
    public final HashSet completedThreads = new HashSet();
    /**
     * Maps a thread id to a clock deadline; markStale drops entries whose deadline has passed.
     */
    public final HashMap expiry = new HashMap();

    public final synchronized ExplicitFlight startFlight(String str) {
        i3.j_2.e(str, "threadId");
        String randomUuid = AuthJsonKt.randomUuid();
        long nextSequence = nextSequence(str);
        HashMap hashMap = this.inFlight;
        Object obj = hashMap.get(str);
        if (obj == null) {
            obj = new HashSet();
            hashMap.put(str, obj);
        }
        ((Set) obj).add(randomUuid);
        // A thread becomes pending when a running pending job is on it while interrupted, or when
        // it was in completedThreads. Because remove takes it out of completedThreads, that second
        // case triggers only once.
        if ((isJobActive() && i3.j_2.a(this.activeThreadId, str) && this.interrupted) || this.completedThreads.remove(str)) {
            this.pendingThreads.add(str);
        }
        return new ExplicitFlight(randomUuid, nextSequence);
    }

    public final synchronized long setActiveThread(String str, boolean z3) {
        long nextSequence;
        i3.j_2.e(str, "threadId");
        nextSequence = nextSequence(str);
        this.activeThreadId = str;
        this.interrupted = z3;
        // The issued number doubles as the activation id, so clearActive and handleResult reset
        // this activation only when given this exact number.
        this.activeFlightId = nextSequence;
        return nextSequence;
    }

    public final synchronized void clearActive(long j4) {
        // A stale id leaves a newer activation untouched. For example, if ids 3 and then 5 were
        // issued, clearActive(3) does nothing.
        if (this.activeFlightId == j4) {
            this.activeThreadId = null;
            this.interrupted = false;
            this.activeFlightId = 0L;
        }
    }

    public final void finishFlight(String str, ExplicitFlight explicitFlight, boolean z3, List list, List list2) {
        synchronized (this) {
            i3.j_2.e(str, "threadId");
            i3.j_2.e(explicitFlight, "flight");
            i3.j_2.e(list, "checkedRefs");
            HashMap hashMap = this.inFlight;
            Set set = (Set) hashMap.get(str);
            // A token that is not in the set, or was already removed by an earlier call, makes the
            // whole call a no-op.
            if (set != null && set.remove(explicitFlight.token)) {
                if (set.isEmpty()) {
                    hashMap.remove(str);
                }
                // On success the thread stops being pending. With a result list, references are
                // reconciled, and the refresh job is cancelled unless the thread is in
                // completedThreads.
                if (z3) {
                    this.pendingThreads.remove(str);
                    if (list2 != null) {
                        updateRequests(str, list, list2, false);
                        if (!this.completedThreads.contains(str)) {
                            // Java monitors are reentrant, so this nested block on the same lock
                            // does not block.
                            synchronized (this) {
                                kotlinx.coroutines.Job job = this.refreshJob;
                                if (job != null) {
                                    job.cancel((java.util.concurrent.CancellationException) null);
                                }
                                this.refreshJob = null;
                            }
                        }
                    }
                } else if (set.isEmpty() && this.pendingThreads.remove(str)) {
                    this.expiry.remove(str);
                    this.completedThreads.add(str);
                }
            }
        }
    }

    public final synchronized boolean handleResult(String str, long j4, Collection collection, List list, boolean z3, boolean z4) {
        boolean isLatest;
        i3.j_2.e(str, "threadId");
        Long lastSeen = (Long) this.lastSeenIds.get(str);
        // For example, after startFlight gave 4 and touch gave 5 for the same thread, a result
        // tagged 4 is not the latest.
        if (lastSeen != null && lastSeen.longValue() == j4) {
            isLatest = true;
        } else {
            isLatest = false;
        }
        if (this.activeFlightId == j4) {
            this.activeThreadId = null;
            this.interrupted = false;
            this.activeFlightId = 0L;
        }
        // The active activation is cleared first either way. The method returns true only when z4
        // is set, the number is the latest for the thread, and a list was supplied.
        if (!z4 || !isLatest) {
            return false;
        }
        updateRequests(str, collection, list, z3);
        if (list == null) {
            return false;
        }
        return true;
    }

    public final synchronized boolean isJobActive() {
        boolean active;
        kotlinx.coroutines.Job job = this.pendingJob;
        if (job != null && job.isActive()) {
            active = true;
        } else {
            active = false;
        }
        return active;
    }

    public final synchronized boolean isCurrent(String str, long j4) {
        i3.j_2.e(str, "threadId");
        Long lastSeen = (Long) this.lastSeenIds.get(str);
        if (lastSeen == null || lastSeen.longValue() != j4) {
            return false;
        }
        return true;
    }

    public final synchronized void markStale(String str) {
        i3.j_2.e(str, "threadId");
        // An empty thread id changes nothing, not even the expiry purge.
        if (str.length() == 0) {
            return;
        }
        long longValue = ((Number) this.clock.a()).longValue();
        Iterator<Long> it = this.expiry.values().iterator();
        while (it.hasNext()) {
            Long next = it.next();
            i3.j_2.e(next, "it");
            // Subtracting before comparing keeps the test correct even if clock values wrap past
            // Long.MAX_VALUE.
            if (longValue - next.longValue() >= 0) {
                it.remove();
            }
        }
        this.completedThreads.add(str);
    }

    public final synchronized long nextSequence(String str) {
        long next;
        next = this.sequence + 1;
        this.sequence = next;
        this.lastSeenIds.put(str, Long.valueOf(next));
        return next;
    }

    public final synchronized void touch(String str) {
        i3.j_2.e(str, "threadId");
        nextSequence(str);
        // A new number is always issued here, which makes any result still in flight for the
        // thread stale.
        if (isJobActive() && i3.j_2.a(this.activeThreadId, str) && this.interrupted) {
            this.expiry.remove(str);
            this.completedThreads.add(str);
        }
    }

    public final synchronized void updateRequests(String str, Collection collection, List list, boolean z3) {
        i3.j_2.e(str, "threadId");
        i3.j_2.e(collection, "requested");
        long longValue = ((Number) this.clock.a()).longValue();
        HashMap hashMap = new HashMap();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StudioObject studioObject = (StudioObject) it.next();
                Long highest = (Long) hashMap.get(studioObject.id);
                // Keeps the highest revision per id; for example, revisions 3 and 5 for id x leave
                // x mapped to 5.
                if (highest == null || studioObject.revision > highest.longValue()) {
                    hashMap.put(studioObject.id, Long.valueOf(studioObject.revision));
                }
            }
        }
        Iterator it2 = collection.iterator();
        while (it2.hasNext()) {
            StudioObjectRef ref = (StudioObjectRef) it2.next();
            if (list != null) {
                Long listedRevision = (Long) hashMap.get(ref.id);
                long longValue2 = 0;
                if (listedRevision != null) {
                    longValue2 = listedRevision.longValue();
                }
                // An id missing from the list counts as revision 0. With x at 5, a ref to x at
                // revision 4 is dropped from requests, while one at revision 6 gets a fresh
                // deadline. Without a list, every reference gets a deadline.
                if (longValue2 >= ref.revision) {
                    this.requests.remove(new kotlin.Pair(str, ref));
                    continue;
                }
            }
            this.requests.put(new kotlin.Pair(str, ref), Long.valueOf(this.timeoutMillis + longValue));
        }
        // With a list, the thread's expiry is dropped and the request keys go to V2.r_2.o0 with
        // the thread and the revision map. Without a list, a true z3 marks the thread completed
        // with a deadline of now plus timeoutMillis.
        if (list != null) {
            this.expiry.remove(str);
            Set keySet = this.requests.keySet();
            i3.j_2.d(keySet, "<get-keys>(...)");
            V2.r_2.o0(keySet, new B3.c_2(str, 19, hashMap));
        } else if (z3) {
            this.completedThreads.add(str);
            this.expiry.put(str, Long.valueOf(longValue + this.timeoutMillis));
        }
    }

    public final synchronized void reset() {
        // Cancels both jobs and empties every collection, but leaves sequence as it is.
        kotlinx.coroutines.Job job = this.pendingJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.pendingJob = null;
        kotlinx.coroutines.Job job2 = this.refreshJob;
        if (job2 != null) {
            job2.cancel((java.util.concurrent.CancellationException) null);
        }
        this.refreshJob = null;
        this.activeThreadId = null;
        this.interrupted = false;
        this.activeFlightId = 0L;
        this.inFlight.clear();
        this.pendingThreads.clear();
        this.lastSeenIds.clear();
        this.requests.clear();
        this.completedThreads.clear();
        this.expiry.clear();
    }

    public final synchronized void scheduleExpiry(long j4, StateUpdateTask task) {
        boolean noJobRunning;
        // A job starts only for a positive delay and only when no refresh job is active, so an
        // active job is never replaced. The new job gets a completion handler built from this
        // tracker and the job.
        if (j4 > 0) {
            kotlinx.coroutines.Job job = this.refreshJob;
            if (job != null && job.isActive()) {
                noJobRunning = false;
            } else {
                noJobRunning = true;
            }
            if (noJobRunning) {
                kotlinx.coroutines.Job newJob = (kotlinx.coroutines.Job) task.g(j4);
                this.refreshJob = newJob;
                newJob.invokeOnCompletion((kotlin.jvm.functions.Function1) new B3.c_2(this, 20, newJob));
                return;
            }
        }
    }
}
