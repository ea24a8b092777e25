/*
 * Holds one binding of an epoch number to a key, a client id and a thread id in four final fields,
 * and builds equality, the hash and the text form from all four. Equality and the hash depend only
 * on field values, so two separately built bindings with the same values compare equal.
 */
package app.chat;

public final class CreationBinding {
    public final long epoch;
    public final String key;
    public final String clientId;
    public final String threadId;

    public CreationBinding(long epoch, String key, String clientId, String threadId) {
        this.epoch = epoch;
        this.key = key;
        this.clientId = clientId;
        this.threadId = threadId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreationBinding)) {
            return false;
        }
        CreationBinding creationBinding = (CreationBinding) obj;
        // A non-CreationBinding argument, including null, gives false. Otherwise the epochs must
        // be equal and each of the three string pairs must pass i3.j_2.a.
        return this.epoch == creationBinding.epoch && i3.j_2.a(this.key, creationBinding.key) && i3.j_2.a(this.clientId, creationBinding.clientId) && i3.j_2.a(this.threadId, creationBinding.threadId);
    }

    @Override
    public final int hashCode() {
        // threadId.hashCode() is called directly, so hashing needs a non-null threadId. The epoch
        // hash times 31, the key and the clientId go through w1.w_2.b with 31.
        return this.threadId.hashCode() + w1.w_2.b(w1.w_2.b(Long.hashCode(this.epoch) * 31, 31, this.key), 31, this.clientId);
    }

    @Override
    public final String toString() {
        // The output lists the fields in declaration order, each written as name=value.
        return b.m_2.o(new StringBuilder("CreationBinding(epoch=").append(this.epoch).append(", key=").append(this.key)
                .append(", clientId=").append(this.clientId).append(", threadId="), this.threadId, ")");
    }
}
