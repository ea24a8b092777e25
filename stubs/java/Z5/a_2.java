package Z5;

/* Stands for BouncyCastle's key parameter set (minified name), a key's parameter set and the key of its OID table. */
public class a_2 {
}
