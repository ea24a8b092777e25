/*
 * Immutable value pairing two long fields, epoch and stream, with a JSON object payload. equals
 * compares all three fields, using the payload's own equals, and hashCode folds the same three
 * fields, so equal frames hash alike.
 */
package app.chat;

import kotlinx.serialization.json.JsonObject;
import org.jetbrains.annotations.NotNull;

public final class IncomingFrame {

    public final long epoch;
    public final long stream;
    public final JsonObject payload;

    public IncomingFrame(
        long epoch,
        long stream,
        @NotNull JsonObject payload
    ) {
        this.epoch = epoch;
        this.stream = stream;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IncomingFrame)) {
            return false;
        }
        IncomingFrame other = (IncomingFrame) o;
        if (epoch != other.epoch) {
            return false;
        }
        if (stream != other.stream) {
            return false;
        }
        return payload == null ? other.payload == null : payload.equals(other.payload);
    }

    @Override
    public int hashCode() {
        // For epoch 1 and stream 2 this gives (1 * 31 + 2) * 31 = 1023, and the payload's hash is
        // then added to it.
        int result = (Long.hashCode(epoch) * 31 + Long.hashCode(stream)) * 31;
        return payload.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Incoming(epoch=" + epoch + ", stream=" + stream + ", payload=" + payload + ")";
    }

}
