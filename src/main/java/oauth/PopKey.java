package oauth;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Public half of a P-256 proof-of-possession key as a JWK: x and y are the base64url coordinates
 * without padding.
 */
public final class PopKey {
    public final String x;
    public final String y;

    public PopKey(String x, String y) {
        this.x = x;
        this.y = y;
    }

    /**
     * raw is x||y, 32 bytes each, as EcdsaSignatureCodec.encodeRawPublicKey writes it.
     */
    public static PopKey fromRawPublicKey(byte[] raw) {
        if (raw.length != 64) {
            throw new IllegalArgumentException("Raw P-256 public key must be 64 bytes");
        }
        return new PopKey(Base64UrlCodec.encodeBase64Url(Arrays.copyOfRange(raw, 0, 32)), Base64UrlCodec.encodeBase64Url(Arrays.copyOfRange(raw, 32, 64)));
    }

    // Members in the order of the thumbprint input (RFC 7638): crv, kty, x, y.
    public final JsonObject toJwk() {
        LinkedHashMap<String, JsonPrimitive> map = new LinkedHashMap<>();
        map.put("crv", JsonElementKt.JsonPrimitive("P-256"));
        map.put("kty", JsonElementKt.JsonPrimitive("EC"));
        map.put("x", JsonElementKt.JsonPrimitive(this.x));
        map.put("y", JsonElementKt.JsonPrimitive(this.y));
        return new JsonObject(map);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PopKey && this.x.equals(((PopKey) obj).x) && this.y.equals(((PopKey) obj).y));
    }

    public final int hashCode() {
        return this.x.hashCode() * 31 + this.y.hashCode();
    }

    public final String toString() {
        return "PopKey(x=" + this.x + ", y=" + this.y + ")";
    }
}
