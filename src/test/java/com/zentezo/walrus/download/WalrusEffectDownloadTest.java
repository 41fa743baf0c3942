/*
 * Checks walrus effect and font downloads against a local HTTP server. Before each test a JDK
 * HttpServer on a loopback ephemeral port serves bodies from a path map and counts GET requests.
 * serve registers a body and records the cache files that its URL maps to. load and fetchFont turn
 * the asynchronous callbacks into a blocking result, and zip builds a one-entry archive. Most
 * tests load twice and require the same result with a single GET, and after each test stop shuts
 * the server down and deletes every recorded file.
 */
package com.zentezo.walrus.download;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.sun.net.httpserver.HttpServer;
import com.zentezo.walrus.download.bean.WalrusEffectRequest;
import com.zentezo.walrus.download.bean.WalrusFontRequest;
import com.zentezo.walrus.download.bean.WalrusFontResult;
import com.zentezo.walrus.download.bean.WalrusResourcePriority;
import com.zentezo.walrus.request.RequestDispatcher;
import com.zentezo.walrus.request.WalrusRequest;
import com.zentezo.walrus.resource.manager.WalrusResourceManager;
import com.zentezo.walrus.response.WalrusResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.FilesKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import walrus.config.CacheDirProvider;

/**
 * Effects and fonts fetched from a local server as the program fetches them: a URL effect through the request
 * dispatcher the effect player loads with (walrus anim downloader), a room's font by id through the walrus resource
 * download queue. Each is fetched once, kept unpacked in its cache and served from there the second time.
 */
@RunWith(RobolectricTestRunner.class)
public class WalrusEffectDownloadTest {

    private static final byte[] PAG = "the PAG effect of a gift".getBytes(StandardCharsets.UTF_8);
    private static final byte[] TTF = "the font of a room's gift effect".getBytes(StandardCharsets.UTF_8);

