/*
 * Checks the app's database singleton under Robolectric as the download code uses it. It covers a
 * full `DownloadDao` round trip and deletion, `getUnfinished` selecting by status, a `LogCacheDao`
 * insert replacing an existing row with the same id, and opening a file built by hand as schema
 * version 8. Rows left by the app's own start may be present, so tests delete what they insert or
 * filter by id. The upgrade test resets the singleton reflectively before building the old file,
 * so the next `getInstance` opens that file.
 */
package com.gh.zqzs.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gh.zqzs.common.download.ApkStatus;
import com.gh.zqzs.common.download.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download2.DownloadDao;
import com.gh.zqzs.data.LogCache;

/**
 * The app's database as its download code reaches it: AppDataBase.getInstance().downloadDao()
 * stores a DownloadEntity and reads it back, every column included, and its unfinished list holds
 * only the downloads still running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppDataBaseTest {

    private static DownloadDao downloadDao() {
        // The singleton lives on the class's companion object and is reached from Java through
        // `Companion`.
        return AppDataBase.Companion.getInstance().downloadDao();
    }

    /** A download of the game `id` with every column set. */
    private static DownloadEntity download(String id, ApkStatus status) {
        HashMap<String, String> meta = new HashMap<>();
        // Stored in the meta map, this key is what `getGameId` reads back; for id g1001 it is
        // `game-g1001`, as the round trip checks.
        meta.put("download_game_id", "game-" + id);
        // Every column gets a value distinct from its default, and the two booleans differ from
        // each other, so a column lost on storage would break equality.
        return new DownloadEntity(id, "https://files.example/" + id + ".apk", "etag-" + id,
                "/downloads", id + ".apk", "Game " + id, "com.example." + id, 512L, 2048L, 0.25f,
                status, 1700000000000L, 64.5f, "1.2.0", "icon-" + id,
                "hot", "original-" + id, "detail", true, false, meta);
    }

    @Test
    public void downloadDaoStoresAnEntityAndReadsItBackWhole() {
        DownloadDao dao = downloadDao();
        DownloadEntity stored = download("g1001", ApkStatus.PAUSED);
        dao.insert(stored);

        DownloadEntity read = dao.getById("g1001");
        // Relies on DownloadEntity's equals to compare the stored and read values.
        assertEquals(stored, read);
        assertEquals("game-g1001", read.getGameId());

        // Deleting both cleans up for later tests and checks that delete removes the row.
        dao.delete(stored);
        assertNull(dao.getById("g1001"));
    }

    @Test
    public void unfinishedDownloadsAreTheOnesStillDownloading() {
        DownloadDao dao = downloadDao();
        dao.insert(download("running", ApkStatus.DOWNLOADING));
        dao.insert(download("paused", ApkStatus.PAUSED));
        dao.insert(download("installed", ApkStatus.INSTALLED));

        List<DownloadEntity> unfinished = dao.getUnfinished();
        // Only DOWNLOADING counts as unfinished; PAUSED and INSTALLED rows are excluded yet are
        // still listed by `getAll`.
        assertEquals(1, unfinished.size());
        assertEquals("running", unfinished.get(0).getId());
        assertEquals(3, dao.getAll().size());
    }

    @Test
    public void aLogCacheEntryStoredAgainUnderItsIdReplacesTheOldOne() {
        app.database.dao.LogCacheDao dao = AppDataBase.Companion.getInstance().getGameDao();
        dao.insert(new LogCache(7, "open", new ArrayList<>(List.of("page=home"))));
        // The second insert under id 7 must replace the first rather than fail or add a second
        // row.
        dao.insert(new LogCache(7, "close", new ArrayList<>(List.of("page=game"))));

        // the app's own start may have logged entries too: only the rows under id 7 count
        List<LogCache> seven = new ArrayList<>();
        for (LogCache entry : dao.getAll()) if (entry.getId() == 7) seven.add(entry);
        // Exactly one row under id 7 remains, holding the second insert's values.
        assertEquals(List.of(new LogCache(7, "close", new ArrayList<>(List.of("page=game")))), seven);
    }

    @Test
    public void anUpgradeFromVersion8KeepsTheStoredDownloads() throws Exception {
        // The app's database as version 8 left it, before DownloadEntity had isAutoDownload. The
        // open instance is dropped so the next use opens that file, as a start after an upgrade.
        java.lang.reflect.Field instance = AppDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The open instance is closed before the file is deleted, so it does not keep the old
        // database open.
        if (instance.get(null) != null) ((AppDataBase) instance.get(null)).close();
        // Clearing the field makes the next `getInstance` build a new database from the file.
        instance.set(null, null);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.deleteDatabase("app-db");
        java.io.File file = context.getDatabasePath("app-db");
        // The databases directory may not exist yet in the sandbox, and openOrCreateDatabase would
        // fail without it.
        file.getParentFile().mkdirs();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        // The same `DownloadEntity` columns as today, minus `isAutoDownload`, which the upgrade
        // must add.
        old.execSQL("CREATE TABLE `DownloadEntity` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, `cornerMark` TEXT NOT NULL, `originalIcon` TEXT NOT NULL, `pageName` TEXT NOT NULL, `update` INTEGER NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `LogCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `kv` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `Marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `ScoreDraft` (`gameId` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // The status column holds 2, which the assertions below expect to read back as PAUSED.
        old.execSQL("INSERT INTO `DownloadEntity` VALUES ('g1001', 'https://files.example/g1001.apk', 'etag-g1001', '/downloads', 'g1001', 'Game g1001', 'com.example.g1001', 512, 2048, 25.0, 2, 1700000000000, 64.5, '1.2.0', 'icon-g1001', 'hot', 'original-g1001', 'detail', 0, '{}')");
        // With version 8 recorded, opening the file runs the upgrade path instead of creating a
        // fresh schema.
        old.setVersion(8);
        old.close();

        DownloadEntity read = downloadDao().getById("g1001");
        assertEquals("Game g1001", read.getDisplayName());
        assertEquals(512L, read.getDownloadedBytes());
        assertEquals(ApkStatus.PAUSED, read.getStatus());
        // Rows from version 8 get false for the new column.
        assertEquals(false, read.isAutoDownload());
        downloadDao().delete(read);
    }
}
