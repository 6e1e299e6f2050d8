/*
 * Stores the state of each download as one row of a SQLite table keyed by id. A single shared
 * instance is built by init and handed out by getInstance, which returns null until init has run.
 * Entries are written by insert or update and read back by query. The three per-block maps are
 * stored as Gson JSON text and parsed back with matching generic types. The nested helper creates
 * the table on first open and adds missing columns when an older schema version is opened.
 */
package com.meltatec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 *Operate the database {@link SQLiteDatabase}
 */
public class DownloadDao {

    /**
     * Shared instance, created by {@link #init(Context)}
     */
    private static DownloadDao instance;
    /**
     * Provides an access interface {@link DownloadDbHelper} to the database
     */
    private final DownloadDbHelper dbHelper;

    /**
     * Turns the per-block maps into JSON text and back, and is shared by insert, update and query.
     */
    private final com.google.gson.Gson gson;

    public DownloadDao(Context context) {
        // Schema version 3. Opening an existing file with a lower version runs onUpgrade before
        // first use.
        this.dbHelper = new DownloadDbHelper(context, "download.db", null, 3);
        this.gson = new com.google.gson.Gson();
    }

    private SQLiteDatabase getDatabase() {
        // The helper opens the database on first call, running onCreate or onUpgrade as needed,
        // and then returns the same open handle.
        return this.dbHelper.getWritableDatabase();
    }

    public static DownloadDao getInstance() {
        return instance;
    }

    /**
     * Initializing the access portal
     */
    protected static void init(Context context) {
        // Only the first call creates the instance. Later calls, even with another context, keep
        // the existing one.
        if (instance == null) {
            instance = new DownloadDao(context);
        }
    }

    // Processing SQLite database creation and upgrade related code
    public static class DownloadDbHelper extends SQLiteOpenHelper {
        public DownloadDbHelper(Context context, String name,
                                SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Create download information tables
            try {
                // Because id is the primary key, a second insert with the same id fails. The block
                // columns hold JSON maps keyed by block index.
                final String sql = "CREATE TABLE tb_download  ("
                        + "id  TEXT NOT NULL,"
                        + "url  TEXT,"
                        + "filePath  TEXT,"
                        + "contentLength  INTEGER DEFAULT 0,"
                        + "currentLength  INTEGER DEFAULT 0,"
                        + "threadCount INTEGER DEFAULT 0,"
                        + "blockRanges  TEXT,"//key block index,value:range
                        + "blockCompletions  TEXT,"//key block index,value:completion status
                        + "blockDownloadedRanges  TEXT,"//key block index,value:currentLength
                        + "isSupportRange  INTEGER,"
                        + "blockLength  INTEGER,"
                        + "blockCount  INTEGER," //number of blocks
                        + "downloadElapsedTime  INTEGER,"
                        + "lastDownloadPeriod  TEXT,"
                        + "PRIMARY KEY (id));";
                db.execSQL(sql);
            } catch (SQLiteException e) {
                // A failed create is only logged, so the table may not exist when later calls
                // reach it.
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            //Database upgrade code
            if (oldVersion < 2) {
                // The steps are not exclusive. A version 1 database runs the version 2 step and
                // then the version 3 step, in that order.
                db.execSQL("ALTER TABLE tb_download add " + "downloadElapsedTime" + " INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE tb_download add " + "lastDownloadPeriod" + " TEXT");
            }
            if (oldVersion < 3) {
                // Rows that existed before this step get an empty path instead of null.
                db.execSQL("ALTER TABLE tb_download add " + "filePath" + " TEXT DEFAULT ''");
            }
        }
    }

    public boolean insert(DownloadEntry downloadEntry) {
        final ContentValues cv = new ContentValues();
        // Storing data
        cv.put("id", downloadEntry.id);
        cv.put("url", downloadEntry.url);
        cv.put("filePath", downloadEntry.filePath);
        cv.put("contentLength", downloadEntry.contentLength);
        cv.put("currentLength", downloadEntry.currentLength);
        cv.put("threadCount", downloadEntry.downloadThreadSize);
        // Stored inverted: 0 means ranges are supported and 1 means they are not. Query decodes
        // with == 0, so both sides must change together.
        cv.put("isSupportRange", downloadEntry.isRangeSupported ? 0 : 1);
        cv.put("blockLength", downloadEntry.blockLength);
        cv.put("blockCount", downloadEntry.blockCount);
        // Gson writes Integer keys as JSON strings, so blockCompletions {0=true, 1=false} becomes
        // {"0":true,"1":false}. A null map is written as the text null.
        cv.put("blockRanges", gson.toJson(downloadEntry.blockRanges));
        cv.put("blockDownloadedRanges", gson.toJson(downloadEntry.blockDownloadedRanges));
        cv.put("blockCompletions", gson.toJson(downloadEntry.blockCompletions));
        cv.put("downloadElapsedTime", downloadEntry.downloadElapsedTime);
        cv.put("lastDownloadPeriod", downloadEntry.lastDownloadPeriod);
        // insert returns the new row id, or -1 on failure such as a duplicate id, so only a
        // positive value counts as success.
        final long val = getDatabase().insert("tb_download", null, cv);
        return val > 0;
    }

