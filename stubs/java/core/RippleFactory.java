package core;

/**
 * Stand-in for the default ripple indication.
 */
public class RippleFactory implements IndicationNodeFactory {
    public static final RippleFactory DEFAULT_INDICATION = new RippleFactory();
}
