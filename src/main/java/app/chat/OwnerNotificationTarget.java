/*
 * Immutable value naming a notification target by computer, request and account. Equality, hashing
 * and toString all use the three fields in that order, and only requestId may be null.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;
import strings.StringConcat;
import util.HashCodes;

public final class OwnerNotificationTarget {

    public final String computerId;

    public final String requestId;

    public final String accountId;

    /**
     * computerId and accountId are null-checked here, which lets hashCode call hashCode on them
     * directly; requestId is not checked.
     */
    public OwnerNotificationTarget(String computerId, String requestId, String accountId) {
        Intrinsics.checkNotNullParameter(computerId, "computerId");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        this.computerId = computerId;
        this.requestId = requestId;
        this.accountId = accountId;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerNotificationTarget)) {
            return false;
        }
        OwnerNotificationTarget ownerNotificationTarget = (OwnerNotificationTarget) other;
        String otherComputerId = ownerNotificationTarget.computerId;
        if (!Intrinsics.areEqual(this.computerId, otherComputerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, ownerNotificationTarget.requestId)) {
            return false;
        }
        return Intrinsics.areEqual(this.accountId, ownerNotificationTarget.accountId);
    }

    public final int hashCode() {
        // computerId's hash times 31 is folded together with the nullable requestId through
        // HashCodes.mix, and accountId's hash is added last.
        int hash = HashCodes.mix(this.computerId.hashCode() * 31, 31, this.requestId);
        return this.accountId.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OwnerNotificationTarget(computerId=");
        sb.append(this.computerId);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", accountId=");
        return StringConcat.appendAndBuild(sb, this.accountId, ")");
    }
}
