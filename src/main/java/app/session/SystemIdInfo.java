/*
 * Holds a work spec id with its generation and system id as an immutable value. Equality, hashing
 * and the text form all use all three fields.
 */
package app.session;

import app.auth.Strings;
import kotlin.jvm.internal.Intrinsics;
import app.hash.HashCodes;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    /**
     * The null check runs before any field is assigned, so every instance carries a non-null
     * workSpecId.
     */
    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        Intrinsics.checkNotNull(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo other = (SystemIdInfo) o;
        if (!Intrinsics.areEqual(this.workSpecId, other.workSpecId)) {
            return false;
        }
        if (generation != other.generation) {
            return false;
        }
        return systemId == other.systemId;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id's hash times 31 and then folds in generation and systemId,
        // so two instances that are equal under equals get equal hashes.
        int result = workSpecId.hashCode() * 31;
        int combined = HashCodes.combine(this.generation, result, 31);
        return Integer.hashCode(systemId) + combined;
    }

    @Override
    public final String toString() {
        return Strings.finish(new StringBuilder("SystemIdInfo(workSpecId=").append(workSpecId).append(", generation=").append(generation)
                .append(", systemId="), systemId, ')');
    }
}
