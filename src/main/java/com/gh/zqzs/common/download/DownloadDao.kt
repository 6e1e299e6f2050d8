/*
 * Room queries and writes for stored downloads.
 */
package com.gh.zqzs.common.download

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DownloadDao {
    @Query("select * from DownloadEntity")
    fun getAll(): List<DownloadEntity>

    /**
     * Status 1 is the code that ApkStatusConverter gives DOWNLOADING.
     */
    @Query("select * from DownloadEntity where status == 1")
    fun getDownloading(): List<DownloadEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from DownloadEntity where id = :id")
    fun getById(id: String): DownloadEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DownloadEntity)

    /**
     * Update changes only a row whose primary key already exists.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: DownloadEntity)

    @Delete
    fun delete(entity: DownloadEntity)
}
