/*
 * Describes an upload tied to a thread, a mode revision, a source id, a mode and an optional
 * computer, and validates them in the constructor, so an instance exists only after passing every
 * check. The fields are assigned first. The checks then run in order: thread id through
 * JsonArrays, revision range, source id, then the mode and computer pairing. An
 * IllegalArgumentException is thrown at the first failed check, except for whatever JsonArrays
 * itself decides.
 */
package app.chat;

import hashing.Hashes;
import helpers.OutlinedCalls;
import text.TextUtils;

public final class StudioUploadFence {
    public final String threadId;
    public final long modeRevision;
    public final String sourceThreadId;
    public final String mode;
    public final String computerId;

    public StudioUploadFence(String threadId, long modeRevision, String sourceThreadId, String mode, String computerId) {
        i3.j_2.e(sourceThreadId, "sourceThreadId");
        this.threadId = threadId;
        this.modeRevision = modeRevision;
        this.sourceThreadId = sourceThreadId;
        this.mode = mode;
        this.computerId = computerId;
        // Checked first through JsonArrays; what happens on a bad id is decided there.
        JsonArrays.validateDocumentId(threadId);
        // The revision must lie between 1 and 2^53 - 1, since 0x20000000000000 is 2^53, or
        // 9007199254740992. A value of 0 or below, or 2^53 or above, throws the revision message
        // at the end of the constructor.
        if (1L <= modeRevision && modeRevision < 0x20000000000000L) {
            // The source must be non-blank and at most 512 characters. Both failures throw the
            // same source message as a control character does.
            if (!(TextUtils.isBlank(sourceThreadId) || sourceThreadId.length() > 512)) {
                // The labelled block lets the character loop leave early: break checkSource jumps
                // past the mode checks straight to the source throw.
                checkSource: {
                    int index = 0;
                    int length = sourceThreadId.length();
                    while (index < length) {
                        char c = sourceThreadId.charAt(index);
                        // control characters make the source invalid
                        if (c < ' ') break checkSource;
                        ++index;
                    }
                    // Mode "work" accepts any computerId, including null. mode itself must be
                    // non-null, because equals is called on it.
                    if (this.mode.equals("work")) {
                        return;
                    }
                    if (this.mode.equals("code")) {
                        String string = this.computerId;
                        // Mode "code" passes only with a non-null, non-blank computerId. For
                        // example, "code" with computerId "  " falls through to the throw below,
                        // as does any mode other than "work" or "code".
                        if (!(string == null || TextUtils.isBlank(string))) {
                            return;
                        }
                    }
                    throw new IllegalArgumentException("Code \u4e0a\u4f20\u5fc5\u987b\u4fdd\u7559\u539f\u76ee\u6807\u7535\u8111");
                }
                throw new IllegalArgumentException("\u4e0a\u4f20 Source \u65e0\u6548");
            }
            throw new IllegalArgumentException("\u4e0a\u4f20 Source \u65e0\u6548");
        }
        throw new IllegalArgumentException("\u4e0a\u4f20\u6a21\u5f0f\u7248\u672c\u65e0\u6548");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StudioUploadFence)) {
            return false;
        }
        StudioUploadFence other = (StudioUploadFence)object;
        if (!i3.j_2.a(this.threadId, other.threadId)) {
            return false;
        }
        if (this.modeRevision != other.modeRevision) {
            return false;
        }
        if (!i3.j_2.a(this.sourceThreadId, other.sourceThreadId)) {
            return false;
        }
        if (!i3.j_2.a(this.mode, other.mode)) {
            return false;
        }
        return i3.j_2.a(this.computerId, other.computerId);
    }

    @Override
    public final int hashCode() {
        int result = this.threadId.hashCode();
        int combined = OutlinedCalls.hashLong(result * 31, 31, this.modeRevision);
        result = Hashes.mix(combined, 31, this.sourceThreadId);
        combined = Hashes.mix(result, 31, this.mode);
        String string = this.computerId;
        // A null computerId contributes 0. The other fields are combined through
        // OutlinedCalls.hashLong and Hashes.mix in declaration order.
        return combined + (string == null ? 0 : string.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("StudioUploadFence(threadId=");
        stringBuilder.append(this.threadId).append(", modeRevision=").append(this.modeRevision).append(", sourceThreadId=").append(this.sourceThreadId).append(", mode=").append(this.mode).append(", computerId=");
        return OutlinedCalls.finish(stringBuilder, this.computerId, ")");
    }
}
