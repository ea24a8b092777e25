package app.model;

/**
 * A value that a FactorySource hands out and may take back for reuse on the next call.
 */
public interface PublicKeyJwkFactory {
}
