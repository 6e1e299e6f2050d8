package com.gh.zqzs.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The app's database as its download code reaches it: AppDataBase.getInstance().downloadDao()
 * stores a DownloadEntity and reads it back, every column included, and its unfinished list holds
 * only the downloads still running. The classes are reached by name, as the app builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, instrumentedPackages = "com.gh.zqzs.App")
public class AppDataBaseTest {

    private static final String ENTITY = "com.gh.zqzs.common.download.DownloadEntity";

    private static Object downloadDao() throws Exception {
        Class<?> database = Class.forName("com.gh.zqzs.common.database.AppDataBase");
        Object companion = database.getField("Companion").get(null);
        Object instance = companion.getClass().getMethod("getInstance").invoke(companion);
        return database.getMethod("downloadDao").invoke(instance);
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** A download of the game `id` with every column set, in the entity's constructor order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object download(String id, String status) throws Exception {
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : Class.forName(ENTITY).getConstructors()) {
            if (candidate.getParameterCount() == 21) {
                constructor = candidate;
            }
        }
        Class<? extends Enum> statusType = (Class<? extends Enum>) constructor.getParameterTypes()[10];
        HashMap<String, String> meta = new HashMap<>();
        meta.put("download_game_id", "game-" + id);
        return constructor.newInstance(id, "https://files.example/" + id + ".apk", "etag-" + id,
                "/downloads", id + ".apk", "Game " + id, "com.example." + id, 512L, 2048L, 0.25f,
                Enum.valueOf(statusType, status), 1700000000000L, 64.5f, "1.2.0", "icon-" + id,
                "hot", "original-" + id, "detail", true, false, meta);
    }

    @Test
    public void downloadDaoStoresAnEntityAndReadsItBackWhole() throws Exception {
        Object dao = downloadDao();
        Object stored = download("g1001", "PAUSED");
        call(dao, "insert", stored);

        Object read = call(dao, "getById", "g1001");
        assertEquals(stored, read);
        assertEquals("game-g1001", call(read, "getGameId"));

        call(dao, "delete", stored);
        assertNull(call(dao, "getById", "g1001"));
    }

    @Test
    public void unfinishedDownloadsAreTheOnesStillDownloading() throws Exception {
        Object dao = downloadDao();
        call(dao, "insert", download("running", "DOWNLOADING"));
        call(dao, "insert", download("paused", "PAUSED"));
        call(dao, "insert", download("installed", "INSTALLED"));

        List<?> unfinished = (List<?>) call(dao, "getUnfinished");
        assertEquals(1, unfinished.size());
        assertEquals("running", call(unfinished.get(0), "getId"));
        assertEquals(3, ((List<?>) call(dao, "getAll")).size());
    }
}
