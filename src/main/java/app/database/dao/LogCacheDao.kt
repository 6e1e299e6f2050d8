/*
 * Room DAO that reads every cached log row, inserts a row replacing any conflicting one, and
 * empties the whole table.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gh.zqzs.data.LogCache

@Dao
interface LogCacheDao {

    @Query("select * from LogCache")
    fun getAll(): List<LogCache>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(logCache: LogCache)

    @Query("delete from LogCache")
    fun delete()
}
