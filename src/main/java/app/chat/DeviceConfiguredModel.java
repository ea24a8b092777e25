/*
 * Holds an immutable description of a model configured on a device: upstream id, display name,
 * context window, optional output-token cap and capabilities. The mask constructor and copy use
 * bit flags to choose, per field, between a supplied argument and a fallback value. equals
 * compares all five fields, and hashCode and toString include all five as well.
 */
package app.chat;

public final class DeviceConfiguredModel {
    public final String upstreamModel;
    public final String displayName;
    public final long contextLimit;
    public final Long maxOutputTokens;
    public final DeviceModelCapabilities capabilities;

    public DeviceConfiguredModel(String str, String str2, long j, Long maxOutputTokens, DeviceModelCapabilities capabilities) {
        i3.j_2.e(capabilities, "capabilities");
        this.upstreamModel = str;
        this.displayName = str2;
        this.contextLimit = j;
        this.maxOutputTokens = maxOutputTokens;
        this.capabilities = capabilities;
    }

    /**
     * Bit 4 replaces j with 128000 and bit 8 replaces maxOutputTokens with 16384, while
     * capabilities are always new DeviceModelCapabilities(true, true, false). For example, mask 12
     * yields a 128000 context and a 16384 cap whatever values were passed in.
     */
    public DeviceConfiguredModel(String str, String str2, long j, Long maxOutputTokens, int mask) {
        this(str, str2, (mask & 4) != 0 ? 128000L : j, (mask & 8) != 0 ? Long.valueOf(16384L) : maxOutputTokens, new DeviceModelCapabilities(true, true, false));
    }

    /**
     * A set bit keeps the source object's field and a clear bit takes the argument: 1 is the
     * upstream model, 2 the display name, 4 the context limit, 8 the output cap and 16 the
     * capabilities. For example, mask 27 (1+2+8+16) keeps everything except the context limit,
     * which comes from j.
     */
    public static DeviceConfiguredModel copy(DeviceConfiguredModel deviceConfiguredModel, String str, String str2, long j, Long maxOutputTokens, DeviceModelCapabilities deviceModelCapabilities, int mask) {
        String upstream = (mask & 1) != 0 ? deviceConfiguredModel.upstreamModel : str;
        String name = (mask & 2) != 0 ? deviceConfiguredModel.displayName : str2;
        long contextLimit = (mask & 4) != 0 ? deviceConfiguredModel.contextLimit : j;
        Long maxOutputTokens2 = (mask & 8) != 0 ? deviceConfiguredModel.maxOutputTokens : maxOutputTokens;
        DeviceModelCapabilities capabilities = (mask & 16) != 0 ? deviceConfiguredModel.capabilities : deviceModelCapabilities;
        deviceConfiguredModel.getClass();
        i3.j_2.e(upstream, "upstreamModel");
        i3.j_2.e(name, "displayName");
        i3.j_2.e(capabilities, "capabilities");
        return new DeviceConfiguredModel(upstream, name, contextLimit, maxOutputTokens2, capabilities);
    }

    public final long getContextLimit() {
        return this.contextLimit;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final Long getMaxOutputTokens() {
        return this.maxOutputTokens;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceConfiguredModel)) {
            return false;
        }
        DeviceConfiguredModel other = (DeviceConfiguredModel) obj;
        // Fields are compared in declaration order, and the first difference returns false;
        // contextLimit is compared as a primitive long.
        if (!i3.j_2.a(this.upstreamModel, other.upstreamModel)) {
            return false;
        }
        if (!i3.j_2.a(this.displayName, other.displayName)) {
            return false;
        }
        if (this.contextLimit != other.contextLimit) {
            return false;
        }
        if (!i3.j_2.a(this.maxOutputTokens, other.maxOutputTokens)) {
            return false;
        }
        if (!i3.j_2.a(this.capabilities, other.capabilities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = b.m_2.b(w1.w_2.b(this.upstreamModel.hashCode() * 31, 31, this.displayName), 31, this.contextLimit);
        Long l = this.maxOutputTokens;
        // A null output cap contributes 0. The running sum is multiplied by 31 before the
        // capabilities hash is added.
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        DeviceModelCapabilities deviceModelCapabilities = this.capabilities;
        return deviceModelCapabilities.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "DeviceConfiguredModel(upstreamModel=" + this.upstreamModel + ", displayName=" + this.displayName + ", contextLimit=" + this.contextLimit + ", maxOutputTokens=" + this.maxOutputTokens + ", capabilities=" + this.capabilities + ")";
    }
}
