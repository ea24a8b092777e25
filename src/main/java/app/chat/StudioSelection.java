/*
 * Holds one selection as ten public final fields with value semantics: equals compares all ten,
 * hashCode folds all ten into one int in declaration order, and toString prints each with its
 * name. Only accountId is passed to i3.j_2.e in the constructor; the other nine are stored as
 * given.
 */
package app.chat;

/**
 * Value holder for the active Studio selection.
 */
public final class StudioSelection
{
    public final long epoch;
    public final long navigation;
    public final String threadId;
    public final Long modeRevision;
    public final String sourceDriver;
    public final String sourceThreadId;
    public final String accountId;
    public final String mode;
    public final String computerId;
    public final Long sourceModeRevision;

    public StudioSelection(
        long epoch,
        long navigation,
        String threadId,
        Long modeRevision,
        String sourceDriver,
        String sourceThreadId,
        String accountId,
        String mode,
        String computerId,
        Long sourceModeRevision)
    {
        i3.j_2.e(accountId, "accountId");
        this.epoch = epoch;
        this.navigation = navigation;
        this.threadId = threadId;
        this.modeRevision = modeRevision;
        this.sourceDriver = sourceDriver;
        this.sourceThreadId = sourceThreadId;
        this.accountId = accountId;
        this.mode = mode;
        this.computerId = computerId;
        this.sourceModeRevision = sourceModeRevision;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioSelection)) {
            return false;
        }
        StudioSelection that = (StudioSelection) other;
        // The two primitive longs are compared first with !=, then each object field in
        // declaration order through i3.j_2.a. A field added to the class must also be added here,
        // in hashCode and in toString, or equal selections could hash differently.
        long thatEpoch = that.epoch;
        if (epoch != thatEpoch) {
            return false;
        }
        if (navigation != that.navigation) {
            return false;
        }
        if (!i3.j_2.a(threadId, that.threadId)) {
            return false;
        }
        if (!i3.j_2.a(modeRevision, that.modeRevision)) {
            return false;
        }
        if (!i3.j_2.a(sourceDriver, that.sourceDriver)) {
            return false;
        }
        if (!i3.j_2.a(sourceThreadId, that.sourceThreadId)) {
            return false;
        }
        if (!i3.j_2.a(accountId, that.accountId)) {
            return false;
        }
        if (!i3.j_2.a(mode, that.mode)) {
            return false;
        }
        if (!i3.j_2.a(computerId, that.computerId)) {
            return false;
        }
        if (!i3.j_2.a(sourceModeRevision, that.sourceModeRevision)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in with a factor of 31. Where null is tested, a null field adds 0,
        // so a null and a value whose hashCode is 0 hash alike yet still differ under equals.
        int hash = w1.w_2.b(b.m_2.b(Long.hashCode(epoch) * 31, 31, navigation), 31, threadId);
        hash = w1.w_2.b((hash + (modeRevision == null ? 0 : modeRevision.hashCode())) * 31, 31, sourceDriver);
        hash = w1.w_2.b(w1.w_2.b((hash + (sourceThreadId == null ? 0 : sourceThreadId.hashCode())) * 31, 31, accountId), 31, mode);
        hash = (hash + (computerId == null ? 0 : computerId.hashCode())) * 31;
        return hash + (sourceModeRevision != null ? sourceModeRevision.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        return "StudioSelection(epoch=" + epoch + ", navigation=" + navigation + ", threadId=" + threadId + ", modeRevision=" + modeRevision + ", sourceDriver=" + sourceDriver + ", sourceThreadId=" + sourceThreadId + ", accountId=" + accountId + ", mode=" + mode + ", computerId=" + computerId + ", sourceModeRevision=" + sourceModeRevision + ")";
    }
}
