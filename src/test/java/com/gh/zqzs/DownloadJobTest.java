/*
 * Exercises the app's download manager end to end under Robolectric. A manager call queues a start
 * of the download service, runService creates and drives that service by hand, and each outcome is
 * read from the manager's stored entity through reflective calls. Packages come from a fixed link,
 * or from a local HttpServer started in setUp that serves the same APK bytes with Range support
 * and adjustable delays. Tests set those delays before starting a download, so a pause can land in
 * the middle of the transfer or while the link is first checked. Screen tests open the topic,
 * detail and downloads screens and read their button labels, tabs and progress bars.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import apiserver.ApiServerRule;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloading a game: the download the app asks for runs in its download service (started here as
 * the system starts it) on the small APK the API stand-in serves, is stored with its status, and
 * when done is offered for install, launched once installed and listed on the downloads screen; a
 * download can be paused and resumed, also while its link is checked (served slowly here, from a
 * server of the test's own); a link that answers 404 ends the download with a message; an H5 game's
 * detail plays it full screen on its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class DownloadJobTest {

    /**
     * Both classes are loaded by name and reached only through Calls, so renaming them in the app
     * breaks these tests at run time rather than at compile time.
     */
    private static final String MANAGER = "app.download3.DownloadManager2";
    private static final String SERVICE = "com.gh.zqzs.common.download.FileDownloadService";

    /** The link of the stand-in's package, on the app's file host. */
    private static final String PACKAGE = "https://app-static.example/packages/smallgame.apk";

    /**
     * The game and topic records the screens show, and the H5 page, come from this rule's server.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * A server on a free loopback port, created in setUp and stopped in tearDown; it serves only
     * /files/smallgame.apk.
     */
    private HttpServer server;
    /**
     * Bytes of the test data file; both the server and the content assertions use this same array.
     */
    private byte[] apk;
    /**
     * Sleep between 8,000-byte chunks; it is volatile because the server's pool threads read it
     * while the test thread changes it.
     */
    private volatile int chunkDelayMs;
    /**
     * A one-shot delay for the next request that has no Range header; that request resets it to
     * zero.
     */
    private volatile int probeDelayMs;
    /**
     * Created from the first command runService finds and reused for every later command in the
     * same test.
     */
    private ServiceController<? extends Service> service;
    /**
     * Increases with each startCommand, so the first command gets 1.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        // a fresh process has no download service bound (the manager is an object that outlives a test)
        Calls.call(manager(), "detachService");
        // Read before the server starts, so the handler never sees a null array.
        apk = Files.readAllBytes(Paths.get("stubs/apiserver/data/smallgame.apk"));
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/smallgame.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only bytes=start-end or bytes=start- counts as partial; any other Range value gets
            // the whole file with status 200, but without the probe delay.
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            int start = 0;
            int end = apk.length - 1;
            boolean partial = m != null && m.matches();
            if (partial) {
                start = Integer.parseInt(m.group(1));
                // An open end keeps the last byte, and a larger end is clamped; for example,
                // bytes=8000-99999999 on a 20,000-byte file ends at 19,999.
                if (!m.group(2).isEmpty()) end = Math.min(end, Integer.parseInt(m.group(2)));
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + apk.length);
            }
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            // Only a request without Range, the link check, is delayed; ranged transfers never
            // wait here.
            int delay = range == null ? probeDelayMs : 0;
            // Cleared at once, so later probes answer without delay.
            probeDelayMs = 0;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ignored) {
                // the server is stopped
            }
            // Inclusive length: bytes=8000- on a 20,000-byte file gives 19,999 - 8,000 + 1 =
            // 12,000 bytes.
            int length = end - start + 1;
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // For HEAD, -1 means no body, while the status stays 206 or 200 as it would for a GET.
            exchange.sendResponseHeaders(partial ? 206 : 200, head ? -1 : length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    // Writes and flushes 8,000-byte slices, so chunkDelayMs spreads the transfer
                    // out and progress can be seen between slices; the last slice takes whatever
                    // is left.
                    for (int offset = 0; offset < length; offset += 8_000) {
                        out.write(apk, start + offset, Math.min(8_000, length - offset));
                        out.flush();
                        if (chunkDelayMs > 0) Thread.sleep(chunkDelayMs);
                    }
                } catch (Exception ignored) {
                    // the app stopped reading (a pause)
                }
            }
            // Closed in every case, including after a write fails because the reader stopped.
            exchange.close();
        });
        // A cached pool keeps a slow or stalled response from blocking the next request, such as
        // the ranged request after a resume.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once instead of waiting for exchanges that are still
        // open.
        server.stop(0);
    }

    /**
     * Loopback URL using the port the system assigned in setUp.
     */
    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Builds the app's game model from JSON with an APK named com.example.smallgame, so the
     * package checks can compare names; id and url are inserted without escaping, so they must not
     * contain quotes.
     */
    private static Object game(String id, String url) throws Exception {
        String json = "{\"_id\":\"" + id + "\",\"name\":\"小游戏\",\"version\":\"1.2.0\",\"icon\":\"\","
                + "\"apk\":{\"_id\":\"apk" + id + "\",\"package\":\"com.example.smallgame\",\"name\":\"小游戏\","
                + "\"version\":\"1.2.0\",\"url\":\"" + url + "\",\"game_id\":\"" + id + "\",\"size\":\"0.1M\"}}";
        // The model class is loaded by name, and Gson fills its fields from the JSON keys.
        return new Gson().fromJson(json, Class.forName("app.model2.Game"));
    }

    /**
     * The manager is a Kotlin object reached through INSTANCE, so its state lasts across tests;
     * this is why setUp detaches its service first.
     */
    private static Object manager() throws Exception {
        return Calls.object(MANAGER);
    }

    /** Runs the commands the app sent to its download service, as the system would. */
    @SuppressWarnings("unchecked")
    private void runService() throws Exception {
        Intent command;
        // Drains every service start the app made since the last call; a null means none are left.
        while ((command = shadowOf(Screens.app()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(SERVICE), command).create();
            }
            // Each command is delivered with a new start id, as the system does for repeated
            // starts.
            service.withIntent(command).startCommand(0, ++startId);
        }
    }

    /**
     * Looks the download up by game id in the manager's DAO; null means nothing is stored.
     */
    private static Object stored(String id) throws Exception {
        return Calls.call(Calls.call(manager(), "getDao"), "getById", id);
    }

    private static String status(String id) throws Exception {
        Object entity = stored(id);
        // The status is compared by its string form, such as DOWNLOADING, PAUSED or DOWNLOADED.
        return entity == null ? null : Calls.call(entity, "getStatus").toString();
    }

    private static float progress(String id) throws Exception {
        Object entity = stored(id);
        // Progress is on a 0 to 100 scale and reads as 0 when no entity exists, so callers can
        // loop until it goes above zero.
        return entity == null ? 0f : (Float) Calls.call(entity, "getProgress");
    }

    private void waitFor(String id, String wanted) throws Exception {
        // Up to 150 settle rounds give the background download time to reach the wanted status; if
        // it never does, the assertion reports the last status seen.
        for (int i = 0; i < 150 && !wanted.equals(status(id)); i++) {
            Screens.settle();
        }
        assertEquals(wanted, status(id));
    }

    private static File apkFile(Object entity) throws Exception {
        // The directory string is joined directly to the file name plus .apk, so the directory
        // value must already end with a separator.
        return new File(Calls.call(entity, "getDirPath") + "" + Calls.call(entity, "getFileName") + ".apk");
    }

    /**
     * Collects started activity intents until none are left, emptying the queue for later checks.
     */
    private static List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = Screens.nextStarted()) != null) {
            started.add(intent);
        }
        return started;
    }

    @Test
    public void aGameDownloadsToTheEndIsOfferedForInstallAndListedOnTheDownloadsScreen() throws Exception {
        // Starts the download with the page track of the detail's download button.
        Calls.call(manager(), "downloadGame", game("g1", PACKAGE), Calls.pageTrack("游戏详情-下载按钮"));
        runService();
        waitFor("g1", "DOWNLOADED");

        Object entity = stored("g1");
        File file = apkFile(entity);
        // The saved file must match the served bytes exactly, which rules out a missing or
        // duplicated chunk.
        assertArrayEquals("the whole package is saved", apk, Files.readAllBytes(file.toPath()));
        // Parsing the file as a package archive proves the saved bytes form a valid APK; null
        // would mean a broken file.
        PackageInfo info = Screens.app().getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
        assertNotNull("the saved file is the package served", info);
        assertEquals("com.example.smallgame", info.packageName);

        // The last started intent with the APK MIME type is taken as the install request.
        Intent installer = null;
        for (Intent started : startedActivities()) {
            if ("application/vnd.android.package-archive".equals(started.getType())) installer = started;
        }
        assertNotNull("the installer is asked to install it", installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());

        // The navigator only starts an intent; the screen is launched from that intent on the next
        // line.
        Calls.call(Calls.navigator(), "openDownloadPage", Screens.app(), 0, Calls.pageTrack("测试"));
        Activity screen = Screens.launch(Screens.waitForNextStarted());
        View root = screen.getWindow().getDecorView();
        // The list is found by its resource name in the decor view.
        RecyclerView list = (RecyclerView) Screens.find(root, "recyclerview");
        assertNotNull(list);
        assertEquals("the downloads screen lists the game", 1, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("小游戏"));
    }

    @Test
    public void aPausedDownloadStaysPausedAndGoesOnToTheEndWhenResumed() throws Exception {
        // pausePartWay returns the stored progress at the moment of the pause, which must lie
        // strictly between 0 and 100.
        float stoppedAt = pausePartWay("g2");
        assertTrue("stopped part way: " + stoppedAt, stoppedAt > 0f && stoppedAt < 100f);
        Screens.settle();
        assertEquals("PAUSED", status("g2"));

        // Removing the chunk delay lets the resumed transfer finish quickly.
        chunkDelayMs = 0;
        Calls.call(manager(), "resume", "g2");
        runService();
        waitFor("g2", "DOWNLOADED");
        assertArrayEquals(apk, Files.readAllBytes(apkFile(stored("g2")).toPath()));

        // paused and resumed while its link is checked (the first check answers late): it ends too
        probeDelayMs = 400;
        // The 400 ms probe delay holds back the first link check, so the pause and resume below
        // both arrive while it is pending; chunks stay slow at 60 ms.
        chunkDelayMs = 60;
        Calls.call(manager(), "downloadGame", game("g6", url("/files/smallgame.apk")), Calls.pageTrack("测试"));
        runService();
        // runService after each manager call delivers any command that call sent, before the next
        // call is made.
        Calls.call(manager(), "pause", "g6");
        runService();
        Calls.call(manager(), "resume", "g6");
        runService();
        waitFor("g6", "DOWNLOADED");
    }

    @Test
    public void aLinkThatAnswersNotFoundEndsTheDownloadWithAMessage() throws Exception {
        // The link under missing/ is expected to answer 404, which must end the download with the
        // message below.
        Calls.call(manager(), "downloadGame", game("g3", "https://app-static.example/packages/missing/smallgame.apk"), Calls.pageTrack("测试"));
        runService();
        // Polls for the toast for up to 100 settle rounds, because the failure is reported from
        // the download's own background work.
        for (int i = 0; i < 100 && !"安装包失效，请向客服反馈".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle();
        }
        assertEquals("安装包失效，请向客服反馈", ShadowToast.getTextOfLatestToast());
        // The entity can still exist after the toast, so its removal is polled separately for up
        // to 50 rounds.
        for (int i = 0; i < 50 && stored("g3") != null; i++) {
            Screens.settle();
        }
        assertNull("the failed download is dropped", stored("g3"));
    }

    @Test
    public void aGameWithoutPackageOrLinkIsNotDownloadedAndSaysWhy() throws Exception {
        // A game with no apk object is refused with its own message.
        Object noApk = new Gson().fromJson("{\"_id\":\"g4\",\"name\":\"小游戏\"}", Class.forName("app.model2.Game"));
        Calls.call(manager(), "downloadGame", noApk, Calls.pageTrack("测试"));
        Screens.settle();
        assertEquals("安装包为空，无法下载", ShadowToast.getTextOfLatestToast());

        // An apk whose url is empty gives a second message; the checks below confirm that no
        // service start was queued and nothing was stored.
        Calls.call(manager(), "downloadGame", game("g5", ""), Calls.pageTrack("测试"));
        Screens.settle();
        assertEquals("下载链接为空，无法下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Screens.app()).getNextStartedService());
        assertNull(stored("g5"));
    }

    /**
     * Collects the visible views whose class is named ProgressView, in tree order; hidden ones are
     * skipped.
     */
    private static List<View> downloadButtons(Activity screen) {
        List<View> buttons = new ArrayList<>();
        for (View v : GameDetailJobsTest.all(screen.getWindow().getDecorView())) {
            if (v.isShown() && v.getClass().getSimpleName().equals("ProgressView")) buttons.add(v);
        }
        return buttons;
    }

    @Test
    public void aListCardsDownloadButtonSaysDownloadStartsItAndThenOffersTheInstall() throws Exception {
        // Robolectric's file system reports no free space unless told of some
        ShadowStatFs.registerStats(new File(Screens.app().getFilesDir(), "zAssistance"), 100_000, 100_000, 100_000);
        // on Wi-Fi (on mobile data a setting an earlier test may have left on asks first)
        ConnectivityManager connectivity = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network, so a click starts the download without first
        // asking about mobile data.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Topic tp2 on the rule's server supplies the cards.
        Activity topic = Screens.launch(GameDetailJobsTest.route("intent_topic_container", GameDetailJobsTest.args("topic_id", "tp2")));
        List<View> buttons = downloadButtons(topic);
        assertTrue("the cards show download buttons", !buttons.isEmpty());
        // Every visible button must read 下载 before any download starts.
        for (View button : buttons) assertEquals("下载", Calls.call(button, "textValue"));

        View first = buttons.get(0);
        // The button's tag under the app_name resource id holds the card's game, and its id is
        // what the wait below follows.
        String id = (String) Calls.call(first.getTag(first.getResources().getIdentifier("app_name", "string", Screens.app().getPackageName())), "getId");
        first.performClick();
        runService();
        // Waits on the id taken from the card, so the label checks refer to this same download.
        waitFor(id, "DOWNLOADED");
        Screens.settle();
        assertEquals("安装", Calls.call(first, "textValue"));

        // the installer installs the package served; back in the app, the card launches the game
        PackageManager packages = Screens.app().getPackageManager();
        // The archive info of the saved file is what gets installed, so the installed package is
        // the one that was served.
        PackageInfo served = packages.getPackageArchiveInfo(apkFile(stored(id)).getPath(), 0);
        shadowOf(packages).installPackage(served);
        // Registers a MAIN/LAUNCHER activity for the package, so a launch intent can be resolved
        // for it.
        ComponentName main = new ComponentName(served.packageName, served.packageName + ".Main");
        shadowOf(packages).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packages).addIntentFilterForActivity(main, launcher);
        // Posts the installed-changed event on the app's RxBus, the signal for the card to read
        // the installed state again.
        Calls.call(Calls.object("com.gh.zqzs.common.rxbus.RxBus"), "post", Calls.object("com.gh.zqzs.common.rxbus.BusEvent$InstalledChangedEvent"));
        Screens.settle();
        assertEquals("启动", Calls.call(first, "textValue"));
    }

    @Test
    public void anH5GamesDetailPlaysItFullScreenOnThePageTheStandInServes() throws Exception {
        // g1014 is an H5 game on the server, so its button reads 马上玩 instead of 下载.
        Activity detail = Screens.launch(GameDetailJobsTest.route("intent_game_detail", GameDetailJobsTest.args("game_id", "g1014")));
        View play = downloadButtons(detail).get(0);
        assertEquals("马上玩", Calls.call(play, "textValue"));
        play.performClick();
        Activity game = Screens.launch(Screens.waitForNextStarted());
        // The page URL comes from the WebView's shadow and is then fetched directly to check what
        // the server returns.
        String page = shadowOf((WebView) Screens.find(game.getWindow().getDecorView(), "webview")).getLastLoadedUrl();
        assertEquals(api.server().baseUrl() + "/h5/g1014", page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>星光消除</h1>"));
        }
    }

    @Test
    public void anUpdateOfAnInstalledGameShowsTheDotOnTheInstalledTab() throws Exception {
        // Marks g1001 as having an update, then installs com.example.smallgame at version 1.0.0.
        api.server().game("g1001").addProperty("update_status", "on");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.smallgame";
        installed.versionName = "1.0.0";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(Screens.app().getPackageManager()).installPackage(installed);
        // Allows the app to read the installed list and clears its cache, so the newly installed
        // package is seen.
        Calls.call(Calls.object("app.prefs.DownloadSettings"), "setAllowGetInstalledList", true);
        Calls.call(Calls.object("com.gh.zqzs.common.util.InstalledAppUtils"), "clearCache");

        Calls.call(Calls.navigator(), "openDownloadPage", Screens.app(), 0, Calls.pageTrack("测试"));
        View root = Screens.launch(Screens.waitForNextStarted()).getWindow().getDecorView();
        Screens.settle();
        TabLayout tabs = null;
        for (View v : GameDetailJobsTest.all(root)) {
            if (v instanceof TabLayout) tabs = (TabLayout) v;
        }
        // The tab at index 1 must have its own custom view, which holds the dot.
        View installedTab = tabs.getTabAt(1).getCustomView();
        assertNotNull("the installed tab has its own view, with a dot", installedTab);
        assertTrue("the dot shows", Screens.find(installedTab, "tv_red_dot").isShown());
    }

    @Test
    public void aPausedDownloadsRowOnTheDownloadsScreenShowsHowFarItGot() throws Exception {
        // Pauses a slowed download of g8 part way and keeps the progress it had reached.
        float stoppedAt = pausePartWay("g8");

        Calls.call(Calls.navigator(), "openDownloadPage", Screens.app(), 0, Calls.pageTrack("测试"));
        View root = Screens.launch(Screens.waitForNextStarted()).getWindow().getDecorView();
        Screens.settle();
        RecyclerView list = (RecyclerView) Screens.find(root, "recyclerview");
        int row = 0;
        // Finds g8's adapter position by id, so other stored rows do not shift the check; a
        // missing id ends in an index error.
        List<?> rows = (List<?>) Calls.call(list.getAdapter(), "getEntities");
        while (!"g8".equals(Calls.call(rows.get(row), "getId"))) row++;
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        android.widget.ProgressBar bar = (android.widget.ProgressBar) Screens.find(item, "btn_status");
        // The bar holds the percentage times 10, truncated; for example, 37.46 gives 374.
        assertEquals("the bar shows the part downloaded", (int) (stoppedAt * 10), bar.getProgress());
    }

    // Starts a download of the small game under this id, slowed down, and pauses it part way.
    private float pausePartWay(String id) throws Exception {
        // 60 ms between 8,000-byte chunks slows the transfer enough for the pause to land before
        // the end.
        chunkDelayMs = 60;
        Calls.call(manager(), "downloadGame", game(id, url("/files/smallgame.apk")), Calls.pageTrack("测试"));
        runService();
        waitFor(id, "DOWNLOADING");
        // Waits until some progress is recorded, so the pause cannot hit a download that is still
        // at zero.
        for (int i = 0; i < 100 && progress(id) <= 0f; i++) {
            Screens.settle();
        }
        // The pause and any service command it sends are run, and then the status must settle to
        // PAUSED.
        Calls.call(manager(), "pause", id);
        runService();
        waitFor(id, "PAUSED");
        return progress(id);
    }
}
