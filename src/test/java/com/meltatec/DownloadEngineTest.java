/*
 * Starts a JDK HttpServer on a free local port that serves a fixed 300,000-byte body at /game.apk,
 * and runs the download engine against it through DownloadManager. Two volatile switches change
 * the server between or during tests: ranges turns Range support off, and chunkDelayMs slows each
 * 10,000-byte chunk so that a pause can land mid-transfer. A Recorder collects the engine's
 * callbacks on its own threads, and the test thread either waits on its one-shot latch or polls
 * its lists. Each test then compares the finished file under a temporary directory with the body,
 * byte for byte.
 */
package com.meltatec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvifen.rdownload.DownloadError;
import com.fenvifen.rdownload.DownloadStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The download engine the app's downloads run on: a file is fetched whole, in ranges, after a
 * pause, and a missing file is reported, each against a small HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DownloadEngineTest {

    private HttpServer server;
    /**
     * 300,000 bytes make thirty 10,000-byte chunks, enough that a slowed transfer can be caught
     * part way through.
     */
    private final byte[] body = new byte[300_000];
    /**
     * Read on the server's threads while the test thread sets it, hence volatile. When false the
     * server ignores Range and sends neither Accept-Ranges nor Content-Range.
     */
    private volatile boolean ranges = true;
    private volatile int chunkDelayMs = 0;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // A fixed seed gives the same body on every run, so a failing comparison can be
        // reproduced.
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port; url() reads the port back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            long start = 0;
            long end = body.length - 1;
            // Example: "bytes=100000-" sets start to 100000 and leaves end at 299999, so 200,000
            // bytes go out with Content-Range "bytes 100000-299999/300000". An explicit end past
            // the last byte is clamped to 299999.
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            // A Range header that is malformed, or one that arrives while ranges is false, is
            // answered with the whole body and status 200.
            boolean partial = ranges && m != null && m.matches();
            if (partial) {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(m.group(2)));
                }
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
            }
            if (ranges) {
                exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            }
            int length = (int) (end - start + 1);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // For HEAD, a length of -1 tells HttpServer that no body follows, while the headers
            // still describe the full or partial length.
            exchange.sendResponseHeaders(partial ? 206 : 200, head ? -1 : length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int offset = 0; offset < length; offset += 10_000) {
                        // Offsets are relative to start, and the last chunk is cut to what is
                        // left. For example, with length 200,000 the twentieth chunk writes bytes
                        // 290,000 to 299,999 of body.
                        out.write(body, (int) start + offset, Math.min(10_000, length - offset));
                        // Flushing each chunk pushes it out at once, so the client sees progress
                        // grow step by step and not in one burst at the end.
                        out.flush();
                        if (chunkDelayMs > 0) {
                            Thread.sleep(chunkDelayMs);
                        }
                    }
                } catch (Exception ignored) {
                    // the client went away (a pause)
                }
            }
            exchange.close();
        });
        // A cached pool lets the server answer several connections at the same time, as a ranged
        // download may open them in parallel.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        dir = Files.createTempDirectory("engine").toFile();
        // each test has an application of its own, so the engine's database is opened anew
        java.lang.reflect.Field dao = DownloadDao.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
        DatabaseInitializer.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges, so a transfer still
        // running does not hold up the next test.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Records what the engine reports and lets a test wait for one status. */
    private static class Recorder implements DownloadCallback {
        /**
         * The engine calls back on its own threads while the test thread reads these, so the lists
         * are copy-on-write and the values volatile.
         */
        final List<DownloadStatus> statuses = new CopyOnWriteArrayList<>();
        final List<DownloadError> errors = new CopyOnWriteArrayList<>();
        volatile long size;
        volatile float progress;
        private final DownloadStatus awaited;
        /**
         * The latch has a count of one, so it opens only once: either on the awaited status or on
         * the first error. After that, tests can only poll statuses.
         */
        final CountDownLatch latch = new CountDownLatch(1);

        Recorder(DownloadStatus awaited) {
            this.awaited = awaited;
        }

        @Override public void onStatusChanged(String id, DownloadStatus status) {
            statuses.add(status);
            if (status == awaited) latch.countDown();
        }
        @Override public void onError(String id, DownloadError error, Exception exception) {
            errors.add(error);
            // Any error opens the latch too, so a failing download ends the wait early, and the
            // test must then check errors itself.
            latch.countDown();
        }
        @Override public void onSpeedChanged(String id, float speed) { }
        @Override public void onProgressChanged(String id, float progress) { this.progress = progress; }
        @Override public void onProgressSaved(String id, float progress) { }
        @Override public void onFileSizeReceived(String id, long size) { this.size = size; }
        @Override public void onThreadCount(String id, int threadCount) { }
        @Override public void onElapsedTime(String id, long elapsedTime) { }
        @Override public void onUrlRedirecting(String id, URLConnection connection, DownloadRequest request) { }
        @Override public void onUrlRedirected(String id, URLConnection connection, String redirectedLocation) { }
    }

    /**
     * The name given here is what the tests later pass to pause, resumeTask and getStatus, and
     * what file() reads under dir. It goes in as both referer and file path, while setId gets the
     * directory with a trailing separator.
     */
    private DownloadRequest request(String id, String path, DownloadCallback callback) {
        return new DownloadRequestBuilder()
                .setReferer(id)
                .setId(dir.getAbsolutePath() + File.separator)
                .setFilePath(id)
                .setUrl(url(path))
                .setCallback(new HttpConnectionFactory())
                .setRetryCount(2)
                .setProgressListener(callback)
                .setExecutor(Executors.newCachedThreadPool())
                .setHeaders(new HashMap<>())
                .build();
    }

    private byte[] file(String id) throws Exception {
        return Files.readAllBytes(new File(dir, id).toPath());
    }

    @Test
    public void aFileServedInRangesIsWrittenWholeAndTheTaskCompletes() throws Exception {
        Recorder recorder = new Recorder(DownloadStatus.COMPLETED);
        DownloadManager.getInstance().start(request("ranged", "/game.apk", recorder));
        assertTrue("completes", recorder.latch.await(20, TimeUnit.SECONDS));
        assertTrue(recorder.errors.isEmpty());
        // The size reported must be the whole body length, 300,000, even when the file is fetched
        // in ranges.
        assertEquals(body.length, recorder.size);
        assertEquals(1f, recorder.progress, 0.001f);
        assertArrayEquals(body, file("ranged"));
        // Once a download completes, the engine no longer knows the name and reports UNKNOWN for
        // it.
        assertEquals("the finished task leaves the engine", DownloadStatus.UNKNOWN, DownloadManager.getInstance().getStatus("ranged"));
    }

    @Test
    public void aServerWithoutRangesIsReadInOnePiece() throws Exception {
        // With ranges off, the server answers every request with 200 and the full body, so the
        // engine has to take it as a single piece.
        ranges = false;
        Recorder recorder = new Recorder(DownloadStatus.COMPLETED);
        DownloadManager.getInstance().start(request("whole", "/game.apk", recorder));
        assertTrue(recorder.latch.await(20, TimeUnit.SECONDS));
        assertArrayEquals(body, file("whole"));
    }

    @Test
    public void aPausedTaskGoesOnFromWhereItStoppedWhenResumed() throws Exception {
        // At 40 ms per chunk, the thirty chunks take at least 1.2 s on one connection, which
        // leaves time to pause part way through.
        chunkDelayMs = 40;
        Recorder paused = new Recorder(DownloadStatus.PAUSED);
        DownloadRequest request = request("paused", "/game.apk", paused);
        DownloadManager.getInstance().start(request);
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop waits until a tenth of the file has arrived, with a 10 s limit so that a
        // stalled engine fails the asserts below instead of hanging.
        while (paused.progress < 0.1f && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        DownloadManager.getInstance().pause("paused");
        assertTrue("pauses", paused.latch.await(10, TimeUnit.SECONDS));
        assertEquals(DownloadStatus.PAUSED, DownloadManager.getInstance().getStatus("paused"));
        float stoppedAt = paused.progress;
        // Progress must be strictly between 0 and 1, which shows the pause cut the transfer short
        // and did not come after the end.
        assertTrue(stoppedAt > 0f && stoppedAt < 1f);

        chunkDelayMs = 0;
        DownloadManager.getInstance().resumeTask("paused");
        deadline = System.currentTimeMillis() + 20_000;
        // The latch was already spent on PAUSED, so completion after the resume is found by
        // polling the status list.
        while (!paused.statuses.contains(DownloadStatus.COMPLETED) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("completes after the resume", paused.statuses.contains(DownloadStatus.COMPLETED));
        // The whole file matching the body shows the resume went on from the saved bytes and did
        // not skip or repeat any.
        assertArrayEquals(body, file("paused"));
    }

    @Test
    public void aResumeThatTheServerAnswersWithTheWholeFileLeavesTheFileWhole() throws Exception {
        chunkDelayMs = 40;
        Recorder paused = new Recorder(DownloadStatus.PAUSED);
        DownloadManager.getInstance().start(request("whole-on-resume", "/game.apk", paused));
        long deadline = System.currentTimeMillis() + 10_000;
        while (paused.progress < 0.1f && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        DownloadManager.getInstance().pause("whole-on-resume");
        assertTrue("pauses", paused.latch.await(10, TimeUnit.SECONDS));

        // the server now answers the range asked for on resume with the whole file (200)
        ranges = false;
        chunkDelayMs = 0;
        DownloadManager.getInstance().resumeTask("whole-on-resume");
        deadline = System.currentTimeMillis() + 20_000;
        while (!paused.statuses.contains(DownloadStatus.COMPLETED) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("completes after the resume", paused.statuses.contains(DownloadStatus.COMPLETED));
        assertArrayEquals(body, file("whole-on-resume"));
    }

    @Test
    public void aMissingFileIsReportedAsNotFoundAndNeverCompletes() throws Exception {
        Recorder recorder = new Recorder(DownloadStatus.COMPLETED);
        DownloadManager.getInstance().start(request("missing", "/nothing.apk", recorder));
        assertTrue(recorder.latch.await(20, TimeUnit.SECONDS));
        // The 404 opens the latch through onError, and the first error reported must be
        // HTTP_NOT_FOUND.
        assertEquals(DownloadError.HTTP_NOT_FOUND, recorder.errors.get(0));
        assertFalse(recorder.statuses.contains(DownloadStatus.COMPLETED));
    }
}
