/*
 * Groups an OkHttp client with an SPKI pinning trust manager and hostname verifier, so callers can
 * reach all three from one object. Equality, hash and text cover the three in the order client,
 * trust manager, verifier.
 */
package oauth;

import app.syvara.mobile.security.SpkiPinningHostnameVerifier;
import app.syvara.mobile.security.SpkiPinningTrustManager;

public final class PinnedHttpClientBundle {
    public final okhttp3.OkHttpClient client;
    public final SpkiPinningHostnameVerifier hostnameVerifier;
    public final SpkiPinningTrustManager trustManager;

    /**
     * The three arguments are stored as given. Nothing here checks that the client was built with
     * this trust manager or verifier.
     */
    public PinnedHttpClientBundle(okhttp3.OkHttpClient httpClient, SpkiPinningTrustManager spkiPinningTrustManager, SpkiPinningHostnameVerifier spkiPinningHostnameVerifier) {
        this.client = httpClient;
        this.trustManager = spkiPinningTrustManager;
        this.hostnameVerifier = spkiPinningHostnameVerifier;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinnedHttpClientBundle)) {
            return false;
        }
        PinnedHttpClientBundle pinnedHttpClientBundle = (PinnedHttpClientBundle) obj;
        if (!i3.j_2.a(this.client, pinnedHttpClientBundle.client)) {
            return false;
        }
        if (!i3.j_2.a(this.trustManager, pinnedHttpClientBundle.trustManager)) {
            return false;
        }
        return i3.j_2.a(this.hostnameVerifier, pinnedHttpClientBundle.hostnameVerifier);
    }

    public final int hashCode() {
        // All three components are dereferenced, so a null one makes hashCode throw. The
        // expression works out to (client*31 + trustManager)*31 + verifier.
        return this.hostnameVerifier.hashCode() + ((this.trustManager.hashCode() + (this.client.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PinnedHttpClientBundle(client=" + this.client + ", trustManager=" + this.trustManager + ", hostnameVerifier=" + this.hostnameVerifier + ")";
    }
}
