/*
 * Completion callback bound to one job. Depending on kind it clears the host's audioState,
 * pendingRequest, answerFlow or errorFlow, and any kind above 2 selects errorFlow.
 */
package app.chat;

public final class JobReleaseCallback implements h3.c_2 {
    public final int kind;
    public final ChatViewModel host;
    public final kotlinx.coroutines.Job job;

    public JobReleaseCallback(ChatViewModel host, kotlinx.coroutines.Job job, int kind) {
        this.kind = kind;
        this.host = host;
        this.job = job;
    }

    // Clears the stored job reference once that job has completed
    @Override
    public final Object g(Object obj) {
        switch (kind) {
            case 0:
                Throwable cause = (Throwable) obj;
                ChatViewModel host = this.host;
                // The identity check stops an older job's completion from clearing a field that
                // already holds a newer job.
                if (host.audioState == this.job) {
                    host.audioState = null;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                host = this.host;
                kotlinx.coroutines.Job activeJob = this.job;
                cause = (Throwable) obj;
                // Only this kind takes host.lock, so the compare and the clear happen as one step
                // against other code holding that lock.
                synchronized (host.lock) {
                    if (host.pendingRequest == activeJob) {
                        host.pendingRequest = null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                cause = (Throwable) obj;
                ChatViewModel host2 = this.host;
                if (host2.answerFlow == this.job) {
                    host2.answerFlow = null;
                }
                return kotlin.Unit.INSTANCE;
            default:
                cause = (Throwable) obj;
                ChatViewModel host3 = this.host;
                if (host3.errorFlow == this.job) {
                    host3.errorFlow = null;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
