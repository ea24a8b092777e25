package Z;

/**
 * Stand-in for Compose's SolidColor brush (minified name), kept as data.
 */
public final class O_2 {
    public final long value;

    public O_2(long value) {
        this.value = value;
    }
}
