/*
 * Value pair of a host and an optional port, with equals and hashCode over both, so candidates can
 * be deduplicated or used as keys. A null port means none was given and hashes as 0. host is
 * dereferenced in hashCode, so it must be non-null.
 */
package oauth;

public final class HostPortCandidate {
    public final String host;
    public final Integer port;

    public HostPortCandidate(String host, Integer port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostPortCandidate)) {
            return false;
        }
        HostPortCandidate candidate = (HostPortCandidate) obj;
        if (!i3.j_2.a(this.host, candidate.host) || !i3.j_2.a(this.port, candidate.port)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.host.hashCode() * 31;
        Integer port = this.port;
        return hashCode + (port == null ? 0 : port.hashCode());
    }

    @Override
    public final String toString() {
        return "HostPortCandidate(host=" + this.host + ", port=" + this.port + ')';
    }
}
