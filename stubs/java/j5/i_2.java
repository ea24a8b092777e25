package j5;

/* Stands for BouncyCastle's LMSPublicKeyParameters (minified name). */
public class i_2 {
    public byte[] toByteArray() {
        throw new UnsupportedOperationException();
    }
}
