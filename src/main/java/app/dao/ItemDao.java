/*
 * Declares an empty Room DAO type that CartItemDaoImpl implements.
 */
package app.dao;

import androidx.room.Dao;

@Dao
public interface ItemDao {
}
