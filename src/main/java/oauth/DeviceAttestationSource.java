package oauth;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.List;

/**
 * Abstract attestation provider; only d takes an argument, a challenge byte array.
 */
public interface DeviceAttestationSource {
    PopKey e() throws AttestationException;

    List a();

    boolean b();

    boolean c();

    byte[] d(byte[] challenge) throws AttestationException, InvalidKeyException, NoSuchAlgorithmException, SignatureException;
}
