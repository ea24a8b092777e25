package Z3;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/* Stands for okio.SocketAsyncTimeout (package-private in okio) under its minified name: a timeout that closes the
 * socket when it fires. */
public final class w_2 extends okio.AsyncTimeout {
    private final Socket socket;

    public w_2(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            n_2.a.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }
}
