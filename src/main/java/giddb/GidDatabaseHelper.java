package giddb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind the GID provider: one row each in table gid (column gid) and table oaid
 * (column oaid), which the provider replaces on every insert.
 */
public class GidDatabaseHelper extends SQLiteOpenHelper {

    public GidDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS gid (_id INTEGER PRIMARY KEY, gid TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS oaid (_id INTEGER PRIMARY KEY, oaid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
