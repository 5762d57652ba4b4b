/*
 * Implements AppDatabase on top of Room. It builds the open helper that creates, validates and
 * migrates the version-2 schema of the cart_info, notices and cart_has_item tables. It also
 * registers those tables for change tracking and hands out one lazily created DAO of each kind. On
 * open, Room uses the delegate below: it creates the tables in a new file, runs migrations and the
 * trigger cleanup on an older one, and checks the stored tables against the expected layout before
 * any DAO touches them.
 */
package com.torvevo.retail.data.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CartInfoDao;
import app.dao.CartInfoDaoImpl;
import app.dao.CartItemDaoImpl;
import app.dao.ItemDao;
import app.dao.NoticeDao;
import app.dao.NoticeDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO set inside the synchronized block in its getter is seen fully built by
   * threads that read it without the lock.
   */
  public volatile NoticeDao noticeDao;

  public volatile CartInfoDao cartInfoDao;

  public volatile ItemDao cartHasItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version, the same one MIGRATION_1_2 upgrades to.
    // RoomOpenHelper compares the first hash string with the one kept in room_master_table to
    // decide whether the stored schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created. IF NOT EXISTS keeps a repeated run from
        // failing on tables that are already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_info` (`cart_token` TEXT NOT NULL, `user_name` TEXT, `item_count` INTEGER NOT NULL, PRIMARY KEY(`cart_token`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notices` (`id` INTEGER NOT NULL, `image` TEXT, `createdAt` TEXT, `skippable` INTEGER NOT NULL, `title` TEXT, `showAfter` INTEGER NOT NULL, `userType` TEXT, `updatedAt` TEXT, `contents` TEXT, `name` TEXT, `links` TEXT, `showingTime` INTEGER NOT NULL, `status` TEXT, `visibilityType` TEXT, `skipAfter` INTEGER NOT NULL, `isNotice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_has_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `item_id` INTEGER NOT NULL)");
        // The single row with id 42 records the schema identity hash, which later opens read back
        // and compare.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bfdbf3f206b3fe09084c19f35c1a359')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table, then tells each registered callback about the destructive migration
        // after the tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `cart_info`");
        _db.execSQL("DROP TABLE IF EXISTS `notices`");
        _db.execSQL("DROP TABLE IF EXISTS `cart_has_item`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before the callbacks run,
        // so queries made from onOpen callbacks already work and are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop the FTS content sync triggers before migrating
        final List<String> _existingTriggers = new ArrayList<String>();
        // Trigger names are collected into a list, and the cursor is closed before any DROP runs;
        // only triggers with the room_fts_content_sync_ prefix are removed.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _existingTriggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _triggerName : _existingTriggers) {
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected layout with what the file holds, in the order cart_info,
      // notices, cart_has_item, and returns at the first mismatch with both layouts in the
      // message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCartInfo = new HashMap<String, TableInfo.Column>(3);
        // The arguments after the type give NOT NULL and the primary-key position: true and 1 here
        // make cart_token a required column and the first part of the key, while 0 marks a column
        // outside the key.
        _columnsCartInfo.put("cart_token", new TableInfo.Column("cart_token", "TEXT", true, 1, null, 1));
        _columnsCartInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsCartInfo.put("item_count", new TableInfo.Column("item_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartInfo = new TableInfo("cart_info", _columnsCartInfo, _foreignKeysCartInfo, _indicesCartInfo);
        final TableInfo _existingCartInfo = TableInfo.read(_db, "cart_info");
        if (! _infoCartInfo.equals(_existingCartInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_info(com.torvevo.retail.data.db.entity.CartInfo).\n"
                  + " Expected:\n" + _infoCartInfo + "\n"
                  + " Found:\n" + _existingCartInfo);
        }
        // Sixteen columns are expected; any extra, missing or retyped column in the stored notices
        // table fails the check.
        final HashMap<String, TableInfo.Column> _columnsNotices = new HashMap<String, TableInfo.Column>(16);
        _columnsNotices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotices.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsNotices.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsNotices.put("skippable", new TableInfo.Column("skippable", "INTEGER", true, 0, null, 1));
        _columnsNotices.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotices.put("showAfter", new TableInfo.Column("showAfter", "INTEGER", true, 0, null, 1));
        _columnsNotices.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
        _columnsNotices.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsNotices.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, 1));
        _columnsNotices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNotices.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, 1));
        _columnsNotices.put("showingTime", new TableInfo.Column("showingTime", "INTEGER", true, 0, null, 1));
        _columnsNotices.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsNotices.put("visibilityType", new TableInfo.Column("visibilityType", "TEXT", false, 0, null, 1));
        _columnsNotices.put("skipAfter", new TableInfo.Column("skipAfter", "INTEGER", true, 0, null, 1));
        _columnsNotices.put("isNotice", new TableInfo.Column("isNotice", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotices = new TableInfo("notices", _columnsNotices, _foreignKeysNotices, _indicesNotices);
        final TableInfo _existingNotices = TableInfo.read(_db, "notices");
        if (! _infoNotices.equals(_existingNotices)) {
          return new RoomOpenHelper.ValidationResult(false, "notices(com.torvevo.retail.data.db.entity.Popup).\n"
                  + " Expected:\n" + _infoNotices + "\n"
                  + " Found:\n" + _existingNotices);
        }
        // AUTOINCREMENT is not part of this comparison, so a table created by the migration
        // without it still matches.
        final HashMap<String, TableInfo.Column> _columnsCartHasItem = new HashMap<String, TableInfo.Column>(3);
        _columnsCartHasItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCartHasItem.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsCartHasItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartHasItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartHasItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartHasItem = new TableInfo("cart_has_item", _columnsCartHasItem, _foreignKeysCartHasItem, _indicesCartHasItem);
        final TableInfo _existingCartHasItem = TableInfo.read(_db, "cart_has_item");
        if (! _infoCartHasItem.equals(_existingCartHasItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_has_item(com.torvevo.retail.data.db.entity.CartHasItem).\n"
                  + " Expected:\n" + _infoCartHasItem + "\n"
                  + " Found:\n" + _existingCartHasItem);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bfdbf3f206b3fe09084c19f35c1a359", "1a9a54e6ba4f7b71af65a72c32760ed6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses a main-thread call unless the builder allowed main-thread queries, which
    // AppDatabase.getDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart_info`");
      _db.execSQL("DELETE FROM `notices`");
      _db.execSQL("DELETE FROM `cart_has_item`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended first, then the WAL file is checkpointed. VACUUM runs only
      // outside any enclosing transaction, because SQLite refuses VACUUM inside one; if the caller
      // still holds an outer transaction, the vacuum is skipped.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No views or shadow tables are mapped, so only these three table names are watched for
    // changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cart_info","notices","cart_has_item");
  }

  @Override
  public NoticeDao getNoticeDao() {
    // Double-checked locking: the first read skips the lock once a DAO exists, and the second read
    // under the lock makes sure only one NoticeDaoImpl is ever built, even when two threads race
    // here.
    if (noticeDao != null) {
      return noticeDao;
    } else {
      synchronized(this) {
        if(noticeDao == null) {
          noticeDao = new NoticeDaoImpl(this);
        }
        return noticeDao;
      }
    }
  }

  @Override
  public CartInfoDao getCartInfoDao() {
    // Same pattern as getNoticeDao, applied to the cart info DAO.
    if (cartInfoDao != null) {
      return cartInfoDao;
    } else {
      synchronized(this) {
        if(cartInfoDao == null) {
          cartInfoDao = new CartInfoDaoImpl(this);
        }
        return cartInfoDao;
      }
    }
  }

  @Override
  public ItemDao getCartHasItemDao() {
    // Same pattern again; the ItemDao handed out here is a CartItemDaoImpl bound to this database.
    if (cartHasItemDao != null) {
      return cartHasItemDao;
    } else {
      synchronized(this) {
        if(cartHasItemDao == null) {
          cartHasItemDao = new CartItemDaoImpl(this);
        }
        return cartHasItemDao;
      }
    }
  }
}
