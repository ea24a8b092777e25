package app.auth;

/**
 * Stand-in for Compose's text MouseSelectionObserver (readable name) as the merged AuthHolder implements it:
 * commitSelectAt starts a selection at a position, trySelectAt drags it there, release ends the drag.
 */
public interface SelectionTarget {
    boolean trySelectAt(long position, oauth.Base64UrlCodec adjustment);

    boolean commitSelectAt(long position, oauth.Base64UrlCodec adjustment);

    void release();
}
