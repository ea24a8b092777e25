package app.model;

/**
 * Context that ModelNode.bind binds a node to.
 */
public interface ModelContext {
}
