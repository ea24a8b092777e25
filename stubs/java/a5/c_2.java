package a5;

import java.io.IOException;

/* Stands for BouncyCastle's PEM PasswordException (minified name). */
public class c_2 extends IOException {
    public c_2(String message) {
        super(message);
    }
}
