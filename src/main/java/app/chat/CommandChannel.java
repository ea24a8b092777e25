/*
 * Holds one command started through sshj: an id, the owning Connection, the Session and the
 * Command run on it, a tty flag, an OutputBuffer and a CompletableDeferred. All fields are set
 * once in the constructor. getDone reads the live command together with the deferred. equals,
 * hashCode and toString cover all seven fields.
 */
package app.chat;

import net.schmizz.sshj.connection.channel.direct.Session;

public final class CommandChannel {
    public final String id;
    public final Connection owner;
    public final Session session;
    public final Session.Command command;
    public final boolean tty;
    public final OutputBuffer output;
    public final kotlinx.coroutines.CompletableDeferred complete;

    public CommandChannel(String id, Connection owner, Session session, Session.Command command, boolean tty, OutputBuffer output, kotlinx.coroutines.CompletableDeferred complete) {
        this.id = id;
        this.owner = owner;
        this.session = session;
        this.command = command;
        this.tty = tty;
        this.output = output;
        this.complete = complete;
    }

    // Finished: the command has closed and its collector has completed.
    public final boolean getDone() {
        // Both conditions must hold, so an open command or a pending deferred gives false.
        // CompletableDeferred.isCompleted is also true after failure or cancellation, so done does
        // not mean success.
        return !this.command.isOpen() && this.complete.isCompleted();
    }

    /**
     * Two channels are equal only when all seven fields match. Each reference field is
     * dereferenced without a null check, so none may be null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandChannel)) {
            return false;
        }
        CommandChannel other = (CommandChannel) obj;
        if (!this.id.equals(other.id)) {
            return false;
        }
        if (!this.owner.equals(other.owner)) {
            return false;
        }
        if (!this.session.equals(other.session)) {
            return false;
        }
        if (!this.command.equals(other.command)) {
            return false;
        }
        if (this.tty != other.tty) {
            return false;
        }
        if (!this.output.equals(other.output)) {
            return false;
        }
        if (!this.complete.equals(other.complete)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Accumulates id, owner, session and command with the multiplier 31, mixes in tty through
        // b.m_2.e, then adds output and complete. Channels equal under equals therefore share a
        // hash.
        int partial = b.m_2.e(this.tty, (this.command.hashCode() + ((this.session.hashCode() + ((this.owner.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31)) * 31, 31);
        int hashCode = (this.output.hashCode() + partial) * 31;
        return this.complete.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "CommandChannel(id=" + this.id + ", owner=" + this.owner + ", session=" + this.session + ", command=" + this.command + ", tty=" + this.tty + ", output=" + this.output + ", complete=" + this.complete + ")";
    }
}
