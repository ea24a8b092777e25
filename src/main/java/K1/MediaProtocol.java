package K1;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Wire protocol of a media provider. value is what the catalog stores; category is the kind of
 * output it makes. SharedHelpers.protocolLabel follows the ordinal, so the order is fixed.
 */
public enum MediaProtocol {
    OPENAI_IMAGES("openai_images", OutputKind.IMAGE),
    GOOGLE_IMAGEN("google_imagen", OutputKind.IMAGE),
    ASYNC_WEBHOOK_POLL("async_webhook_poll", OutputKind.IMAGE),
    DGX_MEDIA_OPTIONAL("dgx_media_optional", OutputKind.IMAGE),
    GENERIC_MUSIC_REST("generic_music_rest", OutputKind.MUSIC),
    YUE2_OPTIONAL("yue2_optional", OutputKind.MUSIC),
    OPENAI_TTS("openai_tts", OutputKind.TTS),
    ELEVENLABS_TTS("elevenlabs_tts", OutputKind.TTS),
    GENERIC_TTS_HTTP("generic_tts_http", OutputKind.TTS);

    public static final MediaCategoryParser Companion = new MediaCategoryParser();
    public static final EnumEntries<MediaProtocol> entries = EnumEntriesKt.enumEntries(values());
    public final OutputKind category;
    public final String value;

    MediaProtocol(String value, OutputKind category) {
        this.value = value;
        this.category = category;
    }
}
