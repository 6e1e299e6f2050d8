/*
 * Room DAO for score drafts. It finds or deletes a draft by gameId, and saving replaces a
 * conflicting row instead of failing. getAll lists every draft, newest time first.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gh.zqzs.data.ScoreDraft

@Dao
interface ScoreDraftDao {

    /**
     * Declared nullable, so callers have to expect a missing draft.
     */
    @Query("select * from ScoreDraft where gameId = :gameId")
    fun findDraft(gameId: String): ScoreDraft?

    @Query("delete from ScoreDraft where gameId = :gameId")
    fun delete(gameId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(scoreDraft: ScoreDraft)

    @Query("select * from ScoreDraft order by time DESC")
    fun getAll(): List<ScoreDraft>
}
