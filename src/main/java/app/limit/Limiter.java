package app.limit;

/**
 * How many tasks a Runner may run at once.
 */
public final class Limiter {
    public final int limit;

    public Limiter(int limit) {
        this.limit = limit;
    }
}
