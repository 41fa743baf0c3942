/*
 * Serves a fixed image from a local HTTP server, hands the manager one ad whose image lives there,
 * and waits until SplashAdUtils reports an ad to show. The download is checked byte for byte at
 * the local path SplashAdUtils derives from the url. Each test removes that file and the stored ad
 * afterwards.
 */
package splashad;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.splash.SplashAdUtils;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import splash.db.SplashAdPreloadStorage;

/**
 * The splash ads the server answers (op 835, handed to SplashAdManager.updateAds) are stored and their
 * image downloaded to where the splash dialog looks for it, after which the ad is one to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SplashAdTest {

    /**
     * The id given to the ad and used to delete its stored row afterwards.
     */
    private static final long SPLASH_ID = 8351L;
    /**
     * The exact bytes the server answers with and the downloaded file must equal.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    private HttpServer media;
    private String imageUrl;

    @Before
    public void serveTheAdsImage() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the URL below reads the
        // port actually bound.
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context answers every path, so /splash/ad.png needs no handler of its own.
        media.createContext("/", exchange -> {
            // The length given matches the body, so the response is sent with a fixed length
            // rather than chunked.
            exchange.sendResponseHeaders(200, IMAGE.length);
            exchange.getResponseBody().write(IMAGE);
            exchange.close();
        });
        media.start();
        imageUrl = "http://127.0.0.1:" + media.getAddress().getPort() + "/splash/ad.png";
    }

    /** A stored ad and its image would show on every later home of the process. */
    @After
    public void forgetTheAd() {
        media.stop(0);
        // The local path is derived from the url alone, so the same call finds the downloaded file
        // to delete.
        new File(SplashAdUtils.getLocalMediaPath(imageUrl)).delete();
        SplashAdPreloadStorage.getInstance().delete(SPLASH_ID);
    }

    @Test
    public void anAnsweredAdsImageIsDownloadedAndTheAdIsReadyToShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the download manager is set up and the image is
        // written.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        DownloadManager.getInstance().init(app);
        // No ad may be ready before the update, or the wait below would prove nothing.
        assertFalse(SplashAdUtils.hasSplashAds());
        long now = System.currentTimeMillis();

        // The window runs from one hour (3,600,000 ms) before now to one hour after, so the ad is
        // current while the test runs; buildPartial builds the message without protobuf's check
        // for unset required fields.
        SplashAdManager.getInstance().updateAds(List.of(LZModelsPtlbuf.splashAdPreloadData.newBuilder()
                .setSplashId(SPLASH_ID).setSplashAdType(0).setImageUrl(imageUrl)
                .setStartTime(now - 3_600_000L).setEndTime(now + 3_600_000L).setOpenDesc("Spring gala")
                .setAction("{\"type\":7,\"url\":\"https://example.com/gala\"}")
                .buildPartial()));

        // Each poll idles the main looper so results posted there after the download are applied.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return SplashAdUtils.hasSplashAds();
        }));
        // With a single stored ad, the random pick can only be this one.
        assertEquals(SPLASH_ID, SplashAdUtils.randomAd().splashId);
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(SplashAdUtils.getLocalMediaPath(imageUrl)).toPath()));
    }
}
