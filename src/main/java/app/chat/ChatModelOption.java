/*
 * Immutable record of six values: id, name, an availability flag, an optional context limit and
 * two further flags. Equality, hashing and text form are each built over every one of them.
 */
package app.chat;

public final class ChatModelOption {
    /**
     * Companion holds a ChatModelOptionCompanion instance that is created when the class loads.
     */
    public static final ChatModelOptionCompanion Companion = new ChatModelOptionCompanion();
    public final String id;
    public final String name;
    public final boolean available;
    public final Long contextLimit;
    public final boolean isDefault;
    public final boolean ephemeral;

    /**
     * id and name are each passed to i3.j_2.e with their parameter name before any field is set.
     * contextLimit is a boxed Long and may be null.
     */
    public ChatModelOption(String id, String name, boolean available, Long contextLimit, boolean isDefault, boolean ephemeral) {
        i3.j_2.e(id, "id");
        i3.j_2.e(name, "name");
        this.id = id;
        this.name = name;
        this.available = available;
        this.contextLimit = contextLimit;
        this.isDefault = isDefault;
        this.ephemeral = ephemeral;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. The three
     * booleans use !=, and the other fields go through i3.j_2.a.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatModelOption)) {
            return false;
        }
        ChatModelOption modelOption = (ChatModelOption) other;

        if (!i3.j_2.a(this.id, modelOption.id)) {
            return false;
        }
        if (!i3.j_2.a(this.name, modelOption.name)) {
            return false;
        }
        if (this.available != modelOption.available) {
            return false;
        }
        if (!i3.j_2.a(this.contextLimit, modelOption.contextLimit)) {
            return false;
        }
        if (this.isDefault != modelOption.isDefault) {
            return false;
        }
        if (this.ephemeral != modelOption.ephemeral) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using w1.w_2.b and b.m_2.e for
     * some steps. A null contextLimit adds 0. Boolean.hashCode(ephemeral), which is 1231 for true
     * and 1237 for false, is added last without a further multiply.
     */
    public final int hashCode() {
        int h = w1.w_2.b(this.id.hashCode() * 31, 31, this.name);
        int h1 = b.m_2.e(this.available, h, 31);

        Long contextLimit = this.contextLimit;
        int h2;
        if (contextLimit == null) {
            h2 = 0;
        } else {
            h2 = contextLimit.hashCode();
        }

        int hash3 = b.m_2.e(this.isDefault, (h1 + h2) * 31, 31);
        int hash4 = Boolean.hashCode(this.ephemeral) + hash3;
        return hash4;
    }

    public final String toString() {
        return "ChatModelOption(id=" + this.id + ", name=" + this.name + ", available=" + this.available + ", contextLimit=" + this.contextLimit + ", isDefault=" + this.isDefault + ", ephemeral=" + this.ephemeral + ")";
    }
}
