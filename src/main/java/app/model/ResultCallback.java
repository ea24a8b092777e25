package app.model;

/**
 * Bound copy of a node list: head, the bound nodes and a copy of each, with the capacity and use
 * counter of the source it was made from.
 */
public final class ResultCallback implements PublicKeyJwkFactory {
    public int capacity;
    public ModelNode[] copies;
    public int counter;
    public ModelNode head;
    public ModelNode[] nodes;
}
