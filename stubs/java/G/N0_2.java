package G;

/**
 * Stand-in for an internal Compose holder (minified name) read only by the dead LazyList copy.
 */
public final class N0_2 {
    public static final F1.m_2 a = F1.m_2.INSTANCE;
}
