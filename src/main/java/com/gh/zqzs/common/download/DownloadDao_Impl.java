/*
 * Reads and writes DownloadEntity rows through Room for the DownloadDao interface of
 * com.gh.zqzs.common.download. Insert, update and delete each run one prepared statement inside
 * their own transaction, binding the entity through bindColumns. The three queries share
 * queryList, which turns cursor rows back into entities. Two converters translate the fields
 * SQLite cannot store directly: the status to and from an integer, and the meta value to and from
 * text. Each method first asserts that it is not inside a suspending transaction, so it must be
 * called from blocking code.
 */
package com.gh.zqzs.common.download;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download2.MetaConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the DownloadEntity table as the older download code reads it: the same 21 columns
 * as app.download2.DownloadDaoImpl, with the status stored through ApkStatusConverter and the meta
 * map through MetaConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // The database that owns the transactions and the statements the adapters prepare.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // These converter instances belong to this DAO. Their mapping decides how stored statuses and
  // meta text read back.
  private final ApkStatusConverter __apkStatusConverter = new ApkStatusConverter();

  private final MetaConverter __metaConverter = new MetaConverter();

  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes insert act as an upsert: an entity whose id already exists replaces
    // the old row.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadEntity` (`id`,`url`,`etag`,`dirPath`,`fileName`,`displayName`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`lastModifiedTime`,`speed`,`version`,`icon`,`cornerMark`,`originalIcon`,`pageName`,`update`,`isAutoDownload`,`meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Only the primary key is bound, so no other field of the entity affects which row is
        // deleted.
        bindText(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE targets the row whose id equals the 22nd parameter. The id is also
        // rewritten as parameter 1 with the same value, so the row keeps its key.
        return "UPDATE OR REPLACE `DownloadEntity` SET `id` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`lastModifiedTime` = ?,`speed` = ?,`version` = ?,`icon` = ?,`cornerMark` = ?,`originalIcon` = ?,`pageName` = ?,`update` = ?,`isAutoDownload` = ?,`meta` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        bindColumns(stmt, value);
        // Index 22 is the WHERE placeholder that follows the 21 SET placeholders filled by
        // bindColumns.
        bindText(stmt, 22, value.getId());
      }
    };
  }

  /**
   * Binds the 21 columns in the order of the insert and update statements.
   */
  private void bindColumns(SupportSQLiteStatement stmt, DownloadEntity value) {
    // Parameter indices start at 1 and must follow the column order of both the INSERT and the
    // UPDATE strings. Adding a column means changing both statements and this list together.
    bindText(stmt, 1, value.getId());
    bindText(stmt, 2, value.getUrl());
    bindText(stmt, 3, value.getEtag());
    bindText(stmt, 4, value.getDirPath());
    bindText(stmt, 5, value.getFileName());
    bindText(stmt, 6, value.getDisplayName());
    bindText(stmt, 7, value.getPackageName());
    stmt.bindLong(8, value.getDownloadedBytes());
    stmt.bindLong(9, value.getTotalBytes());
    stmt.bindDouble(10, value.getProgress());
    // The status is stored as the integer that ApkStatusConverter.toInt yields. getDownloading
    // filters on that integer.
    stmt.bindLong(11, __apkStatusConverter.toInt(value.getStatus()));
    stmt.bindLong(12, value.getLastModifiedTime());
    stmt.bindDouble(13, value.getSpeed());
    bindText(stmt, 14, value.getVersion());
    bindText(stmt, 15, value.getIcon());
    bindText(stmt, 16, value.getCornerMark());
    bindText(stmt, 17, value.getOriginalIcon());
    bindText(stmt, 18, value.getPageName());
    // Booleans are stored as 1 or 0, and queryList turns any non-zero value back into true.
    stmt.bindLong(19, value.getUpdate() ? 1 : 0);
    stmt.bindLong(20, value.isAutoDownload() ? 1 : 0);
    // The meta value is stored as the text that MetaConverter.fromMeta produces.
    bindText(stmt, 21, __metaConverter.fromMeta(value.getMeta()));
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    // A null string binds SQL NULL, not the text "null".
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final DownloadEntity entity) {
    // Each write runs in its own transaction. If the adapter throws, endTransaction runs without
    // setTransactionSuccessful and the change is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, and that number is dropped here. Deleting an
      // entity whose id is absent changes nothing and raises no error.
      __deletionAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update for an id that is not in the table changes no row. It does not insert one.
      __updateAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadEntity> getAll() {
    final String _sql = "select * from DownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public List<DownloadEntity> getDownloading() {
    // Compares with the stored status integer, so only entities whose status converts to 1 come
    // back.
    final String _sql = "select * from DownloadEntity where status == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public DownloadEntity getById(final String id) {
    final String _sql = "select * from DownloadEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" is never true in SQL, so the lookup then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final List<DownloadEntity> _rows = queryList(_statement);
    // id is the primary key, so at most one row matches. An empty result gives null, not an
    // exception.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  /**
   * Runs the query, maps every row and releases the statement, on both paths.
   */
  private List<DownloadEntity> queryList(RoomSQLiteQuery _statement) {
    // The false argument asks DBUtil.query for the cursor as is, without copying it first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name, so the column order of "select *" does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMark");
      final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoDownload");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      // The list is sized to the row count up front. An empty result returns an empty list, never
      // null.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the DownloadEntity constructor order. Progress and speed are REAL
        // columns read as float, and a NULL meta column passes null to MetaConverter.toMeta.
        _result.add(new DownloadEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUrl),
            _cursor.getString(_cursorIndexOfEtag),
            _cursor.getString(_cursorIndexOfDirPath),
            _cursor.getString(_cursorIndexOfFileName),
            _cursor.getString(_cursorIndexOfDisplayName),
            _cursor.getString(_cursorIndexOfPackageName),
            _cursor.getLong(_cursorIndexOfDownloadedBytes),
            _cursor.getLong(_cursorIndexOfTotalBytes),
            _cursor.getFloat(_cursorIndexOfProgress),
            __apkStatusConverter.toApkStatus(_cursor.getInt(_cursorIndexOfStatus)),
            _cursor.getLong(_cursorIndexOfLastModifiedTime),
            _cursor.getFloat(_cursorIndexOfSpeed),
            _cursor.getString(_cursorIndexOfVersion),
            _cursor.getString(_cursorIndexOfIcon),
            _cursor.getString(_cursorIndexOfCornerMark),
            _cursor.getString(_cursorIndexOfOriginalIcon),
            _cursor.getString(_cursorIndexOfPageName),
            _cursor.getInt(_cursorIndexOfUpdate) != 0,
            _cursor.getInt(_cursorIndexOfIsAutoDownload) != 0,
            __metaConverter.toMeta(_cursor.isNull(_cursorIndexOfMeta) ? null : _cursor.getString(_cursorIndexOfMeta))));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room whether the mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
