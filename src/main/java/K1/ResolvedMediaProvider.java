/*
 * Pairs a provider's ModelInfo with the API key resolved for it, which may be null. Equality
 * compares both fields, and so does hashCode.
 */
package K1;

public final class ResolvedMediaProvider {
    public final String apiKey;
    public final ModelInfo config;

    public ResolvedMediaProvider(ModelInfo config, String apiKey) {
        this.config = config;
        this.apiKey = apiKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedMediaProvider)) {
            return false;
        }
        ResolvedMediaProvider other = (ResolvedMediaProvider) obj;
        ModelInfo modelInfo = other.config;
        return i3.j_2.a(this.config, modelInfo)
                && i3.j_2.a(this.apiKey, other.apiKey);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.config.hashCode() * 31;
        String key = this.apiKey;
        // hashCode is 31 times the config's hash plus the key's hash, with 0 standing in for a
        // null key, so equal pairs always hash alike.
        return iHashCode + (key == null ? 0 : key.hashCode());
    }

    @Override
    public final String toString() {
        return "ResolvedMediaProvider(config=" + this.config + ", apiKey=" + this.apiKey + ")";
    }
}
