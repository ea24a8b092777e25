package c5;

/* Stands for org.bouncycastle.pqc.asn1.XMSSMTPrivateKey (minified name). */
public class i_2 extends org.bouncycastle.pqc.asn1.XMSSMTPrivateKey {
    public i_2(long index, byte[] secretKeySeed, byte[] secretKeyPRF, byte[] publicSeed, byte[] root, byte[] bdsState) {
        super(index, secretKeySeed, secretKeyPRF, publicSeed, root, bdsState);
    }

    public i_2(long index, byte[] secretKeySeed, byte[] secretKeyPRF, byte[] publicSeed, byte[] root, byte[] bdsState, long maxIndex) {
        super(index, secretKeySeed, secretKeyPRF, publicSeed, root, bdsState, maxIndex);
    }
}
