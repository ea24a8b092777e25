// Stand-in for Firebase datatransport's Encoding (merged into SqliteEventStoreTask): the name of a payload encoding.
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        if (name == null) throw new NullPointerException("name is null");
        this.name = name;
    }
}