    /** The walrus caches are static and outlive a test: each run gets its own urls and font id. */
    private final String run = Long.toString(System.nanoTime());
    /**
     * Maps a request path to the body served for it. It is concurrent because the handler reads it
     * on server threads while the test thread writes it.
     */
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    /**
     * Counts GET requests only, so a request made with any other method does not affect the
     * "fetched once" checks.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * Cache entries, copies and unpacked font folders to remove in stop.
     */
    private final List<File> written = new ArrayList<>();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which serve reads back via
        // getAddress().getPort(); a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if ("GET".equals(exchange.getRequestMethod())) fetches.incrementAndGet();
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // An unknown path is answered with 404 and length -1, meaning no body; a known path
            // gets 200 with its exact length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        // deleteRecursively removes plain files and whole directories alike, which covers both the
        // cache files and the unpacked font folder.
        for (File file : written) FilesKt.deleteRecursively(file);
    }

    @Test(timeout = 90000)
    public void aUrlEffectIsFetchedOnceAndThenPlayedFromTheCache() throws Exception {
        String url = serve("/effect/" + run + ".pag", PAG);

        File first = load(url);
        assertTrue("the downloaded effect is on disk", first.isFile());
        assertArrayEquals(PAG, Files.readAllBytes(first.toPath()));

        // File equality compares paths, so the second load must resolve to the very same cached
        // file.
        assertEquals(first, load(url));
        // The counter covers both loads, so a count of 1 means the second load never reached the
        // server.
        assertEquals("fetched once", 1, fetches.get());
    }

    @Test(timeout = 90000)
    public void aZipUrlEffectIsPlayedUnzippedAndThenFromTheCache() throws Exception {
        String url = serve("/effect/" + run + ".zip", zip("gift.pag", PAG));

        File first = load(url);
        // The result is the entry extracted from the archive, named after the zip entry rather
        // than after the .zip URL.
        assertEquals("the effect inside the zip", "gift.pag", first.getName());
        assertArrayEquals(PAG, Files.readAllBytes(first.toPath()));

        assertEquals(first, load(url));
        assertEquals("fetched once", 1, fetches.get());
    }

    @Test(timeout = 90000)
    public void anEffectBundledInTheAppIsLoadedByItsFileUrl() throws Exception {
        // An asset URL that no server request is made for; the copy it produces is added to
        // written so stop deletes it.
        String url = "file:///android_asset/config/app_config.json";
        byte[] bundled;
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("config/app_config.json")) {
            bundled = in.readAllBytes();
        }

        File copied = load(url);
        written.add(copied);
        assertArrayEquals(bundled, Files.readAllBytes(copied.toPath()));
    }

    @Test(timeout = 90000)
    public void aRoomFontFetchedByIdArrivesUnpackedAndThenComesFromTheCache() throws Exception {
        byte[] zip = zip("gift.ttf", TTF);
        String url = serve("/font/" + run + ".zip", zip);
        // The MD5 of the zip bytes as lowercase hex. The signum 1 keeps the BigInteger positive,
        // and %032x pads it to 32 digits, so a digest starting with byte 0x0a keeps its leading 0.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        // The downloader is initialised before the font effect manager is used.
        WalrusResourceManager.INSTANCE.initDownloader(RuntimeEnvironment.getApplication());

        WalrusFontResult first = fetchFont(url, md5);
        // getLocalPath is recorded for deletion, while getFilePath is the unpacked font checked
        // below.
        written.add(new File(first.getLocalPath()));
        assertEquals("gift.ttf", new File(first.getFilePath()).getName());
        assertArrayEquals(TTF, Files.readAllBytes(new File(first.getFilePath()).toPath()));

        assertEquals(first.getFilePath(), fetchFont(url, md5).getFilePath());
        assertEquals("fetched once", 1, fetches.get());
    }

    private String serve(String path, byte[] body) {
        served.put(path, body);
        // The URL carries the port the server actually bound, which changes from run to run.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // Both the cache key and key + ".cache" under the configured cache dir are recorded, so
        // stop removes them whichever of the two the download leaves behind.
        String key = CacheDirProvider.INSTANCE.getCacheKey(url);
        String cacheDir = CacheDirProvider.cacheConfig().getCacheDir();
        written.add(new File(cacheDir, key));
        written.add(new File(cacheDir, key + ".cache"));
        return url;
    }

    /** What the effect player gets for a URL. */
    private static File load(String url) throws InterruptedException {
        // Atomic references carry the callback's result from whichever thread invokes it back to
        // the waiting test thread.
        AtomicReference<File> file = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        RequestDispatcher.Companion.dispatch(new WalrusRequest(RuntimeEnvironment.getApplication(), url),
                new RequestDispatcher.RequestDispatcherResult() {
                    @Override
                    public void onSuccess(WalrusResponse result) {
                        file.set(result.getFile());
                    }

                    @Override
                    public void onError(String message) {
                        error.set(message);
                    }
                });
        // The wait ends on whichever callback fires first; if it was onError, the next assertion
        // fails and shows the error message.
        assertTrue("loaded", waitFor(() -> file.get() != null || error.get() != null));
        assertNotNull("loaded without error: " + error.get(), file.get());
        return file.get();
    }

    /** As the room's font downloader asks for a font: an empty effect request beside the font's. */
    private WalrusFontResult fetchFont(String url, String md5) throws InterruptedException {
        AtomicReference<String> message = new AtomicReference<>();
        AtomicReference<WalrusFontResult> font = new AtomicReference<>();
        WalrusResourceManager.INSTANCE.getFontEffectManager().download(new WalrusEffectRequest(),
                WalrusFontRequest.createRequest(url, md5, run), WalrusResourcePriority.Immediately,
                (fontResult, effectResult, msg) -> {
                    font.set(fontResult);
                    message.set(msg);
                });
        // Completion is detected by a non-null message, so a call that delivers a message with a
        // null font fails the next assertion with that message.
        assertTrue("the font request ended", waitFor(() -> message.get() != null));
        assertNotNull("the font came: " + message.get(), font.get());
        return font.get();
    }

    /**
     * Builds a one-entry archive in memory. Closing the ZipOutputStream at the end of the try
     * writes the archive's central directory, so the bytes are read only after it.
     */
    private static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
