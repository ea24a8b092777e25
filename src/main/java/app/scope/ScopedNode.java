package app.scope;

import app.model.ModelNode;
import app.model.PublicKeyJwkFactory;
import app.session.HolderScope;

/**
 * A node bound under one scope; it is rebuilt when the scope changes.
 */
public final class ScopedNode implements PublicKeyJwkFactory {
    public ModelNode node;
    public HolderScope scope;
}
