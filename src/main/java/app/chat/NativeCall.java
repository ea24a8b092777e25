/*
 * Immutable value tying one call id to its thread, lease, mode revision, epoch and the ApiClient
 * that serves it. Equality, hashing and the text form use all six fields, so two calls differ when
 * any revision or epoch differs.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class NativeCall {
    public final String id;
    public final String thread;
    public final String lease;
    public final long modeRevision;
    public final long epoch;
    public final ApiClient api;

    /**
     * Only thread is checked for null here; id, lease and api are stored as given.
     */
    public NativeCall(String id, String thread, String lease, long modeRevision, long epoch, ApiClient api) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        this.id = id;
        this.thread = thread;
        this.lease = lease;
        this.modeRevision = modeRevision;
        this.epoch = epoch;
        this.api = api;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeCall)) {
            return false;
        }
        NativeCall nativeCall = (NativeCall) obj;
        if (!Intrinsics.areEqual(this.id, nativeCall.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thread, nativeCall.thread)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lease, nativeCall.lease)) {
            return false;
        }
        if (this.modeRevision != nativeCall.modeRevision) {
            return false;
        }
        if (this.epoch != nativeCall.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.api, nativeCall.api)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in equals order, with 31 passed at each step; api's own hash is added
        // last without a further factor.
        int head = b.m_2.b(b.m_2.b(w1.w_2.b(w1.w_2.b(this.id.hashCode() * 31, 31, this.thread), 31, this.lease), 31, this.modeRevision), 31, this.epoch);
        return this.api.hashCode() + head;
    }

    @Override
    public final String toString() {
        return "NativeCall(id=" + this.id + ", thread=" + this.thread + ", lease=" + this.lease + ", modeRevision="
                + this.modeRevision + ", epoch=" + this.epoch + ", api=" + this.api + ")";
    }
}
