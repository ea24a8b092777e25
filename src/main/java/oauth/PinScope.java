/*
 * Lists the two scopes a certificate pin may be checked against.
 */
package oauth;

public enum PinScope {
    LEAF_ONLY,
    LEAF_OR_INTERMEDIATE
}
