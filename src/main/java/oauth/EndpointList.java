/*
 * EndpointBase subtype that wraps a list of ids, with equality, hash and text all taken from that
 * list.
 */
package oauth;

import java.util.List;

public final class EndpointList extends EndpointBase {
    public final List ids;

    public EndpointList(List ids) {
        this.ids = ids;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndpointList)) {
            return false;
        }
        return i3.j_2.a(this.ids, ((EndpointList) obj).ids);
    }

    public final int hashCode() {
        // ids is dereferenced here, so a null list makes hashCode throw.
        return this.ids.hashCode();
    }

    public final String toString() {
        return "EndpointList(ids=" + this.ids + ")";
    }
}
