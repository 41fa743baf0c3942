/*
 * Tests FileDownloader.downloadFile against a local HttpServer in three cases. A whole download
 * goes into a folder that does not exist yet, with progress ending at 1. A 10-byte partial file,
 * with a .prop file giving the full size, is resumed. A 404 returns false with exactly one failure
 * callback. serve() records the Range header of every request in ranges, so the resume case can
 * check the offset that was asked for.
 */
package com.zentezo.hy.basic.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file is downloaded over HTTP to its place, and a partly downloaded one is finished from where it stopped. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /**
     * These 32 bytes are the whole file; the server slices them by the requested offset.
     */
    private static final byte[] CONTENT = "an upgrade package of some bytes".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Every Range header the server received, in arrival order.
     */
    private final List<String> ranges = new ArrayList<>();

    @After
    public void stop() {
        // Stops the server after each test; it is null if the test never created one.
        if (server != null) server.stop(0);
    }

    /** Serves CONTENT, or its tail from the requested offset with 206 and a Content-Range. */
    private String serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Takes N out of a header of the form bytes=N-. For example, "bytes=10-" has length 9,
            // so substring(6, 8) gives "10". A fresh download is expected to send bytes=0-.
            int from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
            if (from > 0) {
                // For an offset of 10 this sends "bytes 10-31/32".
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (CONTENT.length - 1) + "/" + CONTENT.length);
            }
            // Offset 0 gives 200 with all 32 bytes, and offset 10 gives 206 with the last 22.
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, CONTENT.length - from);
            exchange.getResponseBody().write(CONTENT, from, CONTENT.length - from);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
    }

    @Test
    public void aFileIsDownloadedWhole() throws Exception {
        String url = serve();
        // The upgrade folder does not exist yet, so the download has to create it.
        File file = new File(folder.getRoot(), "upgrade/app.apk");
        List<Float> progress = new ArrayList<>();

        boolean done = FileDownloader.downloadFile(url, file, new FileDownloader.OnDownloadListener() {
            @Override public void onProgressChanged(float value) { progress.add(value); }
            // Throwing here makes any failure report fail the test.
            @Override public void onDownloadFailed(Exception e) { throw new AssertionError(e); }
        });

        assertTrue(done);
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        // The last progress value reported must be exactly 1.
        assertEquals(Float.valueOf(1f), progress.get(progress.size() - 1));
        assertTrue(FileDownloader.isDownloadComplete(file));
    }

    @Test
    public void aPartDownloadGoesOnFromItsEnd() throws Exception {
        String url = serve();
        File file = new File(folder.getRoot(), "app.apk");
        // The first 10 bytes stand as the part already downloaded.
        Files.write(file.toPath(), java.util.Arrays.copyOf(CONTENT, 10));
        // The app.apk.prop file next to the download gives the full size, size=32.
        Files.write(new File(folder.getRoot(), "app.apk.prop").toPath(), ("size=" + CONTENT.length).getBytes(StandardCharsets.UTF_8));

        // A null listener: the download has to work without callbacks.
        boolean done = FileDownloader.downloadFile(url, file, null);

        assertTrue(done);
        // The first request asks for the file from byte 10 onward, right after the bytes already
        // on disk.
        assertEquals("bytes=10-", ranges.get(0));
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aMissingFileIsAFailedDownload() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        List<Exception> failures = new ArrayList<>();

        boolean done = FileDownloader.downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk",
                new File(folder.getRoot(), "app.apk"), new FileDownloader.OnDownloadListener() {
                    @Override public void onProgressChanged(float value) { }
                    @Override public void onDownloadFailed(Exception e) { failures.add(e); }
                });

        assertFalse(done);
        // The failure is reported once, not once per attempt.
        assertEquals(1, failures.size());
    }
}
