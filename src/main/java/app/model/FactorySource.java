package app.model;

/**
 * Hands out a value, reusing the previous one when it still fits.
 */
public interface FactorySource {
    PublicKeyJwkFactory obtain(PublicKeyJwkFactory previous);
}
