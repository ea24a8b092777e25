package D;

/**
 * Stand-in for Material3's DrawerValue (minified name): the two positions of the navigation drawer.
 */
public enum v0_2 {
    Closed,
    Open
}
