// Stand-in for Firebase Installations' RegistrationStatus as R8 unboxes an enum (merged into app.auth.AuthHolder):
// each value is its ordinal plus one, and the stored code is the ordinal.
package status;

public final class StatusCodes {
    private StatusCodes() {
    }

    /** The unboxed values of an enum with count constants, in order. */
    public static int[] codes(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    /** The ordinal of an unboxed value. */
    public static int toCode(int status) {
        if (status == 0) throw null;
        return status - 1;
    }
}
