/*
 * Stores LogCache records, each an id, an action string and a list of strings, in a Room table and
 * reads them back. insert writes one record through the insertion adapter, which turns the string
 * list into JSON with a StringListConverter. getAll reads every row and converts the JSON back
 * with the same converter instance, and delete empties the table. Each call runs on the caller's
 * thread. When a Sentry span is active, each call records itself as a child span with status OK,
 * or with INTERNAL_ERROR and the thrown exception, which is then rethrown to the caller.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download2.StringListConverter;

import com.gh.zqzs.data.LogCache;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogCacheDaoImpl implements LogCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogCache> __insertionAdapterOfLogCache;

  // One converter instance serves both the insert binding and getAll, so the JSON format written
  // is the one read back.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LogCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogCache = new EntityInsertionAdapter<LogCache>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new row with id 0 gets a generated rowid; a
        // nonzero id that already exists has its row replaced.
        return "INSERT OR REPLACE INTO `LogCache` (`id`,`action`,`kv`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogCache value) {
        stmt.bindLong(1, value.getId());
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        final String _tmp;
        _tmp = __stringListConverter.toJson(value.getKv());
        // When the converter yields null, the column is stored as SQL NULL, and getAll later hands
        // that null back to fromJson.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LogCache";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LogCache logCache) {
        // getSpan returns the currently active span or null; without one, no child span is made
        // and every later status and finish step is skipped.
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.LogCacheDao");
        }
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: if it throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogCache.insert(logCache);
      __db.setTransactionSuccessful();
  if(_sentry_tracing_child != null) {
          _sentry_tracing_child.setStatus(SpanStatus.OK);
        }
    } catch (Exception e) {
      if(_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(e);
    }
    // The span is tagged before the exception is rethrown, so callers still see the original
    // failure.
    throw e;
    } finally {
      // Ending the transaction first keeps the commit or rollback inside the span's timing.
      __db.endTransaction();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
    }
  }

  @Override
  public void delete() {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.LogCacheDao");
        }
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally, so it is
    // released even when the delete throws and can be reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
  if(_sentry_tracing_child != null) {
          _sentry_tracing_child.setStatus(SpanStatus.OK);
        }
    } catch (Exception e) {
      if(_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(e);
    }
    throw e;
    } finally {
      __db.endTransaction();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LogCache> getAll() {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.LogCacheDao");
        }
    final String _sql = "select * from LogCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfKv = CursorUtil.getColumnIndexOrThrow(_cursor, "kv");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<LogCache> _result = new ArrayList<LogCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogCache _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final ArrayList<String> _tmpKv;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKv)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKv);
        }
        // Each row's kv JSON, or null when the column is NULL, is turned back into a list by the
        // same converter used when writing.
        _tmpKv = this.__stringListConverter.fromJson(_tmp);
        _item = new LogCache(_tmpId,_tmpAction,_tmpKv);
        _result.add(_item);
      }
    if(_sentry_tracing_child != null) {
          _sentry_tracing_child.setStatus(SpanStatus.OK);
        }
      return _result;
    } catch (Exception e) {
      if(_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(e);
    }
    throw e;
    }finally {
      // The cursor is closed and the query object released on every path, including a thrown
      // conversion error.
      _cursor.close();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      _statement.release();
    }
  }

  // The converter is created directly in a field rather than supplied by the database, so no
  // database-provided converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
