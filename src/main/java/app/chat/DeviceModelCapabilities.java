/*
 * Immutable value holding three capability flags, vision, tools and reasoning, with equality,
 * hashing and text form all built from the three.
 */
package app.chat;

public final class DeviceModelCapabilities {
    public final boolean vision;
    public final boolean tools;
    public final boolean reasoning;

    public DeviceModelCapabilities(boolean z3, boolean z4, boolean z5) {
        this.vision = z3;
        this.tools = z4;
        this.reasoning = z5;
    }

    /**
     * Each set bit in i4 keeps the existing field instead of the passed value: 1 for vision, 2 for
     * tools, 4 for reasoning. For example, copy(c, false, true, false, 5) keeps c's vision and
     * reasoning and sets tools to true. A new object is always returned.
     */
    public static DeviceModelCapabilities copy(DeviceModelCapabilities deviceModelCapabilities, boolean z3, boolean z4, boolean z5, int i4) {
        if ((i4 & 1) != 0) {
            z3 = deviceModelCapabilities.vision;
        }
        if ((i4 & 2) != 0) {
            z4 = deviceModelCapabilities.tools;
        }
        if ((i4 & 4) != 0) {
            z5 = deviceModelCapabilities.reasoning;
        }
        deviceModelCapabilities.getClass();
        return new DeviceModelCapabilities(z3, z4, z5);
    }

    public final boolean getReasoning() {
        return this.reasoning;
    }

    public final boolean getTools() {
        return this.tools;
    }

    public final boolean getVision() {
        return this.vision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceModelCapabilities)) {
            return false;
        }
        DeviceModelCapabilities deviceModelCapabilities = (DeviceModelCapabilities) obj;
        // Equality requires all three flags to match; a null or other-typed argument gives false.
        if (this.vision != deviceModelCapabilities.vision || this.tools != deviceModelCapabilities.tools || this.reasoning != deviceModelCapabilities.reasoning) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes all three flags in a fixed order, so objects equal under equals also hash
        // alike.
        return Boolean.hashCode(this.reasoning) + b.m_2.e(this.tools, Boolean.hashCode(this.vision) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DeviceModelCapabilities(vision=" + this.vision + ", tools=" + this.tools + ", reasoning=" + this.reasoning + ")";
    }
}
