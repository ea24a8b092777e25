/*
 * Runs one of two jobs, chosen by the constructor used; owner and settings hold different types in
 * each. Kind 0 passes its OutputItem to the hub's output callback. Kind 1 drives reader.b over the
 * connection, reports to connection.b how the loop ended, and then closes the reader.
 */
package app.chat;

import java.io.IOException;

import kotlin.Unit;
import h3.Function0;

// kind 0：提交输出项；kind 1：循环读取 HTTP/2 帧直到结束。

public final class ReaderTask implements Function0 {
    public final int kind;
    public final Object owner;

    public ReaderTask(OriaUiActions hub, OutputItem item) {
        this.kind = 0;
        this.owner = hub;
        this.settings = item;
    }

    public ReaderTask(S3.n_2 connection, S3.r_2 reader) {
        this.kind = 1;
        this.settings = connection;
        this.owner = reader;
    }

    /**
     * Holds the OutputItem for kind 0 and the connection for kind 1.
     */
    public final Object settings;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OutputItem value = (OutputItem) this.settings;
                ((OriaUiActions) this.owner).output.invoke(value);
                return Unit.INSTANCE;
            default:
                S3.n_2 connection = (S3.n_2) this.settings;
                S3.r_2 reader = (S3.r_2) this.owner;
                try {
                    // The first reader.b call runs with true and must return true. After that,
                    // reader.b(false, this) repeats until it returns false.
                    if (!reader.b(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    do {
                    } while (reader.b(false, this));
                } catch (IOException e) {
                    // An IOException, the missing-preface one included, is reported with codes 2,
                    // 2 and the exception, and the task then returns normally. Any other throwable
                    // is reported with 3, 3 and rethrown after the reader is closed.
                    connection.b(2, 2, e);
                    okhttp3.internal.Util.closeQuietly(reader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    connection.b(3, 3, null);
                    okhttp3.internal.Util.closeQuietly(reader);
                    throw th;
                }
                // A loop that ends normally is reported with codes 1 and 9.
                connection.b(1, 9, null);
                okhttp3.internal.Util.closeQuietly(reader);
                return Unit.INSTANCE;
        }
    }
}
