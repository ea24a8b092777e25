package arrays;

/* Stands for kotlin.collections.ArraysKt.copyOfRange under a readable name (R8 put the start first). */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOfRange(int fromIndex, byte[] array, int toIndex) {
        return kotlin.collections.ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
