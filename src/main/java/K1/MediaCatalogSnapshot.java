/*
 * Immutable catalog of media providers: a schema version, a map from output kind to an optional
 * default, and a list of ModelInfo providers. Companion builds instances, copy derives new ones,
 * and getStatus reports whether any provider has an API key configured.
 */
package K1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MediaCatalogSnapshot {
    public static final MediaCatalogFactory Companion = new MediaCatalogFactory();
    public final Map defaults;
    public final List providers;
    public final int schemaVersion;

    public MediaCatalogSnapshot(int schemaVersion, Map defaults, List providers) {
        Intrinsics.checkNotNullParameter(defaults, "defaults");
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.schemaVersion = schemaVersion;
        this.defaults = defaults;
        this.providers = providers;
    }

    // Bit 2 of the mask keeps the snapshot's defaults, bit 4 its providers
    public static MediaCatalogSnapshot copy(MediaCatalogSnapshot snapshot, LinkedHashMap defaults, ArrayList providers, int mask) {
        // The schema version is always taken from the source snapshot; only defaults and providers
        // can be replaced. For example, mask 4 keeps the old providers and uses the defaults
        // passed in.
        List providerList = providers;
        Map defaultMap = defaults;
        if ((mask & 2) != 0) {
            defaultMap = snapshot.defaults;
        }
        if ((mask & 4) != 0) {
            providerList = snapshot.providers;
        }
        // A field that is not taken from the snapshot must be passed non-null, or this check
        // throws; for example, mask 2 with providers null fails here.
        Intrinsics.checkNotNullParameter(defaultMap, "defaults");
        Intrinsics.checkNotNullParameter(providerList, "providers");
        return new MediaCatalogSnapshot(snapshot.schemaVersion, defaultMap, providerList);
    }

    /**
     * Returns "configured" as soon as one provider has apiKeyConfigured set; an empty list, or a
     * list where every flag is false, gives "unconfigured".
     */
    public final String getStatus() {
        List providers = this.providers;
        if (providers == null || !providers.isEmpty()) {
            Iterator it = providers.iterator();
            do {
                if (!it.hasNext()) {
                    return "unconfigured";
                }
            } while (!((ModelInfo) it.next()).apiKeyConfigured);
            return "configured";
        }
        return "unconfigured";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaCatalogSnapshot)) {
            return false;
        }
        MediaCatalogSnapshot mediaCatalogSnapshot = (MediaCatalogSnapshot) other;
        return this.schemaVersion == mediaCatalogSnapshot.schemaVersion && Intrinsics.areEqual(this.defaults, mediaCatalogSnapshot.defaults) && Intrinsics.areEqual(this.providers, mediaCatalogSnapshot.providers);
    }

    @Override
    public int hashCode() {
        // The hash is the schema version times 31 plus the defaults hash, that sum times 31, plus
        // the providers hash, matching the order used in equals.
        return this.providers.hashCode() + ((this.defaults.hashCode() + (Integer.hashCode(this.schemaVersion) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "MediaCatalogSnapshot(schemaVersion=" + this.schemaVersion + ", defaults=" + this.defaults + ", providers=" + this.providers + ")";
    }
}
