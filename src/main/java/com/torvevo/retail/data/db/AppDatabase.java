/*
 * Room database holding cart, notice and cart-item data, with one lazily built instance for the
 * whole process. It is opened under a fixed file name, and version-1 files are upgraded through
 * MIGRATION_1_2.
 */
package com.torvevo.retail.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.CartInfoDao;
import app.dao.ItemDao;
import app.dao.NoticeDao;

import com.torvevo.retail.app.App;

public abstract class AppDatabase extends RoomDatabase {

  public static AppDatabase INSTANCE;
  /**
   * Upgrades a version-1 file by adding the cart_has_item table. Its columns match the type,
   * nullability and key position that schema validation expects, so the upgraded file passes the
   * check.
   */
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE 'cart_has_item' (" +
          "'id' INTEGER PRIMARY KEY NOT NULL, " +
          "'user_name' TEXT, " +
          "'item_id' INTEGER NOT NULL)"
      );
    }
  };

  public abstract NoticeDao getNoticeDao();
  public abstract CartInfoDao getCartInfoDao();
  public abstract ItemDao getCartHasItemDao();

  /**
   * Depends on App.appContext, so App.onCreate must have run first. allowMainThreadQueries lets
   * the DAOs be called on the UI thread.
   */
  public static AppDatabase getDatabase() {
    if (INSTANCE == null) {
      String dbName = "torvevo_retailer_db";

      INSTANCE = Room.databaseBuilder(App.appContext, AppDatabase.class, dbName)
          .allowMainThreadQueries()
          .addMigrations(MIGRATION_1_2)
          .build();
    }
    return INSTANCE;
  }
}
