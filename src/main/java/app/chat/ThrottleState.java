/*
 * Holds timing state with a 500 ms timeout and a clock function. The only method shown, reset, is
 * synchronized and sets both ticks to the given value and clears the pending tick.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import timing.TimeSource;

public final class ThrottleState {

    public final long timeoutMs;
    public final Function0 clock;
    public long baseTick;
    public long lastTick;
    public Long pendingTick;

    public ThrottleState() {
        TimeSource v1 = new TimeSource(7);
        this.timeoutMs = 500L;
        this.clock = v1;
    }

    /**
     * Both ticks take the same value, so the base and last tick match after a reset.
     */
    public final synchronized void reset(long tick) {
        this.baseTick = this.lastTick = tick;
        this.pendingTick = null;
    }

    public static final ServiceCompanion Companion = new ServiceCompanion();
}
