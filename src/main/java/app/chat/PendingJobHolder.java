package app.chat;

import kotlinx.coroutines.Job;

/**
 * Holds the job that is running now; its completion handler (StateUpdateTask kind 11) clears it
 * only while it still points at that job.
 */
public final class PendingJobHolder {
    public Job job;
}
