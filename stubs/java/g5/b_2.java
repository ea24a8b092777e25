package g5;

/* Stands for BouncyCastle's Falcon parameters (minified name), a key's parameter set and the key of its OID table. */
public class b_2 {
}
