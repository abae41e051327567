package net.valratro.unitconverter.lookup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Finds row ids by name straight in the database, for upgrades that run before the content
 * provider can be used. Each returns -1 when no row has that name.
 */
public class NameIdLookup {

    public static int getCategoryId(SQLiteDatabase db, String name) {
        return findId(db, "SELECT _id FROM Category WHERE name = ?", name);
    }

    public static int getUnitId(SQLiteDatabase db, String nameLong) {
        return findId(db, "SELECT _id FROM Unit WHERE nameLong = ?", nameLong);
    }

    private static int findId(SQLiteDatabase db, String sql, String name) {
        // The name is passed as a bound argument, not joined into the SQL text.
        Cursor cursor = db.rawQuery(sql, new String[] { name });
        try {
            // When several rows share the name, the id of one of them is returned.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            // Closed in finally, so the cursor is released even when reading throws.
            cursor.close();
        }
    }
}
