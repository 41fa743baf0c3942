package com.zentezo.hy.resource.pre.download.provider;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.sun.net.httpserver.HttpServer;
import com.zalnera.loach.download.downloader.DownloadHelper;
import com.zalnera.loach.download.downloader.LoachDownLoadService;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.resource.pre.download.manager.PreDownloadStatusManager;
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.manager.HYResourcePreDownloadMiddlewareCloudConfigManager;

import fm.lizhi.hy.asset.protocol.EffectConfigInfo;
import fm.lizhi.hy.asset.protocol.EffectDownloadInfoConfig;
import fm.lizhi.hy.asset.protocol.service.ResponseGetResourcePreDownloadConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.FilesKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage3.FilePathHelper;

/**
 * The gift effects fetched ahead when the home opens (NavBarActivity asks the gift effect scene for its list): for
 * a user in the scene's gray, the list the server gives is fetched once the first-start delay has passed, and each
 * listed effect pack is downloaded and unpacked for its player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class HYResourcePreDownloadGiftEffectSceneDownloadProviderTest {

    /** User 1001's gray digit (the tens digit of the id) is 0. */
    private static final String GRAY = "{\"resourcePreDownload\":{\"giftEffect\":{\"userIds\":[0]}}}";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private final long effectId = System.nanoTime() % 1_000_000_000L;
    private HttpServer media;
    private byte[] pack;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.pag"));
            out.write("the PAG effect of a gift".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        pack = zip.toByteArray();
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, pack.length);
            exchange.getResponseBody().write(pack);
            exchange.close();
        });
        media.start();
        // The system's part: binding the app's own download service hands back its binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoachDownLoadService.class).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, LoachDownLoadService.class),
                Robolectric.setupService(LoachDownLoadService.class).onBind(intent));
        HYResourcePreDownloadMiddlewareCloudConfigManager.get().getConfigChangeListener().onChange(null, GRAY);
    }

    @After
    public void stop() {
        // The service bound here goes with the test: the next one binds its own.
        DownloadHelper.Companion.getInstance().release();
        HYResourcePreDownloadMiddlewareCloudConfigManager.get().getConfigChangeListener().onChange(GRAY, null);
        media.stop(0);
        FilesKt.deleteRecursively(new File(FilePathHelper.INSTANCE.getLiveAnimUnzipDir() + effectId));
    }

    @Test(timeout = 90000)
    public void theHomeFetchesTheListedGiftEffectsAhead() throws Exception {
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pack)));
        String url = "http://127.0.0.1:" + media.getAddress().getPort() + "/effect/" + effectId + ".zip";
        home.server().answer("getResourcePreDownloadConfig", new ResponseGetResourcePreDownloadConfig(0, null,
                List.of(new EffectDownloadInfoConfig(new EffectConfigInfo(effectId, url, md5, 1), null)), "p1"));
        LoggedInHome.logIn();

        home.openHome();
        // A first start asks for the list only after its delay (180 s by default).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));

        assertTrue("downloaded", waitFor(() -> PreDownloadStatusManager.instance.getStatus(effectId) == 2));
        assertTrue(home.server().callsOf("getResourcePreDownloadConfig") > 0);
        assertTrue("unpacked where its player looks", waitFor(() -> BasicEffectConfigManager.get().hasResourcePackage(effectId)));
    }
}
