package app.chat;

/**
 * Formats one digest byte as two lowercase hex digits, for joining a SHA-256 digest into the hex
 * string the server reports.
 */
public final class ByteFormatter implements h3.c_2 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        return String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
    }
}
