/*
 * Value holder pairing an insertion-ordered set of id strings with an ArrayDeque of gaps. Two
 * instances are equal when both collections are equal, and the hash mixes both.
 */
package app.chat;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class Family {
    public final Set<String> restIds = new LinkedHashSet<String>();
    public final kotlin.collections.ArrayDeque gaps = new kotlin.collections.ArrayDeque();

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Family)) return false;
        Family family = (Family) object;
        if (!Intrinsics.areEqual(this.restIds, family.restIds)) return false;
        if (!Intrinsics.areEqual(this.gaps, family.gaps)) return false;
        return true;
    }

    public final int hashCode() {
        // The hash follows the current contents, so changing either collection after a Family is
        // stored in a hash-based collection changes its hash.
        return (this.restIds.hashCode() * 31) + this.gaps.hashCode();
    }

    public final String toString() {
        return "Family(restIds=" + this.restIds + ", gaps=" + this.gaps + ")";
    }
}
