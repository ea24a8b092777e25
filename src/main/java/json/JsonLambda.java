package json;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;

/**
 * Argument-free lambda of a group that R8 merged; kind 20 (the only one the code makes) gives the EC key factory
 * that the signature codec creates lazily.
 */
public final class JsonLambda implements h3.a_2 {
    public final int a;

    public JsonLambda(int kind) {
        this.a = kind;
    }

    @Override
    public final Object a() {
        if (this.a != 20) {
            throw new IllegalStateException("Unknown lambda kind " + this.a);
        }
        try {
            return KeyFactory.getInstance("EC");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
