package b4;

/* Stands for org.bouncycastle.asn1.ASN1TaggedObject (minified name): b_3 is its tag class. */
public class C_2 {
    public int b_3;
}
