package app.chat;

/**
 * A device of the computer picker: its id and whether it is ready to take work (a ready device is kept as the
 * choice, one that is not is first selected by id). Equality covers both fields.
 */
public final class DeviceRef {
    public final String id;
    public final boolean ready;

    public DeviceRef(String id, boolean ready) {
        this.id = id;
        this.ready = ready;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceRef)) {
            return false;
        }
        DeviceRef ref = (DeviceRef) other;
        return i3.j_2.a(this.id, ref.id) && this.ready == ref.ready;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.ready) + this.id.hashCode() * 31;
    }

    public String toString() {
        return "DeviceRef(id=" + this.id + ", ready=" + this.ready + ")";
    }
}
