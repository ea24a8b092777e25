package oauth;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.List;

/**
 * Abstract attestation provider; only signChallenge takes an argument, a challenge byte array.
 */
public interface DeviceAttestationSource {
    PopKey getKeyAttestation() throws AttestationException;

    List<byte[]> getCertificateChain();

    boolean isHardwareBacked();

    boolean isStrongboxBacked();

    byte[] signChallenge(byte[] challenge) throws AttestationException, InvalidKeyException, NoSuchAlgorithmException, SignatureException;
}
