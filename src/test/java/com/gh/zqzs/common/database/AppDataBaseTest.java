package com.gh.zqzs.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gh.zqzs.common.download.ApkStatus;
import com.gh.zqzs.common.download.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

import app.download2.DownloadDao;

/**
 * The app's database as its download code reaches it: AppDataBase.getInstance().downloadDao()
 * stores a DownloadEntity and reads it back, every column included, and its unfinished list holds
 * only the downloads still running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppDataBaseTest {

    private static DownloadDao downloadDao() {
        return AppDataBase.Companion.getInstance().downloadDao();
    }

    /** A download of the game `id` with every column set. */
    private static DownloadEntity download(String id, ApkStatus status) {
        HashMap<String, String> meta = new HashMap<>();
        meta.put("download_game_id", "game-" + id);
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
        assertEquals(stored, read);
        assertEquals("game-g1001", read.getGameId());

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
        assertEquals(1, unfinished.size());
        assertEquals("running", unfinished.get(0).getId());
        assertEquals(3, dao.getAll().size());
    }
}
