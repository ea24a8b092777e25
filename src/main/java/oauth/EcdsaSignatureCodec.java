/*
 * Converts ECDSA signatures from ASN.1 DER form (a SEQUENCE of two INTEGERs r and s) into the
 * fixed 64-byte r||s form, and writes an EC public key's affine point as 64-byte X||Y.
 * convertDerToRaw checks the SEQUENCE header and calls readDerInteger twice, once for r and once
 * for s. It then checks that both scalars lie strictly between zero and CURVE_ORDER.
 * writeUnsignedPadded places each value as 32 big-endian bytes. Any malformed input throws
 * AttestationException, and no partial result is returned.
 */
package oauth;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import arrays.ByteArrays;
import json.JsonLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Pair;

public final class EcdsaSignatureCodec {
    // Order of the P-256 curve
    public static final BigInteger CURVE_ORDER =
            new BigInteger("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551", 16);

    static {
        LazyKt.lazy(new JsonLambda(20));
    }

    /**
     * Writes value right-aligned in out[outOfs, outOfs+len) without writing the leading pad bytes,
     * so those bytes must already be zero. toByteArray is minimal two's complement, so a positive
     * value whose top bit is set gains one leading 0x00. Example: a 32-byte value starting 0x80
     * gives 33 bytes, offset 1, mag 32, pad 0. The value 5 gives 1 byte, pad 31, and is copied to
     * outOfs+31.
     */
    public static final void writeUnsignedPadded(BigInteger value, byte[] out, int outOfs, int len) throws AttestationException {
        if (value.signum() < 0) {
            throw new AttestationException("Negative coordinate/scalar value", null, 6);
        }
        byte[] bytes = value.toByteArray();
        int offset = 0;
        // The sign byte is dropped only when it pushes the length to exactly len+1; any other
        // excess is caught by the mag > len check below.
        if (bytes.length == len + 1 && bytes[0] == 0) {
            offset = 1;
        }
        int mag = bytes.length - offset;
        if (mag > len) {
            throw new AttestationException("Scalar exceeds " + len + " bytes (got " + mag + ")", null, 6);
        }
        int pad = len - mag;
        System.arraycopy(bytes, offset, out, outOfs + pad, mag);
    }

    public static final byte[] convertDerToRaw(byte[] der) throws AttestationException {
        // Eight bytes is the smallest possible signature, 30 06 02 01 r 02 01 s, and 48 is the
        // SEQUENCE tag 0x30.
        if (der.length < 8 || der[0] != 48) {
            throw new AttestationException("Invalid ASN.1 DER ECDSA signature header", null, 6);
        }
        int pos = 1;
        int seqLen;
        byte first = der[1];
        // With the high bit clear, the byte is the length itself. With it set, the low 7 bits
        // count the big-endian length bytes that follow, and only 1 or 2 are accepted.
        if ((first & 128) == 0) {
            seqLen = first & 255;
            pos = 2;
        } else {
            int numLenBytes = first & 127;
            if (numLenBytes < 1 || numLenBytes > 2 || 2 + numLenBytes > der.length) {
                throw new AttestationException("Invalid ASN.1 DER length encoding", null, 6);
            }
            int len = 0;
            for (int i = 0; i < numLenBytes; i++) {
                len = (len << 8) | (der[2 + i] & 255);
            }
            seqLen = len;
            pos = 2 + numLenBytes;
        }
        // The declared SEQUENCE length must cover exactly the rest of the array, so both truncated
        // and padded input are rejected. Example: for 30 06 02 01 05 02 01 07, pos is 2, seqLen is
        // 6 and 2 + 6 = 8 = length.
        if (pos + seqLen != der.length) {
            throw new AttestationException("ASN.1 DER ECDSA signature length mismatch", null, 6);
        }

        // In that example r is read at offset 2 (tag 02, length 1, bytes {05}) and the next
        // position returned is 5. The read at offset 5 then ends at 8.
        Pair<byte[], Integer> rResult = readDerInteger(pos, der);
        byte[] rBytes = rResult.getFirst();
        int nextPos = rResult.getSecond();
        
        Pair<byte[], Integer> sResult = readDerInteger(nextPos, der);
        byte[] sBytes = sResult.getFirst();
        int finalPos = sResult.getSecond();
        
        if (finalPos != der.length) {
            throw new AttestationException("Trailing bytes after ASN.1 DER ECDSA r,s integers", null, 6);
        }

        // The signum of 1 reads the bytes as unsigned, so a leading 0x00 kept by readDerInteger
        // does not change the value.
        BigInteger rBig = new BigInteger(1, rBytes);
        BigInteger sBig = new BigInteger(1, sBytes);
        
        // Each scalar must satisfy 0 < v < CURVE_ORDER. Because of this check, writeUnsignedPadded
        // can never see a value wider than 32 bytes here.
        if (rBig.compareTo(BigInteger.ZERO) <= 0 ||
            rBig.compareTo(CURVE_ORDER) >= 0 ||
            sBig.compareTo(BigInteger.ZERO) <= 0 ||
            sBig.compareTo(CURVE_ORDER) >= 0) {
            throw new AttestationException("ECDSA signature scalar outside valid P-256 curve order", null, 6);
        }

        // A new array starts zero-filled, which provides the leading zeros that
        // writeUnsignedPadded leaves unwritten.
        byte[] raw = new byte[64];
        writeUnsignedPadded(rBig, raw, 0, 32);
        writeUnsignedPadded(sBig, raw, 32, 32);
        return raw;
    }

    /**
     * Lays out X then Y at 32 bytes each. A coordinate wider than 32 bytes, as on a larger curve,
     * makes writeUnsignedPadded throw.
     */
    public static final byte[] encodeRawPublicKey(ECPublicKey publicKey) throws AttestationException {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        ECPoint point = publicKey.getW();
        byte[] raw = new byte[64];
        writeUnsignedPadded(point.getAffineX(), raw, 0, 32);
        writeUnsignedPadded(point.getAffineY(), raw, 32, 32);
        return raw;
    }

    /**
     * Reads one INTEGER at offset and returns its content bytes with the offset just past them,
     * which lets the caller chain the reads for r and s. Only short-form lengths from 1 to 127 are
     * accepted. Long-form lengths, zero lengths and content running past the array all end at the
     * final throw.
     */
    public static final Pair<byte[], Integer> readDerInteger(int offset, byte[] der) throws AttestationException {
        int pos = offset + 2;
        if (pos > der.length || der[offset] != 2) {
            throw new AttestationException("Expected ASN.1 DER INTEGER tag", null, 6);
        }
        byte firstLen = der[offset + 1];
        int len = firstLen & 255;
        // Only non-empty short-form lengths are accepted
        if ((firstLen & 128) == 0 && len != 0) {
            int end = len + pos;
            if (end <= der.length) {
                // A set high bit in the first content byte marks a negative two's-complement
                // value, which is not allowed for r or s.
                if ((der[pos] & 128) != 0) {
                    throw new AttestationException("Negative ASN.1 DER INTEGER in ECDSA signature", null, 6);
                }
                byte[] rBytes = ByteArrays.copyOfRange(pos, der, end);
                return new Pair<>(rBytes, end);
            }
        }
        throw new AttestationException("Invalid ASN.1 DER INTEGER length", null, 6);
    }
}
