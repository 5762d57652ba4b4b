/*
 * Persists and lists popup notices in the notices table, mapping each PopupModel field to one of
 * sixteen columns. The constructor builds an upsert adapter whose bind method writes the fields in
 * the exact column order of its SQL. getAllNotices reads every row back into a new PopupModel,
 * newest id first. Booleans are stored as 0 or 1 and read back with a non-zero test, so the writer
 * and the reader must agree on column names and on this encoding.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model.popup.PopupModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeDaoImpl implements NoticeDao {
  public final RoomDatabase database;

  // Upsert adapter for notices; a row whose key clashes with an existing one replaces it rather
  // than failing.
  public final EntityInsertionAdapter<PopupModel> insertionAdapter;

  public NoticeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PopupModel>(database) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 16 follow this column list, and bind must use the same order:
        // position 1 is id, 4 is skippable and 16 is isNotice.
        return "INSERT OR REPLACE INTO `notices` (`id`,`image`,`createdAt`,`skippable`,`title`,`showAfter`,`userType`,`updatedAt`,`contents`,`name`,`links`,`showingTime`,`status`,`visibilityType`,`skipAfter`,`isNotice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PopupModel value) {
        // popupId goes to the id column unchanged, with no nullif, so an id of 0 is stored as 0.
        statement.bindLong(1, value.popupId);
        // Each nullable string is bound as NULL when absent, because bindString rejects null; the
        // numeric and boolean fields below are always bound as numbers.
        if (value.imageUrl == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.imageUrl);
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreatedAt());
        }
        // SQLite has no separate boolean storage class, so skippable is written as 1 for true and
        // 0 for false.
        final int _tmp;
        _tmp = value.isSkippable() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.title == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.title);
        }
        statement.bindLong(6, value.getShowAfter());
        if (value.getUserType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUserType());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUpdatedAt());
        }
        if (value.contents == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.contents);
        }
        if (value.name == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.name);
        }
        if (value.links == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.links);
        }
        statement.bindLong(12, value.getShowingTime());
        if (value.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getStatus());
        }
        if (value.visibilityType == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.visibilityType);
        }
        statement.bindLong(15, value.getSkipAfter());
        // isNotice uses the same 1/0 encoding, which getAllNotices reverses with a non-zero test.
        final int _tmp_1;
        _tmp_1 = value.isNotice() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
      }
    };
  }

  // Returns every stored notice ordered by id descending, so ids 3, 1 and 2 come back as 3, 2, 1.
  // The list is empty when the table is empty, and the query blocks the calling thread until all
  // rows are read.
  public List<PopupModel> getAllNotices() {
    final String _sql = "SELECT * FROM notices ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by column name once, so the mapping below does not depend on the
      // table's physical column order; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSkippable = CursorUtil.getColumnIndexOrThrow(_cursor, "skippable");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "showAfter");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
      final int _cursorIndexOfShowingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showingTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
      final int _cursorIndexOfSkipAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "skipAfter");
      final int _cursorIndexOfIsNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotice");
      final List<PopupModel> _result = new ArrayList<PopupModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PopupModel _item;
        // A fresh object is built with the no-argument constructor and then has every mapped field
        // assigned from the row, so values the constructor sets for these fields are overwritten.
        _item = new PopupModel();
        final int _tmpPopupId;
        _tmpPopupId = _cursor.getInt(_cursorIndexOfId);
        _item.popupId = _tmpPopupId;
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.imageUrl = _tmpImageUrl;
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.createdAt = _tmpCreatedAt;
        final boolean _tmpSkippable;
        final int _tmp;
        // Any non-zero integer reads as true, matching the 1 that bind writes for true; 0 reads as
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfSkippable);
        _tmpSkippable = _tmp != 0;
        _item.skippable = _tmpSkippable;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final int _tmpShowAfter;
        _tmpShowAfter = _cursor.getInt(_cursorIndexOfShowAfter);
        _item.showAfter = _tmpShowAfter;
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _item.userType = _tmpUserType;
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        _item.contents = _tmpContents;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpLinks;
        _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
        _item.links = _tmpLinks;
        final int _tmpShowingTime;
        _tmpShowingTime = _cursor.getInt(_cursorIndexOfShowingTime);
        _item.showingTime = _tmpShowingTime;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final String _tmpVisibilityType;
        _tmpVisibilityType = _cursor.getString(_cursorIndexOfVisibilityType);
        _item.visibilityType = _tmpVisibilityType;
        final int _tmpSkipAfter;
        _tmpSkipAfter = _cursor.getInt(_cursorIndexOfSkipAfter);
        _item.skipAfter = _tmpSkipAfter;
        final boolean _tmpIsNotice;
        final int _tmp_1;
        // isNotice is decoded the same way as skippable: 1 becomes true and 0 becomes false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotice);
        _tmpIsNotice = _tmp_1 != 0;
        _item.isNotice = _tmpIsNotice;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally keeps a mapping failure from
      // leaking either.
      _cursor.close();
      _statement.release();
    }
  }
}
