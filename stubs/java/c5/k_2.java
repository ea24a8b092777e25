package c5;

/* Stands for org.bouncycastle.pqc.asn1.XMSSPrivateKey (minified name). */
public class k_2 extends org.bouncycastle.pqc.asn1.XMSSPrivateKey {
    public k_2(int index, byte[] secretKeySeed, byte[] secretKeyPRF, byte[] publicSeed, byte[] root, byte[] bdsState) {
        super(index, secretKeySeed, secretKeyPRF, publicSeed, root, bdsState);
    }

    public k_2(int index, byte[] secretKeySeed, byte[] secretKeyPRF, byte[] publicSeed, byte[] root, byte[] bdsState, int maxIndex) {
        super(index, secretKeySeed, secretKeyPRF, publicSeed, root, bdsState, maxIndex);
    }
}
