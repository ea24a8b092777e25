// Stand-in for Firebase datatransport's Priority and PriorityMapping (merged into SqliteEventStoreTask).
package priority;

public enum PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    public static int toInt(PriorityCodes priority) {
        return priority.ordinal();
    }
}