    public boolean delete(String id) {
        //Delete the entry with the given id
        long val = getDatabase().delete("tb_download", "id=?", new String[]{id});
        return val > 0;
    }

    public DownloadEntry query(String id) {
        // The id is bound as a parameter, not concatenated into the SQL text.
        final Cursor c = getDatabase().rawQuery("SELECT * from tb_download WHERE id=?", new String[]{id});
        DownloadEntry downloadEntry = null;
        // At most one row can match the primary key. With no match the loop never runs and null is
        // returned.
        while (c.moveToNext()) {
            downloadEntry = DownloadEntry.obtain(
                    c.getString(c.getColumnIndexOrThrow("id")),
                    c.getString(c.getColumnIndexOrThrow("url")));
            downloadEntry.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
            downloadEntry.contentLength = c.getLong(c.getColumnIndexOrThrow("contentLength"));
            downloadEntry.currentLength = c.getLong(c.getColumnIndexOrThrow("currentLength"));
            downloadEntry.downloadThreadSize = c.getInt(c.getColumnIndexOrThrow("threadCount"));
            // Gson needs the full generic type to rebuild Integer keys and typed values. A stored
            // null text, or a null column, yields a null map.
            downloadEntry.blockRanges = gson.fromJson(c.getString(c.getColumnIndexOrThrow("blockRanges")), new BlockRangeTypeToken().getType());
            downloadEntry.blockDownloadedRanges = gson.fromJson(c.getString(c.getColumnIndexOrThrow("blockDownloadedRanges")), new com.google.gson.reflect.TypeToken<HashMap<Integer, Long>>() {
            }.getType());
            downloadEntry.blockCompletions = gson.fromJson(c.getString(c.getColumnIndexOrThrow("blockCompletions")), new com.google.gson.reflect.TypeToken<HashMap<Integer, Boolean>>() {
            }.getType());
            // Reverses the inverted encoding used by insert and update, where 0 means supported.
            downloadEntry.isRangeSupported = c.getInt(c.getColumnIndexOrThrow("isSupportRange")) == 0;
            downloadEntry.blockLength = c.getLong(c.getColumnIndexOrThrow("blockLength"));
            downloadEntry.blockCount = c.getInt(c.getColumnIndexOrThrow("blockCount"));
            // Read as long, matching how it is written, so the full value round-trips.
            downloadEntry.downloadElapsedTime = c.getLong(c.getColumnIndexOrThrow("downloadElapsedTime"));
            downloadEntry.lastDownloadPeriod = c.getString(c.getColumnIndexOrThrow("lastDownloadPeriod"));
        }
        c.close();
        return downloadEntry;
    }

    /**
     * Rewrites every stored column of the existing row from the entry, including id itself.
     */
    public boolean update(final DownloadEntry downloadEntry) {
        final ContentValues cv = new ContentValues();
        // Storing data
        cv.put("id", downloadEntry.id);
        cv.put("url", downloadEntry.url);
        cv.put("filePath", downloadEntry.filePath);
        cv.put("contentLength", downloadEntry.contentLength);
        cv.put("currentLength", downloadEntry.currentLength);
        cv.put("threadCount", downloadEntry.downloadThreadSize);
        cv.put("isSupportRange", downloadEntry.isRangeSupported ? 0 : 1);
        cv.put("blockCount", downloadEntry.blockCount);
        cv.put("blockLength", downloadEntry.blockLength);
        cv.put("blockRanges", gson.toJson(downloadEntry.blockRanges));
        cv.put("blockDownloadedRanges", gson.toJson(downloadEntry.blockDownloadedRanges));
        cv.put("blockCompletions", gson.toJson(downloadEntry.blockCompletions));
        cv.put("downloadElapsedTime", downloadEntry.downloadElapsedTime);
        cv.put("lastDownloadPeriod", downloadEntry.lastDownloadPeriod);
        // Matches the row by id. If no row has that id, nothing is written and false is returned,
        // so a new entry has to go through insert first.
        final long val = getDatabase().update("tb_download", cv, " id=?", new String[]{downloadEntry.id});
        return val > 0;
    }
}
