package G;

/**
 * Stand-in for Compose's MutableIntState (minified name): g = getIntValue, h = setIntValue.
 */
public interface g0_2 {
    int g();

    void h(int value);
}
