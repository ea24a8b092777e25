/*
 * Reads the whole content at uri through the application's ContentResolver and returns it as a
 * String decoded with q3.a_2.a. Bytes are copied into memory in chunks of up to 4096, and reading
 * stops with IllegalArgumentException once the total would go past 131072 bytes. e runs a fresh
 * copy made by l, so each run starts from the same owner and uri.
 */
package app.chat;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class PrivateKeyImporter extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;
    public final Uri uri;

    public PrivateKeyImporter(final ChatViewModel owner, final kotlin.coroutines.Continuation continuation, final Uri uri) {
        super(2, continuation);
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Object e(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((PrivateKeyImporter) l((kotlin.coroutines.Continuation) o1, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object o) {
        return new PrivateKeyImporter(this.owner, continuation, this.uri);
    }

    @Override
    public final Object o(Object t) {
        try {
            kotlin.ResultKt.throwOnFailure(t);
            InputStream stream = this.owner.getApplication().getContentResolver().openInputStream(this.uri);
            // openInputStream may return null, and that case becomes an IllegalStateException
            // before anything is read.
            if (stream == null) {
                throw new IllegalStateException("无法读取导入私钥");
            }
            String text;
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];

                while (true) {
                    int read = stream.read(buffer);
                    if (read < 0) {
                        break;
                    }

                    // Key files are capped at 128 KiB.
                    if (output.size() + read > 131072) {
                        throw new IllegalArgumentException("私钥文件过大");
                    }

                    output.write(buffer, 0, read);
                }

                byte[] bytes = output.toByteArray();
                i3.j_2.d(bytes, "toByteArray(...)");
                Charset charset = q3.a_2.a;
                text = new String(bytes, charset);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    j0.c_2.q(stream, error);
                }
            }
            j0.c_2.q(stream, null);
            return text;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves o as it is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
