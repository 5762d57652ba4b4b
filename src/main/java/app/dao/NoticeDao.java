/*
 * Declares an empty Room DAO type that NoticeDaoImpl implements.
 */
package app.dao;

import androidx.room.Dao;

@Dao
public interface NoticeDao {

}
