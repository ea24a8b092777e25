package timing;

import kotlin.jvm.functions.Function0;

/**
 * Clock function object: reads the monotonic uptime in milliseconds (the throttle's ticks).
 */
public final class TimeSource implements Function0<Long> {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Long invoke() {
        return Long.valueOf(android.os.SystemClock.elapsedRealtime());
    }
}
