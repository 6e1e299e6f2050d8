/*
 * Defines the app's Room database, a process-wide singleton named app-db that holds download, log
 * cache, marker and score draft tables at schema version 9. getInstance builds it on the first
 * call using double-checked locking and returns the same instance after that; callers reach each
 * table through the abstract DAO members, which Room implements. Upgrades from version 8 go
 * through the migrations below. Any version without a migration path falls back to dropping and
 * recreating the tables, which loses their rows.
 */
package com.gh.zqzs.common.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gh.zqzs.App
import app.database.dao.LogCacheDao
import app.database.dao.MarkerDao
import app.database.dao.ScoreDraftDao
import app.download2.DownloadDao
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.data.LogCache
import com.gh.zqzs.data.Marker
import com.gh.zqzs.data.ScoreDraft

/**
 * exportSchema = false means Room writes no schema file for this version.
 */
@Database(entities = [DownloadEntity::class, LogCache::class, Marker::class, ScoreDraft::class], version = 9, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    /**
     * The same DownloadEntity table as read by the older download code, which the app's injected
     * graph hands out.
     */
    abstract fun apkDownloadDao(): com.gh.zqzs.common.download.DownloadDao

    abstract val gameDao: LogCacheDao

    abstract val historyDao: ScoreDraftDao

    abstract fun getCommentDao(): MarkerDao

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: AppDataBase? = null

        fun getInstance(): AppDataBase {
            // Checked once without the lock and again inside it, so two threads racing here build
            // only one database.
            if (instance == null) {
                synchronized(AppDataBase::class.java) {
                    if (instance == null) {
                        // allowMainThreadQueries lifts Room's main-thread check, so DAO calls made
                        // on the UI thread run instead of throwing.
                        instance = Room.databaseBuilder(App.getContext(), AppDataBase::class.java, "app-db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_8_9_AUTO_DOWNLOAD, MIGRATION_8_9_REBUILD_DOWNLOAD_ENTITY)
                            .build()
                    }
                }
            }
            return instance!!
        }

        /**
         * Adds isAutoDownload in place; the default 0 fills it for every existing row, which NOT
         * NULL requires.
         */
        private val MIGRATION_8_9_AUTO_DOWNLOAD = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE DownloadEntity ADD COLUMN isAutoDownload " +
                            "INTEGER  NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * Rebuilds DownloadEntity with isAutoDownload included and copies each old row with 0 in
         * that column. The SELECT names every other column, so the version-8 table must already
         * have all of them. Room checks the resulting table against the DownloadEntity entity
         * after migrating, so this column list must match it. `update` is backquoted because
         * UPDATE is an SQL keyword.
         */
        private val MIGRATION_8_9_REBUILD_DOWNLOAD_ENTITY = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // 1. 创建新表
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `DownloadEntity_12` (
                `id` TEXT NOT NULL,
                `url` TEXT NOT NULL,
                `etag` TEXT NOT NULL,
                `dirPath` TEXT NOT NULL,
                `fileName` TEXT NOT NULL,
                `displayName` TEXT NOT NULL,
                `packageName` TEXT NOT NULL,
                `downloadedBytes` INTEGER NOT NULL,
                `totalBytes` INTEGER NOT NULL,
                `progress` REAL NOT NULL,
                `status` INTEGER NOT NULL,
                `lastModifiedTime` INTEGER NOT NULL,
                `speed` REAL NOT NULL,
                `version` TEXT NOT NULL,
                `icon` TEXT NOT NULL,
                `cornerMark` TEXT NOT NULL,
                `originalIcon` TEXT NOT NULL,
                `pageName` TEXT NOT NULL,
                `update` INTEGER NOT NULL,
                `isAutoDownload` INTEGER NOT NULL,
                `meta` TEXT NOT NULL,
                PRIMARY KEY(`id`)
            )
        """
                )

                // 2. 迁移数据（旧表到新表）
                database.execSQL(
                    """
            INSERT INTO `DownloadEntity_12` (
                `id`, `url`, `etag`, `dirPath`, `fileName`, `displayName`, `packageName`,
                `downloadedBytes`, `totalBytes`, `progress`, `status`, `lastModifiedTime`,
                `speed`, `version`, `icon`, `cornerMark`, `originalIcon`, `pageName`,
                `update`, `isAutoDownload`, `meta`
            )
            SELECT 
                `id`, `url`, `etag`, `dirPath`, `fileName`, `displayName`, `packageName`,
                `downloadedBytes`, `totalBytes`, `progress`, `status`, `lastModifiedTime`,
                `speed`, `version`, `icon`, `cornerMark`, `originalIcon`, `pageName`,
                `update`, 0, `meta`
            FROM `DownloadEntity`
        """
                )

                // 3. 删除旧表
                database.execSQL("DROP TABLE `DownloadEntity`")

                // 4. 重命名新表
                database.execSQL("ALTER TABLE `DownloadEntity_12` RENAME TO `DownloadEntity`")

            }
        }
    }
}
