package B3;

import app.chat.FlightTracker;
import app.chat.StudioObjectRef;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Two of FlightTracker's lambdas, told apart by kind. 19: the removeAll predicate on its requests
 * (thread id, ref), true for a ref of thread a whose revision the map of latest revisions c already
 * reaches (an absent id counts as revision 0). 20: the completion handler of its refresh job b,
 * which lets go of the job only if it is still the tracker's refresh job.
 */
public final class c_2 implements h3.c_2 {
    public final Object a;
    public final int kind;
    public final Object b;

    public c_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final Object g(Object obj) {
        if (this.kind == 19) {
            Pair pair = (Pair) obj;
            StudioObjectRef ref = (StudioObjectRef) pair.getSecond();
            Long revision = (Long) ((Map) this.b).get(ref.id);
            return Boolean.valueOf(this.a.equals(pair.getFirst()) && (revision != null ? revision.longValue() : 0L) >= ref.revision);
        }
        FlightTracker tracker = (FlightTracker) this.a;
        synchronized (tracker) {
            if (tracker.refreshJob == this.b) {
                tracker.refreshJob = null;
            }
        }
        return Unit.INSTANCE;
    }
}
