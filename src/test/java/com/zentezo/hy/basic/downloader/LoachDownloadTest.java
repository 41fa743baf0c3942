/*
 * Builds a zip with one entry, index.pag, before each test and serves it from a local server for
 * every path. It also registers the binder of a LoachDownLoadService, set up by Robolectric, with
 * the application shadow, so binding that service intent connects to a real service. The test
 * hashes the zip with MD5 and asks LoachDownload to fetch an AnimEffect with that id, url and
 * hash. It then polls until the finish callback reports the id and checks that
 * BasicEffectConfigManager finds the package. The @After hook releases the helper's binding, stops
 * the server and deletes this effect's unpack folder.
 */
package com.zentezo.hy.basic.downloader;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zalnera.loach.download.downloader.DownloadHelper;
import com.zalnera.loach.download.downloader.LoachDownLoadService;
import com.zalnera.loach.download.downloader.LoachDownloadStatusListener;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.FilesKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage3.FilePathHelper;

/**
 * A gift's effect pack fetched as the gift panel and the effect pre-download fetch it (LoachDownload.download): the
 * pack's zip comes from its server through the download service and is unpacked where the effect player looks
 * for it, after which the effect's package is there to play.
 */
@RunWith(RobolectricTestRunner.class)
public class LoachDownloadTest {

    /**
     * Taken from the clock so each run has its own id and its own unpack folder.
     */
    private final long effectId = System.nanoTime() % 1_000_000_000L;
    /**
     * A thread-safe list, so the finish callback can add to it from whatever thread it runs on
     * while the test polls it.
     */
    private final List<String> finished = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private byte[] pack;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.pag"));
            out.write("the PAG effect of a gift".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // Kept so the test hashes exactly the bytes the server sends.
        pack = zip.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same zip; the effect's url path is not checked.
            exchange.sendResponseHeaders(200, pack.length);
            exchange.getResponseBody().write(pack);
            exchange.close();
        });
        server.start();
        // The system's part: binding the app's own download service hands back its binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoachDownLoadService.class).setPackage(app.getPackageName());
        // The shadow hands this binder to any bind of this intent, for the named component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, LoachDownLoadService.class),
                Robolectric.setupService(LoachDownLoadService.class).onBind(intent));
    }

    @After
    public void stop() {
        // The service bound here goes with the test: the next one binds its own.
        DownloadHelper.Companion.getInstance().release();
        server.stop(0);
        // The unpack folder is the live-anim unzip directory with the effect id appended, so it is
        // removed for the next run.
        FilesKt.deleteRecursively(new File(FilePathHelper.INSTANCE.getLiveAnimUnzipDir() + effectId));
    }

    @Test(timeout = 60000)
    public void aGiftsEffectPackIsFetchedAndUnpackedForItsPlayer() throws Exception {
        // BigInteger(1, ...) reads the digest as positive, and %032x pads it to 32 hex digits, so
        // leading zero bytes are kept.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pack)));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/effect/" + effectId + ".zip";

        LoachDownload.INSTANCE.download(new AnimEffect(effectId, url, md5), false, new LoachDownloadStatusListener() {
            @Override
            public void onDownloadFinish(String id) {
                finished.add(id);
            }
        });

        assertTrue("finished: " + finished, waitFor(() -> !finished.isEmpty()));
        // The id comes back as the decimal string of the long, exactly once.
        assertEquals(List.of(String.valueOf(effectId)), finished);
        assertTrue("unpacked where its player looks", BasicEffectConfigManager.get().hasResourcePackage(effectId));
    }
}
