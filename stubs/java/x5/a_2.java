package x5;

/* Stands for BouncyCastle's SNTRUPrime parameters (minified name), a key's parameter set and the key of its OID table. */
public class a_2 {
}
