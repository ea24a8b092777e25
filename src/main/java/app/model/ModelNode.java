package app.model;

/**
 * A node that can be bound to a context and copied.
 */
public interface ModelNode {
    ModelNode bind(ModelContext context);

    ModelNode copy();
}
