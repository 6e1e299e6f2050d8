/*
 * Room DAO for Marker rows looked up by gameId. Its companion also acts as a repository: it
 * implements the same interface by forwarding each call to the DAO from
 * AppDataBase.getCommentDao(), and adds guards for empty ids.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.data.Marker

@Dao
interface MarkerDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(marker: Marker)

    @Query("select * from Marker where gameId = :gameId")
    fun findByGameId(gameId: String): Marker?

    @Query("select * from Marker")
    fun getAll(): List<Marker>


    companion object MarkerRepository : MarkerDao {

        private val dao = AppDataBase.getInstance().getCommentDao()

        // An empty id returns false without querying the database.
        fun hasMarker(gameId: String): Boolean {
            if (gameId.isEmpty()) return false
            return findByGameId(gameId) != null
        }

        // An empty id is ignored. Otherwise a new Marker is saved only when no row for the id
        // exists, so an existing row is left untouched.
        fun addMarkerIfAbsent(gameId: String) {
            if (gameId.isEmpty()) return
            if (findByGameId(gameId) == null) save(Marker(gameId = gameId))
        }

        override fun save(marker: Marker) {
            dao.save(marker)
        }

        override fun findByGameId(gameId: String): Marker? {
            return dao.findByGameId(gameId)
        }

        override fun getAll(): List<Marker> {
            return dao.getAll()
        }

    }
}
