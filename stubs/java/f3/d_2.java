package f3;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;

/* Stands for kotlin.io.FilesKt under its minified name: o0 = readText, q0 = writeText. */
public final class d_2 {
    private d_2() {
    }

    public static String o0(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    public static void q0(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }
}
