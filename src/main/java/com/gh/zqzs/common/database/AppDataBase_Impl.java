/*
 * Builds and opens the SQLite database behind AppDataBase through Room, at schema version 9, with
 * four tables: DownloadEntity, LogCache, Marker and ScoreDraft. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates those tables, and
 * createInvalidationTracker watches the same four names so observers hear of writes. Each DAO
 * accessor builds its implementation on first use under a lock and returns that same instance
 * afterwards. Two DAOs with interfaces named DownloadDao, from different packages, are offered
 * side by side.
 */
package com.gh.zqzs.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import app.database.dao.LogCacheDao;
import app.database.dao.LogCacheDaoImpl;
import app.database.dao.MarkerDao;
import app.database.dao.MarkerDaoImpl;
import app.database.dao.ScoreDraftDao;
import app.database.dao.ScoreDraftDaoImpl;
import app.download2.DownloadDao;
import app.download2.DownloadDaoImpl;

import com.gh.zqzs.common.download.DownloadDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The database AppDataBase describes, version 9: the DownloadEntity, LogCache, Marker and
 * ScoreDraft tables with the columns the DAO implementations read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Built on first use. It is volatile so that the unlocked null check in downloadDao sees an
  // instance that was published inside the synchronized block.
  private volatile DownloadDao _downloadDao;

  // The _1 suffix only keeps this field apart from _downloadDao, whose interface has the same
  // simple name in another package.
  private volatile com.gh.zqzs.common.download.DownloadDao _downloadDao_1;

  // The accessors further down fill this field and the ones that follow with the same lazy,
  // volatile pattern.
  private volatile LogCacheDao _logCacheDao;

  private volatile ScoreDraftDao _scoreDraftDao;

  private volatile MarkerDao _markerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(9) is the schema version. When the file on disk holds another version, Room runs
    // the configured migrations or, if the builder allows it, calls dropAllTables followed by
    // createAllTables. Room compares the hash strings after the delegate with the value kept in
    // room_master_table to detect a schema change made without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every DownloadEntity column is NOT NULL and id is the text primary key, so the table
        // holds one row per id. onValidateSchema below must list the same columns, types and
        // nullability, or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, `cornerMark` TEXT NOT NULL, `originalIcon` TEXT NOT NULL, `pageName` TEXT NOT NULL, `update` INTEGER NOT NULL, `isAutoDownload` INTEGER NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite never reuses the ids of deleted LogCache or Marker rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `kv` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL)");
        // ScoreDraft is keyed on gameId, so it keeps at most one draft per game.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScoreDraft` (`gameId` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // room_master_table keeps the identity hash that Room reads back on open. INSERT OR
        // REPLACE keeps a single row under the fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '789643a09f141ca95ed48da45de60fa1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four data tables but leaves room_master_table. Room calls this only for a
        // destructive migration, and createAllTables then rebuilds an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LogCache`");
        _db.execSQL("DROP TABLE IF EXISTS `Marker`");
        _db.execSQL("DROP TABLE IF EXISTS `ScoreDraft`");
        // mCallbacks is null when no callbacks were added to the database builder, hence the
        // guard. Each callback learns that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is newly created, after createAllTables, so the
        // callbacks see the tables already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database object is set before the invalidation tracker and the callbacks run, so
        // both can already use it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback can write, so
        // later writes to the four tables reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes the sync triggers Room keeps for
        // full-text-search tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected shape of each table and compares it with TableInfo.read
        // of the real database. The first table that differs returns a false result whose message
        // shows both shapes, and Room then refuses to open. The Column arguments are name, SQL
        // type, not-null flag, primary-key position (1 for the key column, 0 otherwise), default
        // value and origin. The capacity of 21 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsDownloadEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("dirPath", new TableInfo.Column("dirPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("lastModifiedTime", new TableInfo.Column("lastModifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("cornerMark", new TableInfo.Column("cornerMark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("originalIcon", new TableInfo.Column("originalIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("pageName", new TableInfo.Column("pageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("update", new TableInfo.Column("update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("isAutoDownload", new TableInfo.Column("isAutoDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, "DownloadEntity");
        // TableInfo equality covers the columns, foreign keys and indices, so an extra, missing or
        // retyped column fails here as well.
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(com.gh.zqzs.common.download.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        // Same check for LogCache. Its id is INTEGER with primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsLogCache = new HashMap<String, TableInfo.Column>(3);
        _columnsLogCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogCache.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogCache.put("kv", new TableInfo.Column("kv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogCache = new TableInfo("LogCache", _columnsLogCache, _foreignKeysLogCache, _indicesLogCache);
        final TableInfo _existingLogCache = TableInfo.read(_db, "LogCache");
        if (! _infoLogCache.equals(_existingLogCache)) {
          return new RoomOpenHelper.ValidationResult(false, "LogCache(com.gh.zqzs.data.LogCache).\n"
                  + " Expected:\n" + _infoLogCache + "\n"
                  + " Found:\n" + _existingLogCache);
        }
        final HashMap<String, TableInfo.Column> _columnsMarker = new HashMap<String, TableInfo.Column>(2);
        _columnsMarker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarker.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarker = new TableInfo("Marker", _columnsMarker, _foreignKeysMarker, _indicesMarker);
        final TableInfo _existingMarker = TableInfo.read(_db, "Marker");
        if (! _infoMarker.equals(_existingMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "Marker(com.gh.zqzs.data.Marker).\n"
                  + " Expected:\n" + _infoMarker + "\n"
                  + " Found:\n" + _existingMarker);
        }
        // ScoreDraft's primary key is gameId, which matches the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsScoreDraft = new HashMap<String, TableInfo.Column>(3);
        _columnsScoreDraft.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoreDraft.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoreDraft.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScoreDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScoreDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScoreDraft = new TableInfo("ScoreDraft", _columnsScoreDraft, _foreignKeysScoreDraft, _indicesScoreDraft);
        final TableInfo _existingScoreDraft = TableInfo.read(_db, "ScoreDraft");
        if (! _infoScoreDraft.equals(_existingScoreDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "ScoreDraft(com.gh.zqzs.data.ScoreDraft).\n"
                  + " Expected:\n" + _infoScoreDraft + "\n"
                  + " Found:\n" + _existingScoreDraft);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "789643a09f141ca95ed48da45de60fa1", "0cb4c3ae933e9a1a63d0410b39f281f3");
    // Builds the SQLite configuration from the name given to the database builder and the callback
    // above. The helper factory in the configuration supplies the actual SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps are empty and only
    // the four table names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity","LogCache","Marker","ScoreDraft");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      _db.execSQL("DELETE FROM `LogCache`");
      _db.execSQL("DELETE FROM `Marker`");
      _db.execSQL("DELETE FROM `ScoreDraft`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, which commits only if setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file before VACUUM
      // rebuilds it. Closing the result releases the cursor at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this method was called within an outer
      // transaction, the database is still in one here and the file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public com.gh.zqzs.common.download.DownloadDao apkDownloadDao() {
    // Same pattern as downloadDao, for the DAO type from com.gh.zqzs.common.download, backed by
    // DownloadDao_Impl.
    if (_downloadDao_1 != null) {
      return _downloadDao_1;
    } else {
      synchronized(this) {
        if(_downloadDao_1 == null) {
          _downloadDao_1 = new DownloadDao_Impl(this);
        }
        return _downloadDao_1;
      }
    }
  }

  @Override
  public LogCacheDao getGameDao() {
    // Same lazy pattern. This accessor hands out the LogCache DAO.
    if (_logCacheDao != null) {
      return _logCacheDao;
    } else {
      synchronized(this) {
        if(_logCacheDao == null) {
          _logCacheDao = new LogCacheDaoImpl(this);
        }
        return _logCacheDao;
      }
    }
  }

  @Override
  public ScoreDraftDao getHistoryDao() {
    // Same lazy pattern. This accessor hands out the ScoreDraft DAO.
    if (_scoreDraftDao != null) {
      return _scoreDraftDao;
    } else {
      synchronized(this) {
        if(_scoreDraftDao == null) {
          _scoreDraftDao = new ScoreDraftDaoImpl(this);
        }
        return _scoreDraftDao;
      }
    }
  }

  @Override
  public MarkerDao getCommentDao() {
    // Same lazy pattern. This accessor hands out the Marker DAO.
    if (_markerDao != null) {
      return _markerDao;
    } else {
      synchronized(this) {
        if(_markerDao == null) {
          _markerDao = new MarkerDaoImpl(this);
        }
        return _markerDao;
      }
    }
  }
}
