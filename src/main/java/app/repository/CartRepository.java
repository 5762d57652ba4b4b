/*
 * Gives app code a lazily created shared instance for reaching cart data stored in AppDatabase.
 * getCartToken delegates to the cart info DAO. clearCart and updateItemCount drive that DAO's
 * shared statements directly: acquire, bind, execute inside a transaction, then release. Each cart
 * method casts the DAO returned by the database to CartInfoDaoImpl to reach those statements.
 */
package app.repository;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvevo.retail.data.db.AppDatabase;

import app.dao.CartInfoDaoImpl;
import app.util.UserTypeStore;

public class CartRepository {
    public static CartRepository instance;
    public final AppDatabase database;

    public CartRepository(AppDatabase database) {
        this.database = database;
    }
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static CartRepository getInstance() {
        if (instance == null) {
            synchronized (CartRepository.class) {
                if (instance == null) {
                    instance = new CartRepository(AppDatabase.getDatabase());
                }
            }
        }
        return instance;
    }
    /**
     * Returns null when the user has no cart_info row or the token column is NULL.
     */
    public String getCartToken(String userName) {
        return ((CartInfoDaoImpl) database.getCartInfoDao()).getCartToken(userName);
    }
    /**
     * Targets UserTypeStore.userName as it is at call time. A null name is bound as NULL, and
     * since NULL = NULL is not true in SQL, nothing is then deleted.
     */
    public void clearCart() {
        CartInfoDaoImpl dao = (CartInfoDaoImpl) database.getCartInfoDao();
        String userName = UserTypeStore.userName;
        dao.database.assertNotSuspendingTransaction();
        // The statement comes from the DAO's shared pool and has to be handed back with release,
        // which the finally block does.
        SupportSQLiteStatement statement = dao.deleteByUserAdapter.acquire();
        if (userName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userName);
        }
        // Deletes the current user's cart row inside a transaction
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Release runs after endTransaction, so the statement returns to the pool even when
            // the delete throws.
            dao.deleteByUserAdapter.release(statement);
        }
    }
    /**
     * Sets item_count to count on every cart_info row, not only the current user's, because the
     * shared statement has no WHERE clause; count 3 with two users' rows makes both rows 3.
     */
    public void updateItemCount(int count) {
        CartInfoDaoImpl dao = (CartInfoDaoImpl) database.getCartInfoDao();
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.updateCountAdapter.acquire();
        statement.bindLong(1, count);
        // Updates the item count inside a transaction
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // The statement is released after the transaction ends, whether the update succeeded
            // or threw.
            dao.updateCountAdapter.release(statement);
        }
    }
}
