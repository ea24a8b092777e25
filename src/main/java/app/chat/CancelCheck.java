package app.chat;

import java.util.concurrent.CancellationException;

public final class CancelCheck implements h3.a_2 {
    public final kotlinx.coroutines.CancellableContinuation job;

    public CancelCheck(kotlinx.coroutines.CancellableContinuation job) {
        this.job = job;
    }

    @Override
    public final Object a() {
        // Throws CancellationException when job.isActive() is false, so a transfer loop stops at its next
        // check.
        if (!job.isActive()) {
            throw new CancellationException("传输已取消");
        }
        return kotlin.Unit.INSTANCE;
    }
}
