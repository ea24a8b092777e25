package app.session;

import androidx.room.RoomDatabase;

/**
 * The same merged Room insertion adapter under the name DependencyDao's copy uses.
 */
public final class b_2 extends EntityInserter {
    public b_2(RoomDatabase database, int kind) {
        super(database, kind);
    }
}
