// Stand-in for BouncyCastle's X-Wing public key (ML-KEM-768 + X25519) in the shape the app's merged key pair generator
// builds it (app.auth.AuthHolder): the two component keys; getEncoded is the ML-KEM key followed by the X25519 key.
package hybrid;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;
import org.bouncycastle.util.Arrays;

public final class HybridPublicKey extends AsymmetricKeyParameter {
    public final MLKEMPublicKeyParameters mlKemKey;
    public final X25519PublicKeyParameters xdhKey;

    public HybridPublicKey(MLKEMPublicKeyParameters mlKemKey, X25519PublicKeyParameters xdhKey) {
        super(false);
        this.mlKemKey = mlKemKey;
        this.xdhKey = xdhKey;
    }

    public byte[] getEncoded() {
        return Arrays.concatenate(mlKemKey.getEncoded(), xdhKey.getEncoded());
    }
}
