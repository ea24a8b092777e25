/*
 * Holds an immutable document made of a version number, an optional default model id, a providers
 * list and a threadModels map, and compares and hashes it by all four values. The no-argument
 * constructor gives the starting document. copy builds a changed document by choosing, field by
 * field, between new arguments and an existing document's values.
 */
package app.chat;

import app.values.ValueHashes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import V2.EmptyMap;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceModelProviderDoc {
    public final int version;
    public final String defaultModelId;
    public final List providers;
    public final Map threadModels;

    /**
     * providers and threadModels are checked for null here, but defaultModelId may be null.
     */
    public DeviceModelProviderDoc(int version, String defaultModelId, List providers, Map threadModels) {
        Intrinsics.checkNotNullParameter(providers, "providers");
        Intrinsics.checkNotNullParameter(threadModels, "threadModels");
        this.version = version;
        this.defaultModelId = defaultModelId;
        this.providers = providers;
        this.threadModels = threadModels;
    }

    /**
     * Starting state: version 1, no default model, an empty providers list and an empty
     * threadModels map.
     */
    public DeviceModelProviderDoc() {
        this(1, null, EmptyList.INSTANCE, EmptyMap.INSTANCE);
    }

    /**
     * Each set bit of mask keeps the existing document's value instead of the argument: 1 is
     * version, 2 is defaultModelId, 4 is providers and 8 is threadModels. For example, mask 10
     * (bits 2 and 8) takes version and providers from the arguments but keeps the old default id
     * and map.
     */
    public static DeviceModelProviderDoc copy(DeviceModelProviderDoc deviceModelProviderDoc, int version, String defaultModelId, ArrayList providers, Map threadModels, int mask) {
        if ((mask & 1) != 0) {
            version = deviceModelProviderDoc.version;
        }
        if ((mask & 2) != 0) {
            defaultModelId = deviceModelProviderDoc.defaultModelId;
        }
        List list = providers;
        if ((mask & 4) != 0) {
            list = deviceModelProviderDoc.providers;
        }
        if ((mask & 8) != 0) {
            threadModels = deviceModelProviderDoc.threadModels;
        }
        // With mask 0 no field of the source is read, so this getClass call is what makes a null
        // source document fail.
        deviceModelProviderDoc.getClass();
        Intrinsics.checkNotNullParameter(list, "providers");
        Intrinsics.checkNotNullParameter(threadModels, "threadModels");
        return new DeviceModelProviderDoc(version, defaultModelId, list, threadModels);
    }

    public final String getDefaultModelId() {
        return this.defaultModelId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceModelProviderDoc)) {
            return false;
        }
        DeviceModelProviderDoc deviceModelProviderDoc = (DeviceModelProviderDoc) obj;
        return this.version == deviceModelProviderDoc.version && Intrinsics.areEqual(this.defaultModelId, deviceModelProviderDoc.defaultModelId) && Intrinsics.areEqual(this.providers, deviceModelProviderDoc.providers) && Intrinsics.areEqual(this.threadModels, deviceModelProviderDoc.threadModels);
    }

    public final int hashCode() {
        // The hash is built in a fixed order: version times 31, then the default id's hash (0 when
        // null) times 31, then the providers list is combined, and finally the threadModels hash
        // is added.
        int hashCode = Integer.hashCode(this.version) * 31;
        String modelId = this.defaultModelId;
        return this.threadModels.hashCode() + ValueHashes.combineObject(this.providers, (hashCode + (modelId == null ? 0 : modelId.hashCode())) * 31, 31);
    }

    public final String toString() {
        return "DeviceModelProviderDoc(version=" + this.version + ", defaultModelId=" + this.defaultModelId + ", providers=" + this.providers + ", threadModels=" + this.threadModels + ")";
    }
}
