/*
 * Runs each download against a local HTTP server on a free port that logs every request's path and
 * Range header into heard. The server answers ranges of one 32-byte content with 206 and
 * Content-Range, holds paths containing slow until the released latch opens, answers missing with
 * 404 and cuts the dropped file's middle segment short. The listener adds done, failed, paused and
 * canceled lines to the same list, so tests read both order and outcome from one log. Each test
 * re-inits the shared manager singleton with its own limit and integrity setting.
 */
package com.dorvinia.cylavik.download;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download manager: at most its number of downloads at once (the rest wait their turn), a tag
 * once at a time, a file fetched in ranged segments and checked against its md5, a server error a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * 32 bytes, so with 10-byte segments and at most three segments the test expects the ranges
     * 0-9, 10-19 and 20-31.
     */
    private static final byte[] CONTENT = "32 bytes of a gift effect's pack".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    /**
     * Held shut so a slow download stays in flight while a test queues or cancels others; opened
     * in the test or in stop, so no server thread is left waiting.
     */
    private final java.util.concurrent.CountDownLatch released = new java.util.concurrent.CountDownLatch(1);

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String range = exchange.getRequestHeaders().getFirst("Range");
            heard.add("GET " + path + " " + range);
            if (path.contains("slow")) {
                // Waits at most ten seconds, then carries on as a normal range reply.
                try { released.await(10, java.util.concurrent.TimeUnit.SECONDS); } catch (InterruptedException e) { return; }
            }
            if (path.contains("missing")) {
                // A length of -1 sends the headers with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The limit -1 keeps the empty part after the dash, so the open probe bytes=0- gives
            // bounds {"0", ""} and runs to the last byte, 31.
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            int to = bounds[1].isEmpty() ? CONTENT.length - 1 : Integer.parseInt(bounds[1]);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + CONTENT.length);
            // Declares the full range length even when fewer bytes follow, so a dropped segment
            // ends short of what its header promised.
            exchange.sendResponseHeaders(206, to - from + 1);
            // a connection that drops halfway through the middle segment
            boolean drops = path.contains("dropped") && from == 10 && to == 19;
            // For dropped, the 10-19 segment sends only bytes 10 to 14 before the exchange closes.
            exchange.getResponseBody().write(CONTENT, from, drops ? 5 : to - from + 1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Opens the latch before stopping, so any request still waiting in the slow branch
        // returns.
        released.countDown();
        server.stop(0);
    }

    private void init(int maxConcurrent, boolean verify) {
        DownloadConfiguration.DownloadConfigBuilder builder = new DownloadConfiguration.DownloadConfigBuilder()
                .setMaxConcurrentNum(maxConcurrent).setMaxSegmentSize(10).setMaxSegmentNum(3);
        // The md5 test turns this on so that the b.svga mismatch fails; the other tests pass a
        // null md5 and leave it off.
        builder.integrityVerification = verify;
        DownloadManager.getInstance().init(RuntimeEnvironment.getApplication(), builder.build());
    }

    private DownloadRequest request(String name, String md5) {
        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder()
                .setUrl(base + "/" + name).setFolder(folder.getRoot()).setFileName(name).setTitle(name).setMd5(md5);
        builder.setPermissionRequired(false);
        return builder.build();
    }

    private final DownloadListener listener = new DownloadListener() {
        @Override public void onStarted(String url) { }
        @Override public void onConnecting(String url) { }
        @Override public void onConnected(String url, long total, boolean isRangeSupport) { }
        @Override public void onProgress(String url, long downloadedLength, long totalLength, int percentage) { }
        // Lines drop the base URL, so they read the same whatever port the server took.
        @Override public void onCompleted(String url) { heard.add("done " + url.substring(base.length())); }
        @Override public void onDownloadPaused(String url) { heard.add("paused"); }
        @Override public void onDownloadCanceled(String url) { heard.add("canceled"); }
        @Override public void onFailed(String url, DownloadException failReason) { heard.add("failed " + url.substring(base.length())); }
    };

    private void awaitHeard(String line) throws InterruptedException {
        awaitHeard(line, 1);
    }

    private void awaitHeard(String line, int times) throws InterruptedException {
        // The download threads add to heard while this counts it: the count holds the list's lock.
        waitFor(() -> {
            synchronized (heard) {
                return Collections.frequency(heard, line) >= times;
            }
        });
    }

    private static String md5(byte[] bytes) throws Exception {
        // BigInteger with signum 1 reads the digest as positive, and %032x pads leading zeros
        // back, so a digest starting with 0x0f still prints as 32 hex digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    @Test
    public void aFileComesInRangedSegmentsAndIsCheckedAgainstItsMd5() throws Exception {
        init(3, true);

        assertTrue(DownloadManager.getInstance().download(request("a.svga", md5(CONTENT)), listener));
        awaitHeard("done /a.svga");

        assertArrayEquals(CONTENT, Files.readAllBytes(new File(folder.getRoot(), "a.svga").toPath()));
        // An open probe from byte 0, followed by the three segments.
        assertTrue(heard.containsAll(List.of("GET /a.svga bytes=0-", "GET /a.svga bytes=0-9",
                "GET /a.svga bytes=10-19", "GET /a.svga bytes=20-31")));

        // The md5 of a single byte does not match the content, so with verification on this
        // download must fail and never report done.
        DownloadManager.getInstance().download(request("b.svga", md5(new byte[] {1})), listener);
        awaitHeard("failed /b.svga");
        assertTrue(heard.contains("failed /b.svga"));
        assertFalse(heard.contains("done /b.svga"));
    }

    @Test
    public void aSegmentCutOffBeforeItsEndFailsTheDownload() throws Exception {
        init(3, false);

        assertTrue(DownloadManager.getInstance().download(request("dropped.svga", null), listener));
        awaitHeard("failed /dropped.svga");

        // heard.toString() as the message shows the whole log if the check fails.
        assertTrue(heard.toString(), heard.contains("failed /dropped.svga"));
        assertFalse(heard.contains("done /dropped.svga"));
    }

    @Test
    public void aDownloadBeyondTheLimitWaitsForAFreeSlotAndARunningTagIsNotStartedAgain() throws Exception {
        // One slot: first takes it and second waits.
        init(1, false);
        DownloadRequest first = request("first.svga", null);

        assertTrue(DownloadManager.getInstance().download(first, listener));
        assertTrue(DownloadManager.getInstance().download(request("second.svga", null), listener));
        // first's tag is still running, so a second request for it is refused.
        assertFalse(DownloadManager.getInstance().download(first, listener));
        awaitHeard("done /second.svga");
        assertTrue(heard.contains("done /second.svga"));

        int firstDone = heard.indexOf("done /first.svga");
        // first must finish before second's open probe is even sent, which shows that second
        // waited for the slot.
        assertTrue(heard.toString(), firstDone >= 0 && firstDone < heard.indexOf("GET /second.svga bytes=0-"));
    }

    @Test
    public void aWaitingDownloadStartsOnceTheOneAheadOfItIsCancelled() throws Exception {
        init(1, false);
        assertTrue(DownloadManager.getInstance().download(request("slow.svga", null), listener));
        assertTrue(DownloadManager.getInstance().download(request("next.svga", null), listener));
        // Runs whatever the two calls posted to the main looper before the cancel.
        shadowOf(Looper.getMainLooper()).idle();

        // Cancels by URL; releasing the latch afterward only lets the server thread finish, since
        // slow has already been cancelled and is expected to report no done.
        DownloadManager.getInstance().cancel(base + "/slow.svga");
        released.countDown();
        awaitHeard("done /next.svga");

        assertTrue(heard.toString(), heard.contains("done /next.svga"));
        assertFalse(heard.contains("done /slow.svga"));
    }

    @Test
    public void aWaitingDownloadThatIsCancelledIsNeverFetched() throws Exception {
        init(1, false);
        assertTrue(DownloadManager.getInstance().download(request("slow.svga", null), listener));
        assertTrue(DownloadManager.getInstance().download(request("next.svga", null), listener));
        assertTrue(DownloadManager.getInstance().download(request("last.svga", null), listener));
        shadowOf(Looper.getMainLooper()).idle();

        // next is still waiting behind slow when it is cancelled, so its absence from the log
        // shows a waiting entry is dropped rather than started later.
        DownloadManager.getInstance().cancel(base + "/next.svga");
        shadowOf(Looper.getMainLooper()).idle();
        released.countDown();
        awaitHeard("done /last.svga");

        assertTrue(heard.toString(), heard.contains("done /last.svga"));
        assertFalse(heard.toString(), heard.contains("GET /next.svga bytes=0-"));
    }

    /** A resource asked for at once (the offline resources' jump in line) goes ahead of those already waiting. */
    @Test
    public void aDownloadThatJumpsTheLineRunsBeforeThoseWaiting() throws Exception {
        // The first argument of this queue's download marks a request to be put ahead of those
        // waiting, as d.svga is below.
        com.zentezo.hy.basic.managers.PPDownloadManager queue = com.zentezo.hy.basic.managers.PPDownloadManager.INSTANCE;
        init(1, false);
        for (String name : new String[] {"slow.svga", "b.svga", "c.svga"}) {
            queue.download(false, request(name, null), base + "/" + name, listener);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // slow holds the only slot, b and c wait, and d jumps ahead of them, giving the expected
        // order slow, d, b, c once the latch opens.
        queue.download(true, request("d.svga", null), base + "/d.svga", listener);
        shadowOf(Looper.getMainLooper()).idle();

        released.countDown();
        // c is expected last, so once it is done all four lines are in.
        awaitHeard("done /c.svga");

        List<String> done = new ArrayList<>();
        // Walks a copy, since download threads may still add to heard while it is read.
        for (String line : new ArrayList<>(heard)) if (line.startsWith("done ")) done.add(line);
        assertEquals(List.of("done /slow.svga", "done /d.svga", "done /b.svga", "done /c.svga"), done);
    }

    /** The callers (tab icons, patches, effects) look the file up by the title they gave it. */
    @Test
    public void aFileIsSavedUnderItsTitle() throws Exception {
        init(3, false);
        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder()
                .setUrl(base + "/res/abc123.svga?v=2").setFolder(folder.getRoot()).setTitle("tab_home_selected");
        builder.setPermissionRequired(false);

        assertTrue(DownloadManager.getInstance().download(builder.build(), listener));
        awaitHeard("done /res/abc123.svga?v=2");

        assertArrayEquals(CONTENT, Files.readAllBytes(new File(folder.getRoot(), "tab_home_selected").toPath()));
    }

    @Test
    public void aServerErrorFailsTheDownloadAndFreesItsTag() throws Exception {
        init(1, false);

        assertTrue(DownloadManager.getInstance().download(request("missing.svga", null), listener));
        awaitHeard("failed /missing.svga");
        // Runs what the failure posted to the main looper before the same request is made again.
        shadowOf(Looper.getMainLooper()).idle();

        // Accepted again, so the failed download no longer holds its tag; the second failure is
        // awaited by count, because the first line is already in the log.
        assertTrue(DownloadManager.getInstance().download(request("missing.svga", null), listener));
        awaitHeard("failed /missing.svga", 2);
        assertEquals(2, Collections.frequency(new ArrayList<>(heard), "failed /missing.svga"));
        // A failure leaves no file under the request's name.
        assertFalse(new File(folder.getRoot(), "missing.svga").exists());
    }
}
