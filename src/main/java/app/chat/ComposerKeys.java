package app.chat;

import java.util.UUID;

/**
 * Makes the composer key: a fresh random id each time the composer starts over, so a new composer
 * never reuses the text field state of the previous one.
 */
public final class ComposerKeys {
    public static final String create() {
        return UUID.randomUUID().toString();
    }
}
