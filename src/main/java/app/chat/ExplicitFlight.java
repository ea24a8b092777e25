/*
 * Pairs a flight token with the generation number it belongs to. Two instances are equal only when
 * both the token and the generation match.
 */
package app.chat;

/** Token of an explicit flight together with the generation it was started in. */
public final class ExplicitFlight {
    public final String token;
    public final long generation;

    public ExplicitFlight(String token, long generation) {
        this.token = token;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExplicitFlight)) {
            return false;
        }
        ExplicitFlight other = (ExplicitFlight) obj;
        if (!i3.j_2.a(this.token, other.token)) {
            return false;
        }
        return this.generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // The hash is the token hash times 31 plus the generation hash. It uses the same two
        // fields as equals, so equal objects hash alike.
        return Long.hashCode(this.generation) + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExplicitFlight(token=" + this.token + ", generation=" + this.generation + ")";
    }
}
