// Stand-in for Play services' ApiKey (merged into SignInCallback): the key under which a client's session is kept.
package signin;

public final class SignInKey {
}
