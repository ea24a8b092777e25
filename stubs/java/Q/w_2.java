package Q;

/**
 * Stand-in for Compose's SnapshotStateMap (minified name): a map whose writes recompose.
 */
public class w_2 extends java.util.HashMap<Object, Object> {
    @Override
    public Object put(Object key, Object value) {
        Object old = super.put(key, value);
        compose.standin.Recomposer.invalidate();
        return old;
    }

    @Override
    public Object remove(Object key) {
        Object old = super.remove(key);
        compose.standin.Recomposer.invalidate();
        return old;
    }
}
