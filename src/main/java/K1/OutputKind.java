package K1;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Media category a provider serves. key is the JSON form (catalog defaults and provider entries);
 * labels elsewhere follow the ordinal, so the order IMAGE, MUSIC, TTS is fixed.
 */
public enum OutputKind {
    IMAGE("image"),
    MUSIC("music"),
    TTS("tts");

    public static final OutputKindCompanion Companion = new OutputKindCompanion();
    public static final EnumEntries<OutputKind> entries = EnumEntriesKt.enumEntries(values());
    public final String key;

    OutputKind(String key) {
        this.key = key;
    }

    public static EnumEntries<OutputKind> getEntries() {
        return entries;
    }
}
