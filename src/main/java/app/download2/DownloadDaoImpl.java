/*
 * Stores and loads download records in the SQLite table `DownloadEntity` through Room. Writes go
 * through three adapters built once in the constructor. Each adapter compiles one SQL statement
 * and binds entity fields by position. The readers look up every column by name and rebuild
 * entities with the same two converters, so the write and read mappings must agree column for
 * column. Each blocking method opens a child Sentry span under whatever span is active, marks it
 * OK or INTERNAL_ERROR, and finishes it after the database work; getAllLive returns a Flow that
 * re-runs a full-table query whenever Room reports the table changed.
 */
package app.download2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.zqzs.common.download.ApkStatus;
import com.gh.zqzs.common.download.ApkStatusConverter;
import com.gh.zqzs.common.download.DownloadEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DownloadDao contract over one RoomDatabase; every method either runs its
 * statement synchronously on the calling thread or, for getAllLive, hands a callable to Room to
 * run per emission.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * The database every adapter and query is bound to; it supplies the transactions for writes
     * and the cursors for reads, and its invalidation tracker drives getAllLive.
     */
    private final RoomDatabase database;

    /**
     * Compiles the INSERT OR REPLACE statement once from createQuery and rebinds it for each
     * entity passed to insert.
     */
    private final EntityInsertionAdapter<DownloadEntity> insertAdapter;

    /**
     * Deletes by the entity's id alone; none of the other fields take part in matching.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntity> deleteAdapter;

    /**
     * Rewrites every column of the row located by the entity's id, binding twenty-two parameters
     * per call.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

    /**
     * The status is stored as an integer through this converter. The readers call toApkStatus on
     * whatever integer is in the column, so the two directions must stay inverse or rows written
     * earlier will read back as a different status.
     */
    private final ApkStatusConverter statusConverter = new ApkStatusConverter();

    /**
     * Turns the entity's meta map into a single TEXT value on write and back into a HashMap on
     * read; the readers pass null when the column is NULL.
     */
    private final MetaConverter metaConverter = new MetaConverter();

    /**
     * Only stores the database and builds the adapters; no SQL runs until a DAO method is called,
     * so constructing this object has no side effects on the table.
     */
    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that conflicts with a uniqueness constraint on an
                // existing row deletes that row and takes its place instead of failing, so insert
                // also acts as an upsert.
                return "INSERT OR REPLACE INTO `DownloadEntity` (`id`,`url`,`etag`,`dirPath`,`fileName`,`displayName`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`lastModifiedTime`,`speed`,`version`,`icon`,`cornerMark`,`originalIcon`,`pageName`,`update`,`isAutoDownload`,`meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                // Parameter indexes follow the column order in createQuery: id is 1, status is 11,
                // meta is 21. Moving a column in the SQL without renumbering here would silently
                // write values into the wrong columns whenever the types are compatible.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUrl());
                }
                if (entity.getEtag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEtag());
                }
                if (entity.getDirPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDirPath());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFileName());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayName());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPackageName());
                }
                // Byte counts and times are primitives on the entity, so they are bound directly
                // with no null branch.
                statement.bindLong(8, entity.getDownloadedBytes());
                statement.bindLong(9, entity.getTotalBytes());
                // Progress is widened to double for binding; a float widens to double exactly, so
                // the readers' getFloat narrows it back to the same value, for example 0.25f stays
                // 0.25f.
                statement.bindDouble(10, entity.getProgress());
                // The status enum is stored as the integer from statusConverter; getUnfinished
                // filters on that stored integer directly in SQL.
                statement.bindLong(11, statusConverter.toInt(entity.getStatus()));
                statement.bindLong(12, entity.getLastModifiedTime());
                statement.bindDouble(13, entity.getSpeed());
                if (entity.getVersion() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getVersion());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getIcon());
                }
                if (entity.getCornerMark() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCornerMark());
                }
                if (entity.getOriginalIcon() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getOriginalIcon());
                }
                if (entity.getPageName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPageName());
                }
                // SQLite has no boolean type, so true is written as 1 and false as 0; the readers
                // treat any nonzero integer as true.
                final int intValue = entity.getUpdate() ? 1 : 0;
                statement.bindLong(19, intValue);
                final int autoDownloadValue = entity.isAutoDownload() ? 1 : 0;
                statement.bindLong(20, autoDownloadValue);
                // A null result from fromMeta is stored as SQL NULL, which the readers turn back
                // into a null argument to toMeta.
                final String from = metaConverter.fromMeta(entity.getMeta());
                if (from == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, from);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // Matches at most the rows whose id equals the bound value.
                return "DELETE FROM `DownloadEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                // Binding NULL makes the WHERE clause `id = NULL`, which is never true in SQL, so
                // an entity with a null id deletes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE applies to the update: if the new values collide with a uniqueness
                // constraint on another row, that other row is deleted rather than the update
                // failing. A missing row is not inserted; the statement simply affects zero rows.
                return "UPDATE OR REPLACE `DownloadEntity` SET `id` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`lastModifiedTime` = ?,`speed` = ?,`version` = ?,`icon` = ?,`cornerMark` = ?,`originalIcon` = ?,`pageName` = ?,`update` = ?,`isAutoDownload` = ?,`meta` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                // Indexes 1 through 21 bind the new values in the same order and with the same
                // null rules as the insert adapter.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUrl());
                }
                if (entity.getEtag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEtag());
                }
                if (entity.getDirPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDirPath());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFileName());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayName());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPackageName());
                }
                statement.bindLong(8, entity.getDownloadedBytes());
                statement.bindLong(9, entity.getTotalBytes());
                statement.bindDouble(10, entity.getProgress());
                statement.bindLong(11, statusConverter.toInt(entity.getStatus()));
                statement.bindLong(12, entity.getLastModifiedTime());
                statement.bindDouble(13, entity.getSpeed());
                if (entity.getVersion() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getVersion());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getIcon());
                }
                if (entity.getCornerMark() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCornerMark());
                }
                if (entity.getOriginalIcon() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getOriginalIcon());
                }
                if (entity.getPageName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPageName());
                }
                final int intValue = entity.getUpdate() ? 1 : 0;
                statement.bindLong(19, intValue);
                final int autoDownloadValue = entity.isAutoDownload() ? 1 : 0;
                statement.bindLong(20, autoDownloadValue);
                final String from = metaConverter.fromMeta(entity.getMeta());
                if (from == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, from);
                }
                // Index 22 is the WHERE parameter. It binds the same id again, so the statement
                // locates the row by its current id and writes that id back unchanged at index 1.
                if (entity.getId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getId());
                }
            }
        };
    }

    /**
     * Room asks for converters that must be supplied from outside; the list is empty because both
     * converters are instantiated directly as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes one entity inside its own transaction, replacing any conflicting row; exceptions from
     * the insert propagate after the transaction is rolled back.
     */
    @Override
    public void insert(final DownloadEntity download) {
        // getSpan returns null when no span is active, and then child stays null and every later
        // span call is skipped by the null checks.
        ISpan span = Sentry.getSpan();
        ISpan child = (span != null)
                ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                : null;
        // Room's guard that throws if this blocking call is made in a way that conflicts with an
        // active coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        // The transaction wraps a single statement so that the write commits only when
        // setTransactionSuccessful has been reached.
        database.beginTransaction();
        try {
            insertAdapter.insert(download);
            // Without this mark, endTransaction in the finally block rolls the insert back; an
            // exception thrown by insert skips it, which is what undoes a failed write.
            database.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception ex) {
            // The span records the failure before the exception leaves, so the trace shows both
            // the error status and the cause.
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(ex);
            }
            // Rethrowing the caught Exception needs no throws clause because the try body throws
            // only unchecked exceptions, so the compiler treats it precisely.
            throw ex;
        } finally {
            // Runs on success and failure alike, ending the transaction before the span so the
            // span's duration covers the commit or rollback.
            database.endTransaction();
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Returns a new list of every row whose stored status code is 1, in the order the cursor
     * yields them; no match gives an empty list, not null.
     */
    @Override
    public List<DownloadEntity> getUnfinished() {
        ISpan span = Sentry.getSpan();
        ISpan child = (span != null)
                ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                : null;
        // The literal 1 compares against the stored integer code written by
        // statusConverter.toInt.
        final String sql = "select * from DownloadEntity where status == 1";
        // Takes a pooled query object sized for zero bound arguments; it must be released exactly
        // once, after the cursor is closed, which both exit paths below do.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        // The false flag asks for the live cursor rather than a copy, so the cursor holds database
        // resources until it is closed on one of the two paths below.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        final List<DownloadEntity> _result;
        // The inner catch only tags the span and rethrows; the outer catch does the cleanup for
        // any Throwable, so the cursor, span and pooled query are released even on an Error.
        try {
            try {
                // Each column is resolved by name once, before the loop, and the index reused for
                // every row; a missing column throws here instead of reading the wrong field.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(cursor, "etag");
                final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(cursor, "dirPath");
                final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime");
                final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(cursor, "cornerMark");
                final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(cursor, "originalIcon");
                final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(cursor, "pageName");
                final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "update");
                final int _cursorIndexOfIsAutoDownload = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoDownload");
                final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                // Sizing the list to the cursor's row count avoids regrowing it while rows are
                // appended.
                _result = new ArrayList<DownloadEntity>(cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row once and
                // the loop does not run at all on an empty result.
                while (cursor.moveToNext()) {
                    final String _tmpId;
                    // Nullable TEXT columns are checked first so that SQL NULL becomes a Java null
                    // field on the entity.
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpUrl;
                    if (cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpEtag;
                    if (cursor.isNull(_cursorIndexOfEtag)) {
                        _tmpEtag = null;
                    } else {
                        _tmpEtag = cursor.getString(_cursorIndexOfEtag);
                    }
                    final String _tmpDirPath;
                    if (cursor.isNull(_cursorIndexOfDirPath)) {
                        _tmpDirPath = null;
                    } else {
                        _tmpDirPath = cursor.getString(_cursorIndexOfDirPath);
                    }
                    final String _tmpFileName;
                    if (cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpDisplayName;
                    if (cursor.isNull(_cursorIndexOfDisplayName)) {
                        _tmpDisplayName = null;
                    } else {
                        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
                    }
                    final String _tmpPackageName;
                    if (cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                    }
                    final long _tmpDownloadedBytes;
                    // Primitive columns have no null branch; on an Android SQLite cursor a NULL in
                    // these columns reads as 0.
                    _tmpDownloadedBytes = cursor.getLong(_cursorIndexOfDownloadedBytes);
                    final long _tmpTotalBytes;
                    _tmpTotalBytes = cursor.getLong(_cursorIndexOfTotalBytes);
                    final float _tmpProgress;
                    // Progress and speed are read back as float to match the entity's constructor,
                    // narrowing the double that was bound on write.
                    _tmpProgress = cursor.getFloat(_cursorIndexOfProgress);
                    final ApkStatus _tmpStatus;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfStatus);
                    // Decodes the stored integer with the same converter the adapters used for
                    // writing, so a row written with code 1 comes back as whatever status toInt
                    // maps to 1.
                    _tmpStatus = statusConverter.toApkStatus(_tmp);
                    final long _tmpLastModifiedTime;
                    _tmpLastModifiedTime = cursor.getLong(_cursorIndexOfLastModifiedTime);
                    final float _tmpSpeed;
                    _tmpSpeed = cursor.getFloat(_cursorIndexOfSpeed);
                    final String _tmpVersion;
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                    }
                    final String _tmpIcon;
                    if (cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                    }
                    final String _tmpCornerMark;
                    if (cursor.isNull(_cursorIndexOfCornerMark)) {
                        _tmpCornerMark = null;
                    } else {
                        _tmpCornerMark = cursor.getString(_cursorIndexOfCornerMark);
                    }
                    final String _tmpOriginalIcon;
                    if (cursor.isNull(_cursorIndexOfOriginalIcon)) {
                        _tmpOriginalIcon = null;
                    } else {
                        _tmpOriginalIcon = cursor.getString(_cursorIndexOfOriginalIcon);
                    }
                    final String _tmpPageName;
                    if (cursor.isNull(_cursorIndexOfPageName)) {
                        _tmpPageName = null;
                    } else {
                        _tmpPageName = cursor.getString(_cursorIndexOfPageName);
                    }
                    final boolean _tmpUpdate;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfUpdate);
                    // Any nonzero value reads as true: 1 gives true, 0 gives false, and a NULL,
                    // read as 0, also gives false.
                    _tmpUpdate = _tmp_1 != 0;
                    final boolean _tmpIsAutoDownload;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsAutoDownload);
                    _tmpIsAutoDownload = _tmp_2 != 0;
                    final HashMap<String, String> _tmpMeta;
                    final String _tmp_3;
                    if (cursor.isNull(_cursorIndexOfMeta)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getString(_cursorIndexOfMeta);
                    }
                    // toMeta receives the raw TEXT, or null when the column is NULL, and its
                    // return value becomes the entity's meta map as is.
                    _tmpMeta = metaConverter.toMeta(_tmp_3);
                    final DownloadEntity _item;
                    // The constructor arguments follow the table's column order; a new column
                    // needs a matching position here and in all four readers.
                    _item = new DownloadEntity(_tmpId, _tmpUrl, _tmpEtag, _tmpDirPath, _tmpFileName, _tmpDisplayName, _tmpPackageName, _tmpDownloadedBytes, _tmpTotalBytes, _tmpProgress, _tmpStatus, _tmpLastModifiedTime, _tmpSpeed, _tmpVersion, _tmpIcon, _tmpCornerMark, _tmpOriginalIcon, _tmpPageName, _tmpUpdate, _tmpIsAutoDownload, _tmpMeta);
                    _result.add(_item);
                }
            } catch (Exception ex) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(ex);
                }
                throw ex;
            }
        } catch (Throwable failure) {
            // A failure path finishes the span with whatever status the inner catch set; a
            // Throwable that is not an Exception skips that catch and leaves the span with no
            // status.
            cursor.close();
            if (child != null) {
                child.finish();
            }
            statement.release();
            throw failure;
        }
        // On success the cursor is closed before the pooled query is released, the same order the
        // failure path uses.
        cursor.close();
        if (child != null) {
            // finish with a status both sets OK and ends the span in one call, since no status was
            // set on the success path.
            child.finish(SpanStatus.OK);
        }
        statement.release();
        return _result;
    }

    /**
     * Returns every row of the table as a new list, decoded the same way as getUnfinished; an
     * empty table gives an empty list.
     */
    @Override
    public List<DownloadEntity> getAll() {
        ISpan span = Sentry.getSpan();
        ISpan child = (span != null)
                ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                : null;
        // Without a WHERE clause or ORDER BY, the row order is whatever SQLite returns and callers
        // should not rely on it.
        final String sql = "select * from DownloadEntity";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        final List<DownloadEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(cursor, "etag");
                final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(cursor, "dirPath");
                final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime");
                final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(cursor, "cornerMark");
                final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(cursor, "originalIcon");
                final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(cursor, "pageName");
                final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "update");
                final int _cursorIndexOfIsAutoDownload = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoDownload");
                final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                // Presized to the cursor's row count, as in getUnfinished.
                _result = new ArrayList<DownloadEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String _tmpId;
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpUrl;
                    if (cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpEtag;
                    if (cursor.isNull(_cursorIndexOfEtag)) {
                        _tmpEtag = null;
                    } else {
                        _tmpEtag = cursor.getString(_cursorIndexOfEtag);
                    }
                    final String _tmpDirPath;
                    if (cursor.isNull(_cursorIndexOfDirPath)) {
                        _tmpDirPath = null;
                    } else {
                        _tmpDirPath = cursor.getString(_cursorIndexOfDirPath);
                    }
                    final String _tmpFileName;
                    if (cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpDisplayName;
                    if (cursor.isNull(_cursorIndexOfDisplayName)) {
                        _tmpDisplayName = null;
                    } else {
                        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
                    }
                    final String _tmpPackageName;
                    if (cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                    }
                    final long _tmpDownloadedBytes;
                    _tmpDownloadedBytes = cursor.getLong(_cursorIndexOfDownloadedBytes);
                    final long _tmpTotalBytes;
                    _tmpTotalBytes = cursor.getLong(_cursorIndexOfTotalBytes);
                    final float _tmpProgress;
                    _tmpProgress = cursor.getFloat(_cursorIndexOfProgress);
                    final ApkStatus _tmpStatus;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfStatus);
                    // Status is decoded through the same converter as every other reader, keeping
                    // all readers consistent with the write adapters.
                    _tmpStatus = statusConverter.toApkStatus(_tmp);
                    final long _tmpLastModifiedTime;
                    _tmpLastModifiedTime = cursor.getLong(_cursorIndexOfLastModifiedTime);
                    final float _tmpSpeed;
                    _tmpSpeed = cursor.getFloat(_cursorIndexOfSpeed);
                    final String _tmpVersion;
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                    }
                    final String _tmpIcon;
                    if (cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                    }
                    final String _tmpCornerMark;
                    if (cursor.isNull(_cursorIndexOfCornerMark)) {
                        _tmpCornerMark = null;
                    } else {
                        _tmpCornerMark = cursor.getString(_cursorIndexOfCornerMark);
                    }
                    final String _tmpOriginalIcon;
                    if (cursor.isNull(_cursorIndexOfOriginalIcon)) {
                        _tmpOriginalIcon = null;
                    } else {
                        _tmpOriginalIcon = cursor.getString(_cursorIndexOfOriginalIcon);
                    }
                    final String _tmpPageName;
                    if (cursor.isNull(_cursorIndexOfPageName)) {
                        _tmpPageName = null;
                    } else {
                        _tmpPageName = cursor.getString(_cursorIndexOfPageName);
                    }
                    final boolean _tmpUpdate;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfUpdate);
                    _tmpUpdate = _tmp_1 != 0;
                    final boolean _tmpIsAutoDownload;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsAutoDownload);
                    _tmpIsAutoDownload = _tmp_2 != 0;
                    final HashMap<String, String> _tmpMeta;
                    final String _tmp_3;
                    if (cursor.isNull(_cursorIndexOfMeta)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getString(_cursorIndexOfMeta);
                    }
                    _tmpMeta = metaConverter.toMeta(_tmp_3);
                    final DownloadEntity _item;
                    _item = new DownloadEntity(_tmpId, _tmpUrl, _tmpEtag, _tmpDirPath, _tmpFileName, _tmpDisplayName, _tmpPackageName, _tmpDownloadedBytes, _tmpTotalBytes, _tmpProgress, _tmpStatus, _tmpLastModifiedTime, _tmpSpeed, _tmpVersion, _tmpIcon, _tmpCornerMark, _tmpOriginalIcon, _tmpPageName, _tmpUpdate, _tmpIsAutoDownload, _tmpMeta);
                    _result.add(_item);
                }
            } catch (Exception ex) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(ex);
                }
                throw ex;
            }
        } catch (Throwable failure) {
            // Same cleanup order as the success path: cursor, then span, then the pooled query.
            cursor.close();
            if (child != null) {
                child.finish();
            }
            statement.release();
            throw failure;
        }
        cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        statement.release();
        return _result;
    }

    /**
     * Returns the entity whose id equals the argument, or null when no row matches.
     */
    @Override
    public DownloadEntity getById(final String id) {
        ISpan span = Sentry.getSpan();
        ISpan child = (span != null)
                ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                : null;
        final String sql = "select * from DownloadEntity where id = ?";
        // The pooled query is sized for one argument because the SQL has a single placeholder.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id binds SQL NULL, and `id = NULL` matches no row, so getById(null) always
        // returns null without throwing.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        final DownloadEntity _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(cursor, "etag");
                final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(cursor, "dirPath");
                final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime");
                final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(cursor, "cornerMark");
                final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(cursor, "originalIcon");
                final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(cursor, "pageName");
                final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "update");
                final int _cursorIndexOfIsAutoDownload = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoDownload");
                final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                // Only the first row is read; if several rows share the id, the others are
                // ignored.
                if (cursor.moveToFirst()) {
                    final String _tmpId;
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpUrl;
                    if (cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpEtag;
                    if (cursor.isNull(_cursorIndexOfEtag)) {
                        _tmpEtag = null;
                    } else {
                        _tmpEtag = cursor.getString(_cursorIndexOfEtag);
                    }
                    final String _tmpDirPath;
                    if (cursor.isNull(_cursorIndexOfDirPath)) {
                        _tmpDirPath = null;
                    } else {
                        _tmpDirPath = cursor.getString(_cursorIndexOfDirPath);
                    }
                    final String _tmpFileName;
                    if (cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpDisplayName;
                    if (cursor.isNull(_cursorIndexOfDisplayName)) {
                        _tmpDisplayName = null;
                    } else {
                        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
                    }
                    final String _tmpPackageName;
                    if (cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                    }
                    final long _tmpDownloadedBytes;
                    _tmpDownloadedBytes = cursor.getLong(_cursorIndexOfDownloadedBytes);
                    final long _tmpTotalBytes;
                    _tmpTotalBytes = cursor.getLong(_cursorIndexOfTotalBytes);
                    final float _tmpProgress;
                    _tmpProgress = cursor.getFloat(_cursorIndexOfProgress);
                    final ApkStatus _tmpStatus;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfStatus);
                    _tmpStatus = statusConverter.toApkStatus(_tmp);
                    final long _tmpLastModifiedTime;
                    _tmpLastModifiedTime = cursor.getLong(_cursorIndexOfLastModifiedTime);
                    final float _tmpSpeed;
                    _tmpSpeed = cursor.getFloat(_cursorIndexOfSpeed);
                    final String _tmpVersion;
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                    }
                    final String _tmpIcon;
                    if (cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                    }
                    final String _tmpCornerMark;
                    if (cursor.isNull(_cursorIndexOfCornerMark)) {
                        _tmpCornerMark = null;
                    } else {
                        _tmpCornerMark = cursor.getString(_cursorIndexOfCornerMark);
                    }
                    final String _tmpOriginalIcon;
                    if (cursor.isNull(_cursorIndexOfOriginalIcon)) {
                        _tmpOriginalIcon = null;
                    } else {
                        _tmpOriginalIcon = cursor.getString(_cursorIndexOfOriginalIcon);
                    }
                    final String _tmpPageName;
                    if (cursor.isNull(_cursorIndexOfPageName)) {
                        _tmpPageName = null;
                    } else {
                        _tmpPageName = cursor.getString(_cursorIndexOfPageName);
                    }
                    final boolean _tmpUpdate;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfUpdate);
                    _tmpUpdate = _tmp_1 != 0;
                    final boolean _tmpIsAutoDownload;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsAutoDownload);
                    _tmpIsAutoDownload = _tmp_2 != 0;
                    final HashMap<String, String> _tmpMeta;
                    final String _tmp_3;
                    if (cursor.isNull(_cursorIndexOfMeta)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getString(_cursorIndexOfMeta);
                    }
                    _tmpMeta = metaConverter.toMeta(_tmp_3);
                    _result = new DownloadEntity(_tmpId, _tmpUrl, _tmpEtag, _tmpDirPath, _tmpFileName, _tmpDisplayName, _tmpPackageName, _tmpDownloadedBytes, _tmpTotalBytes, _tmpProgress, _tmpStatus, _tmpLastModifiedTime, _tmpSpeed, _tmpVersion, _tmpIcon, _tmpCornerMark, _tmpOriginalIcon, _tmpPageName, _tmpUpdate, _tmpIsAutoDownload, _tmpMeta);
                } else {
                    // No row leaves the cursor empty, so moveToFirst fails and the method returns
                    // null rather than throwing.
                    _result = null;
                }
            } catch (Exception ex) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(ex);
                }
                throw ex;
            }
        } catch (Throwable failure) {
            cursor.close();
            if (child != null) {
                child.finish();
            }
            statement.release();
            throw failure;
        }
        cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        statement.release();
        return _result;
    }

    /**
     * Rewrites the stored row whose id matches the entity's id, inside its own transaction, with
     * the same span and rollback handling as insert.
     */
    @Override
    public void update(final DownloadEntity download) {
        ISpan span = Sentry.getSpan();
        ISpan child = (span != null)
                ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                : null;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is ignored, so updating an entity
            // whose id is not stored silently changes nothing.
            updateAdapter.handle(download);
            database.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception ex) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(ex);
            }
            throw ex;
        } finally {
            database.endTransaction();
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Removes the row whose id matches the entity's id; every other field of the argument is
     * ignored.
     */
    @Override
    public void delete(final DownloadEntity download) {
        ISpan span = Sentry.getSpan();
        ISpan child = (span != null)
                ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                : null;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A missing row is not an error: handle just reports zero rows, the count is
            // discarded, and the transaction still commits.
            deleteAdapter.handle(download);
            database.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception ex) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(ex);
            }
            throw ex;
        } finally {
            database.endTransaction();
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Returns a cold Flow that emits the whole table once collection starts and again each time
     * Room's invalidation tracker sees a write to DownloadEntity.
     */
    @Override
    public Flow<List<DownloadEntity>> getAllLive() {
        final String sql = "select * from DownloadEntity";
        // The query object is acquired once when the flow is built and shared by every run of the
        // callable, rather than acquired per emission.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The false argument runs each query outside a transaction; the table-name array is what
        // Room watches to decide when to re-run the callable.
        return CoroutinesRoom.createFlow(database, false, new String[] {"DownloadEntity"}, new Callable<List<DownloadEntity>>() {
            @Override
            public List<DownloadEntity> call() throws Exception {
                // A fresh child span is opened for each emission, so every re-query shows up as
                // its own database span when a parent span is active.
                ISpan span = Sentry.getSpan();
                ISpan child = (span != null)
                        ? span.startChild("db", "com.gh.zqzs.common.download.DownloadDao")
                        : null;
                // Unlike the blocking readers, call() does not assert against a suspending
                // transaction; Room runs it on its own behalf for each emission.
                Cursor _cursor = DBUtil.query(database, statement, false, null);
                final List<DownloadEntity> _result;
                try {
                    try {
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
                        // Presized to the cursor's row count; each emission builds a new list, so
                        // earlier emitted lists are not modified.
                        _result = new ArrayList<DownloadEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DownloadEntity _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            }
                            final String _tmpEtag;
                            if (_cursor.isNull(_cursorIndexOfEtag)) {
                                _tmpEtag = null;
                            } else {
                                _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
                            }
                            final String _tmpDirPath;
                            if (_cursor.isNull(_cursorIndexOfDirPath)) {
                                _tmpDirPath = null;
                            } else {
                                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                            }
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpDisplayName;
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null;
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                            }
                            final String _tmpPackageName;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackageName = null;
                            } else {
                                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final long _tmpDownloadedBytes;
                            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                            final long _tmpTotalBytes;
                            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                            final float _tmpProgress;
                            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                            final ApkStatus _tmpStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                            _tmpStatus = statusConverter.toApkStatus(_tmp);
                            final long _tmpLastModifiedTime;
                            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
                            final float _tmpSpeed;
                            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                            final String _tmpVersion;
                            if (_cursor.isNull(_cursorIndexOfVersion)) {
                                _tmpVersion = null;
                            } else {
                                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                            }
                            final String _tmpIcon;
                            if (_cursor.isNull(_cursorIndexOfIcon)) {
                                _tmpIcon = null;
                            } else {
                                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                            }
                            final String _tmpCornerMark;
                            if (_cursor.isNull(_cursorIndexOfCornerMark)) {
                                _tmpCornerMark = null;
                            } else {
                                _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
                            }
                            final String _tmpOriginalIcon;
                            if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
                                _tmpOriginalIcon = null;
                            } else {
                                _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
                            }
                            final String _tmpPageName;
                            if (_cursor.isNull(_cursorIndexOfPageName)) {
                                _tmpPageName = null;
                            } else {
                                _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
                            }
                            final boolean _tmpUpdate;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUpdate);
                            _tmpUpdate = (_tmp_1 != 0);
                            final boolean _tmpIsAutoDownload;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAutoDownload);
                            _tmpIsAutoDownload = (_tmp_2 != 0);
                            final HashMap<String, String> _tmpMeta;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfMeta)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfMeta);
                            }
                            _tmpMeta = metaConverter.toMeta(_tmp_3);
                            _item = new DownloadEntity(_tmpId, _tmpUrl, _tmpEtag, _tmpDirPath, _tmpFileName, _tmpDisplayName, _tmpPackageName, _tmpDownloadedBytes, _tmpTotalBytes, _tmpProgress, _tmpStatus, _tmpLastModifiedTime, _tmpSpeed, _tmpVersion, _tmpIcon, _tmpCornerMark, _tmpOriginalIcon, _tmpPageName, _tmpUpdate, _tmpIsAutoDownload, _tmpMeta);
                            _result.add(_item);
                        }
                    } catch (Exception ex) {
                        if (child != null) {
                            child.setStatus(SpanStatus.INTERNAL_ERROR);
                            child.setThrowable(ex);
                        }
                        throw ex;
                    }
                } catch (Throwable failure) {
                    // The failure path closes the cursor and finishes the span but keeps the
                    // shared query, because later emissions still bind and run it.
                    _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
                    throw failure;
                }
                _cursor.close();
                if (child != null) {
                    child.finish(SpanStatus.OK);
                }
                // The list is emitted downstream by Room; the cursor is already closed, so the
                // entities hold only copied values.
                return _result;
            }

            // The shared query goes back to Room's pool only when the callable itself is
            // garbage-collected, after the flow can no longer run it.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
