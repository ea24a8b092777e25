/*
 * Two Android attestation kinds, each carrying a lowercase wireName; for example
 * ANDROID_KEYSTORE_SIDELOAD carries android_keystore_sideload.
 */
package oauth;

public enum AndroidAttestationType {
    ANDROID_PLAY_INTEGRITY("android_play_integrity"),
    ANDROID_KEYSTORE_SIDELOAD("android_keystore_sideload");

    public static final StatusEvent Companion = new StatusEvent();
    public final String wireName;

    AndroidAttestationType(String wireName) {
        this.wireName = wireName;
    }
}
