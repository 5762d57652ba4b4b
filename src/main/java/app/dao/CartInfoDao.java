/*
 * Declares an empty Room DAO type that CartInfoDaoImpl implements.
 */
package app.dao;

import androidx.room.Dao;

@Dao
public interface CartInfoDao {

}
