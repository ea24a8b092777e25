/*
 * Holds an OkHttp Call together with the Response it produced, so that both can be managed as one
 * AutoCloseable in try-with-resources. Closing releases only the response and never cancels the
 * call. Equality and hashCode cover both fields, with hashCode computed as 31 times the call's
 * hash plus the response's hash.
 */
package K1;

public final class ActiveHttpResponse implements AutoCloseable {
    public final okhttp3.Call call;
    public final okhttp3.Response response;

    public ActiveHttpResponse(okhttp3.Call call, okhttp3.Response response) {
        i3.j_2.e(call, "call");
        this.call = call;
        this.response = response;
    }

    @Override
    public final void close() {
        this.response.close();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveHttpResponse)) {
            return false;
        }
        ActiveHttpResponse other = (ActiveHttpResponse) obj;
        okhttp3.Call thisCall = this.call;
        okhttp3.Call otherCall = other.call;
        return i3.j_2.a(thisCall, otherCall)
                && i3.j_2.a(this.response, other.response);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.call.hashCode() * 31;
        return this.response.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "ActiveHttpResponse(call=" + this.call + ", response=" + this.response + ")";
    }
}
