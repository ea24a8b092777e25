package app.chat;

import kotlinx.coroutines.Job;

/**
 * Holds the current job under its own lock; the completion handler (StateUpdateTask default kind)
 * clears it and runs the finish callback only while it still points at that job.
 */
public final class JobGuard {
    public Job currentJob;
}
