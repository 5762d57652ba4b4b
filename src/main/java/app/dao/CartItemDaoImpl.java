/*
 * Writes and reads rows of the cart_has_item table, each linking a user name to an item id under
 * an id key. The constructor prepares an upsert adapter and two reusable delete statements, one by
 * user and one by user and item. Whoever acquires those statements must also release them. insert
 * wraps the upsert in a transaction, and findByUserAndItem maps each matching row back into a Pair
 * whose id is filled in after construction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model.popup.Pair;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartItemDaoImpl implements ItemDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Pair> insertionAdapter;

  // Reusable delete of every row for one user name, bound at parameter 1.
  public final SharedSQLiteStatement deleteByUserAdapter;

  // Reusable delete for one user and item: parameter 1 is the user name, parameter 2 the item id.
  public final SharedSQLiteStatement deleteByUserAndItemAdapter;

  public CartItemDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Pair>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved Pair is never written with id 0. OR
        // REPLACE overwrites a row whose key clashes.
        return "INSERT OR REPLACE INTO `cart_has_item` (`id`,`user_name`,`item_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Pair value) {
        // The id is bound unchanged and the SQL decides: an id of 7 is written as 7, while 0
        // reaches the table as NULL.
        statement.bindLong(1, value.id);
        // A null user name is bound as NULL because bindString rejects null.
        if (value.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserName());
        }
        statement.bindLong(3, value.itemId);
      }
    };
    this.deleteByUserAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM cart_has_item WHERE user_name = ?";
        return query;
      }
    };
    this.deleteByUserAndItemAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM cart_has_item WHERE user_name = ? AND item_id = ?";
        return query;
      }
    };
  }

  // The write and its commit share one transaction; if insert throws, endTransaction in finally
  // runs without the success flag, and the write is rolled back.
  public void insert(final Pair cartItem) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(cartItem);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns every row matching both user and item as new Pair objects, or an empty list when none
  // match. A null userId is bound as NULL, and since NULL = NULL is not true in SQL, it matches no
  // rows.
  public List<Pair> findByUserAndItem(final String userId, final int itemId) {
    final String _sql = "SELECT * FROM cart_has_item WHERE user_name = ? AND item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      // The row count sizes the list up front, so adding rows never regrows it.
      final List<Pair> _result = new ArrayList<Pair>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pair _item;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item = new Pair(_tmpUserName,_tmpItemId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is set after construction because the Pair constructor takes only the user
        // name and item id.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are both released in finally, even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
