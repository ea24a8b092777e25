// Stand-in for BouncyCastle's X-Wing private key in the shape the app's merged key pair generator builds it
// (app.auth.AuthHolder): the 32-byte seed it was derived from, with the component keys.
package hybrid;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.bouncycastle.util.Arrays;

public final class HybridPrivateKey extends AsymmetricKeyParameter {
    private final byte[] seed;
    public final MLKEMPrivateKeyParameters mlKemKey;
    public final X25519PrivateKeyParameters xdhKey;
    public final X25519PublicKeyParameters xdhPublicKey;

    public HybridPrivateKey(byte[] seed, MLKEMPrivateKeyParameters mlKemKey, X25519PrivateKeyParameters xdhKey, X25519PublicKeyParameters xdhPublicKey) {
        super(true);
        this.seed = Arrays.clone(seed);
        this.mlKemKey = mlKemKey;
        this.xdhKey = xdhKey;
        this.xdhPublicKey = xdhPublicKey;
    }

    public byte[] getSeed() {
        return Arrays.clone(seed);
    }
}
