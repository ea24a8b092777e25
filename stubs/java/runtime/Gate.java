package runtime;

/**
 * Stand-in for the State&lt;Boolean&gt; type the merged AuthHolder returns as its start gate; a state object
 * (createState) is one. Raw, as the merged code names it.
 */
public interface Gate extends State<Object> {
}
