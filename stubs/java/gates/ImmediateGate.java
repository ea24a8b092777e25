package gates;

/** Stand-in for emoji2-compose's ImmediateLoadedState: a load gate whose outcome is already known. */
public final class ImmediateGate implements runtime.Gate {
    private final boolean loaded;

    public ImmediateGate(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public Object getValue() {
        return loaded;
    }
}
