/*
 * Two mutable flags, expanded and pinned, both false until something sets them.
 */
package app.chat;

public final class UiFlags {
    public boolean expanded;
    public boolean pinned;
}
