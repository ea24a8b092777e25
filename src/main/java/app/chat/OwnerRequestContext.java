/*
 * Immutable key combining an account id, an optional computer id and an epoch number. equals and
 * hashCode cover all three fields, so two contexts match only when every field does.
 */
package app.chat;

import hashing.Hashes;

public final class OwnerRequestContext {
    public final long epoch;
    public final String accountId;
    public final String computerId;

    /**
     * Arguments arrive as account, computer, epoch, which differs from the field order. Only
     * accountId goes through the check; computerId may be null.
     */
    public OwnerRequestContext(String accountId, String computerId, long epoch) {
        i3.j_2.e(accountId, "accountId");
        this.epoch = epoch;
        this.accountId = accountId;
        this.computerId = computerId;
    }

    /**
     * May return null, since the constructor accepts a null computerId.
     */
    public final String getComputerId() {
        return this.computerId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OwnerRequestContext)) {
            return false;
        }
        OwnerRequestContext other = (OwnerRequestContext)object;
        if (this.epoch != other.epoch) {
            return false;
        }
        if (!i3.j_2.a(this.accountId, other.accountId)) {
            return false;
        }
        return i3.j_2.a(this.computerId, other.computerId);
    }

    @Override
    public final int hashCode() {
        int result = Hashes.mix(Long.hashCode(this.epoch) * 31, 31, this.accountId);
        // A null computerId contributes 0 instead of failing. The epoch and accountId have already
        // been combined through Hashes.mix.
        return (this.computerId == null ? 0 : this.computerId.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return "OwnerRequestContext(epoch=" + this.epoch + ", accountId=" + this.accountId + ", computerId=" + this.computerId + ")";
    }
}
