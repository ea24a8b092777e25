/*
 * Abstract base whose only member is the static Companion instance.
 */
package oauth;

public abstract class EndpointBase {
    public static final EndpointBaseCompanion Companion = new EndpointBaseCompanion();
}
