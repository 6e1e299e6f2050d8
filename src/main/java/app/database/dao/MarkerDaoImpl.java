/*
 * Keeps Marker rows, each an id and a game id, in a Room table. save writes a marker through the
 * insertion adapter. findByGameId returns the first row whose gameId equals the argument, or null,
 * and getAll returns every row in the order the query yields. Each method checks that it is not
 * called from inside a suspending transaction. It then reports its work as a child of the active
 * Sentry span when one exists, marking it OK or INTERNAL_ERROR and rethrowing any exception.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.zqzs.data.Marker;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkerDaoImpl implements MarkerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Marker> __insertionAdapterOfMarker;

  // Update adapter for a whole Marker, matched on its id.
  private final EntityDeletionOrUpdateAdapter<Marker> __updateAdapterOfMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarkerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarker = new EntityInsertionAdapter<Marker>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the row gets a generated id; inserting an existing nonzero
        // id replaces the stored row.
        return "INSERT OR REPLACE INTO `Marker` (`id`,`gameId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Marker value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
      }
    };
    this.__updateAdapterOfMarker = new EntityDeletionOrUpdateAdapter<Marker>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with another row's unique key,
        // that other row is removed and this update goes through.
        return "UPDATE OR REPLACE `Marker` SET `id` = ?,`gameId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Marker value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        // The id is bound twice, as the new value at position 1 and as the WHERE key at position
        // 3, so an update keeps the row's id and changes only gameId.
        stmt.bindLong(3, value.getId());
      }
    };
    // Clears every Marker row in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Marker";
        return _query;
      }
    };
  }

  @Override
  public void save(final Marker marker) {
        // No child span is made when no span is active, and every later span step checks for that.
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.MarkerDao");
        }
    // This check throws before any database work when the blocking call comes from a coroutine
    // that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back.
    __db.beginTransaction();
    try {
      // save always inserts, never updates, so saving a marker whose id is already stored
      // overwrites the stored row.
      __insertionAdapterOfMarker.insert(marker);
      __db.setTransactionSuccessful();
  if(_sentry_tracing_child != null) {
          _sentry_tracing_child.setStatus(SpanStatus.OK);
        }
    } catch (Exception e) {
      if(_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(e);
    }
    // The span records the failure, then the same exception reaches the caller unchanged.
    throw e;
    } finally {
      __db.endTransaction();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
    }
  }

  @Override
  public Marker findByGameId(final String gameId) {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.MarkerDao");
        }
    final String _sql = "select * from Marker where gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId is bound as SQL NULL; since gameId = NULL is never true in SQL,
    // findByGameId(null) finds no row and returns null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final Marker _result;
      // Only the first matching row is read: with rows (1, "g1") and (2, "g1"), a lookup of "g1"
      // returns whichever the query yields first, and an empty result returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        _result = new Marker(_tmpId,_tmpGameId);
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
      // Cursor and query are freed on every path, so a failed read leaks neither.
      _cursor.close();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      _statement.release();
    }
  }

  @Override
  public List<Marker> getAll() {
        final ISpan _sentry_tracing = Sentry.getSpan();
        ISpan _sentry_tracing_child = null;
        if(_sentry_tracing != null) {
          _sentry_tracing_child = _sentry_tracing.startChild("db", "com.gh.zqzs.common.database.dao.MarkerDao");
        }
    final String _sql = "select * from Marker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      // Presized to the row count; with no rows the result is an empty list, not null.
      final List<Marker> _result = new ArrayList<Marker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Marker _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        _item = new Marker(_tmpId,_tmpGameId);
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
      _cursor.close();
    if(_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
                }
      _statement.release();
    }
  }

  // No field of Marker needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
