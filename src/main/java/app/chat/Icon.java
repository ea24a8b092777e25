/*
 * Icon identifiers as enum constants; declaration order fixes each ordinal.
 */
package app.chat;

/** Icon types */
public enum Icon {
    Menu, New, Search, Settings, Down, Plus, Up, More,
    Computer, Close, Check, File, Terminal,
    Bell,
    Appearance,
    Exit,
    Back,
    Refresh,
    Link
}
