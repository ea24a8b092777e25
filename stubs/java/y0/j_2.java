package y0;

/**
 * Stand-in for Compose's SemanticsPropertyReceiver: collects the content description and role set by a semantics block.
 */
public final class j_2 {
    public String contentDescription;
    public Integer role;
}
