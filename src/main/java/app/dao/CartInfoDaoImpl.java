/*
 * Writes and reads rows of the cart_info table, each holding a cart token, a user name and an item
 * count. The constructor prepares an upsert adapter and two reusable statements: a delete by user
 * and a count update. Callers such as CartRepository acquire, bind, execute and release those
 * statements themselves. insert wraps the upsert in its own transaction, getCartToken runs a
 * blocking one-shot query, and observeItemCount returns LiveData that re-runs its query whenever
 * cart_info is invalidated.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.model.popup.CartInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartInfoDaoImpl implements CartInfoDao {
  // Database that every statement here runs against; CartRepository also uses it to open
  // transactions around the shared statements.
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CartInfo> insertionAdapter;

  // Reusable delete whose parameter 1 is the user name; whoever acquires it must bind, execute and
  // release it.
  public final SharedSQLiteStatement deleteByUserAdapter;

  // Reusable update with one parameter, the new count; having no WHERE clause, it sets item_count
  // on every row of cart_info.
  public final SharedSQLiteStatement updateCountAdapter;

  public CartInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CartInfo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cart_info` (`cart_token`,`user_name`,`item_count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CartInfo value) {
        // Nullable strings go through bindNull because bindString rejects null; parameter
        // positions 1 to 3 follow the column list in createQuery.
        if (value.getCartToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCartToken());
        }
        if (value.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserName());
        }
        statement.bindLong(3, value.itemCount);
      }
    };
    this.deleteByUserAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM cart_info WHERE user_name = ?";
        return query;
      }
    };
    this.updateCountAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE cart_info SET item_count = ?";
        return query;
      }
    };
  }

  // The assert runs before the transaction opens; if insert throws, setTransactionSuccessful is
  // skipped and endTransaction in finally rolls the write back.
  public void insert(final CartInfo cartInfo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(cartInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Emits the first matching row's item_count, or null when the user has no row or the column is
  // NULL. The statement is bound once here and reused by every re-run of the query on a cart_info
  // change; it is released only when the callable is finalized.
  public LiveData<Integer> observeItemCount(final String userName) {
    final String _sql = "SELECT item_count FROM cart_info WHERE user_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"cart_info"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each run opens and closes its own cursor but keeps the shared statement, so the next
        // invalidation can query again.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // Only the first row is read; if two rows matched, the second would be ignored.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup that returns null when no row matches the user or the token column is NULL.
  public String getCartToken(final String userName) {
    final String _sql = "SELECT cart_token FROM cart_info WHERE user_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps a failed read from
      // leaking either.
      _cursor.close();
      _statement.release();
    }
  }
}
