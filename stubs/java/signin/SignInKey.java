// Stand-in for Play services' ApiKey (merged into SignInCallback): the key under which a client's session is kept.
package signin;

public final class SignInKey {
    public final String name;

    public SignInKey(String name) {
        this.name = name;
    }

    public boolean equals(Object other) {
        return other instanceof SignInKey && name.equals(((SignInKey) other).name);
    }

    public int hashCode() {
        return name.hashCode();
    }
}
