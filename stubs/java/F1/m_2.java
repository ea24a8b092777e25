package F1;

/**
 * Stand-in for an internal Compose value (minified name) read only by the dead LazyList copy.
 */
public final class m_2 {
    public static final m_2 INSTANCE = new m_2();
}
