package D;

/**
 * Stand-in for Material3's DrawerValue (minified name): the two positions of the drawer sheet.
 */
public enum v0_2 {
    Closed,
    Open
}
