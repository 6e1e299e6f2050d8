/*
 * Stores ScoreDraft records, each a game id, text content and a long time value, in a Room table.
 * save inserts or replaces a draft, and delete removes the drafts of one game id. findDraft
 * returns the first draft for a game id or null, and getAll lists every draft with the largest
 * time first. All four methods do their work on the calling thread. Each wraps that work in a
 * Sentry child span when a parent span is active, setting OK on success, or INTERNAL_ERROR plus
 * the exception before rethrowing.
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

import com.gh.zqzs.data.ScoreDraft;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreDraftDaoImpl implements ScoreDraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScoreDraft> __insertionAdapterOfScoreDraft;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ScoreDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoreDraft = new EntityInsertionAdapter<ScoreDraft>(__db) {
      @Override
      public String createQuery() {
        // No nullif step is applied, so all three values are stored as given, and a row that
        // clashes with an existing one on a unique key replaces it.
        return "INSERT OR REPLACE INTO `ScoreDraft` (`gameId`,`content`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoreDraft value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // time is a primitive long, so it is always bound and never NULL; getAll sorts on it.
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every draft with the bound game id; binding NULL matches no row, since gameId =
        // NULL is never true.
        final String _query = "delete from ScoreDraft WHERE gameId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final ScoreDraft draft) {
        // The child span exists only when getSpan returns an active span; each later span step is
        // guarded by a null check.
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.ScoreDraftDao");
        }
    __db.assertNotSuspendingTransaction();
    // save commits only after the insert returns; an exception skips setTransactionSuccessful, and
    // endTransaction then rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScoreDraft.insert(draft);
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
    }
  }

  @Override
  public void delete(final String gameId) {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.ScoreDraftDao");
        }
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and released in finally after the
    // transaction ends, so a failed delete still hands it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    __db.beginTransaction();
    try {
      // Deleting a game id that has no draft changes nothing and does not throw.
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
      // The transaction is ended before the span finishes, so the span's duration includes the
      // commit or rollback.
      __db.endTransaction();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ScoreDraft> getAll() {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.ScoreDraftDao");
        }
    // Largest time first: drafts with times 100, 300 and 200 come back in the order 300, 200, 100.
    final String _sql = "select * from ScoreDraft order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // An empty table yields an empty list, never null.
      final List<ScoreDraft> _result = new ArrayList<ScoreDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScoreDraft _item;
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTime;
        // time is read as a long to match the bindLong used when saving.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new ScoreDraft(_tmpGameId,_tmpContent,_tmpTime);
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
    // The exception is rethrown unchanged after being attached to the span.
    throw e;
    }finally {
      _cursor.close();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      _statement.release();
    }
  }

  @Override
  public ScoreDraft findDraft(final String gameId) {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.ScoreDraftDao");
        }
    final String _sql = "select * from ScoreDraft where gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId is bound as NULL and, as in delete, matches nothing, so findDraft(null)
    // returns null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final ScoreDraft _result;
      // Only the first row is read; if several rows share the game id the rest are ignored, and no
      // row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new ScoreDraft(_tmpGameId,_tmpContent,_tmpTime);
      } else {
        _result = null;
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
      // Cursor and query object are released on every path, including when a row fails to convert.
      _cursor.close();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      _statement.release();
    }
  }

  // ScoreDraft's columns are strings and a long, so no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
