package a5;

import java.io.IOException;

/* Stands for BouncyCastle's PEM EncryptionException (minified name): a is the underlying cause. */
public class a_2 extends IOException {
    public Throwable a;

    public a_2(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable getCause() {
        return a;
    }
}
