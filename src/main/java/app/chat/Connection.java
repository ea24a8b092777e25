/*
 * Ties an id, a threadId and a modeRevision counter to an SSHClient, as an immutable value. The
 * constructor passes threadId to j_2.e before storing it. Equality and hashing cover all four
 * fields, including the client object.
 */
package app.chat;

import net.schmizz.sshj.SSHClient;
import i3.j_2;
import w1.w_2;

public final class Connection {

    public final String id;
    public final String threadId;
    public final long modeRevision;

    public final SSHClient client;

    public Connection(String id, String threadId, long modeRevision, SSHClient client) {
        j_2.e(threadId, "threadId");
        this.id = id;
        this.threadId = threadId;
        this.modeRevision = modeRevision;
        this.client = client;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connection)) {
            return false;
        }
        Connection connection = (Connection) obj;
        // Equal only if both refer to an equal client and match on id, threadId and modeRevision.
        return j_2.a(this.id, connection.id) && j_2.a(this.threadId, connection.threadId) && this.modeRevision == connection.modeRevision && j_2.a(this.client, connection.client);
    }

    @Override
    public final int hashCode() {
        // The client's own hashCode is added to a hash folded from id, threadId and modeRevision.
        return this.client.hashCode() + b.m_2.b(w_2.b(this.id.hashCode() * 31, 31, this.threadId), 31, this.modeRevision);
    }

    @Override
    public final String toString() {
        return "Connection(id=" + this.id + ", threadId=" + this.threadId + ", modeRevision=" + this.modeRevision + ", client=" + this.client + ")";
    }
}
