// Stand-in for Play services' ConnectionResult (merged into SignInCallback): the status code of a failed connection.
package failures;

public final class SignInFailure {
    public final int statusCode;

    public SignInFailure(int statusCode) {
        this.statusCode = statusCode;
    }

    public String toString() {
        return "SignInFailure{statusCode=" + statusCode + "}";
    }
}
