/*
 * Gives the download code one interface for saving, reading, updating and deleting download
 * entities, both as one-off lists and as a Flow of the whole list. Because its companion
 * implements the same interface, callers can write DownloadDao.getAll() without holding an
 * instance.
 */
package app.download2

import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.common.download.DownloadEntity
import kotlinx.coroutines.flow.Flow

interface DownloadDao {

    // The companion forwards every call to the database's own DownloadDao
    companion object : DownloadDao {

        /**
         * Fetched once from the database singleton, when the companion is first touched. Every
         * override below goes through this one instance.
         */
        private val dao = AppDataBase.getInstance().downloadDao()

        override fun insert(entity: DownloadEntity) {
            dao.insert(entity)
        }

        override fun getAll(): List<DownloadEntity> {
            return dao.getAll()
        }

        override fun getUnfinished(): List<DownloadEntity> {
            return dao.getUnfinished()
        }

        override fun getById(id: String): DownloadEntity {
            return dao.getById(id)
        }

        override fun update(entity: DownloadEntity) {
            dao.update(entity)
        }

        override fun delete(entity: DownloadEntity) {
            dao.delete(entity)
        }

        override fun getAllLive(): Flow<List<DownloadEntity>> {
            return dao.getAllLive()
        }
    }

    fun insert(entity: DownloadEntity)

    fun getAll(): List<DownloadEntity>

    fun getUnfinished(): List<DownloadEntity>

    fun getById(id: String): DownloadEntity

    fun update(entity: DownloadEntity)

    fun delete(entity: DownloadEntity)

    fun getAllLive(): Flow<List<DownloadEntity>>

}
