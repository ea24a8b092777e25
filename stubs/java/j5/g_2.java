package j5;

/* Stands for BouncyCastle's HSSPublicKeyParameters (minified name): b_3 is its top LMS public key. */
public class g_2 {
    public i_2 b_3;
}
