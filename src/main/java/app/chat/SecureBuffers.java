/*
 * Holds up to three char arrays until clear is called.
 */
package app.chat;

public final class SecureBuffers {
    public char[] primary;
    public char[] secondary;
    public char[] tertiary;

    public SecureBuffers(final char[] primary, final char[] secondary, final char[] tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Each non-null array is passed to V2.k_2.Y, and then all three fields are set to null, so a
     * second clear does nothing more.
     */
    public final void clear() {
        char[] primary = this.primary;
        if (primary != null) {
            V2.k_2.Y(primary);
        }

        char[] secondary = this.secondary;
        if (secondary != null) {
            V2.k_2.Y(secondary);
        }

        char[] tertiary = this.tertiary;
        if (tertiary != null) {
            V2.k_2.Y(tertiary);
        }

        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
    }
}
