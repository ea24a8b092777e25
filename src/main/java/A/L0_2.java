package A;

import java.util.UUID;

/**
 * One pending value waiting for a picker's answer, under the request id handed out when it was
 * put. A second value replaces the first; taking it leaves the slot empty.
 */
public final class L0_2 {
    public Object a;
    public String b;
    public boolean launched;

    // Puts the value and returns the id its answer will carry.
    public final synchronized String E(Object value) {
        this.a = value;
        this.launched = false;
        this.b = UUID.randomUUID().toString();
        return this.b;
    }

    // The id the pending value waits under; null while the slot is empty.
    public final synchronized String snapshot() {
        return this.b;
    }

    // Takes the pending value, whatever its id.
    public final synchronized Object L() {
        Object value = this.a;
        this.a = null;
        this.b = null;
        return value;
    }

    // Drops the value put under id; true unless a newer request has replaced it.
    public final synchronized boolean C(String id) {
        if (this.b == null) {
            return true;
        }
        if (!this.b.equals(id)) {
            return false;
        }
        L();
        return true;
    }

    // The value put under id, handed to the save picker once (the picker's answer takes it with L).
    public final synchronized Object B(String id) {
        return takeById(id);
    }

    // The value put under id, handed to its picker once: null for another id or when already handed.
    public final synchronized Object takeById(String id) {
        if (id == null || !id.equals(this.b) || this.launched) {
            return null;
        }
        this.launched = true;
        return this.a;
    }

    // Drops the value put under id (C).
    public final synchronized boolean removeById(String id) {
        return C(id);
    }
}
