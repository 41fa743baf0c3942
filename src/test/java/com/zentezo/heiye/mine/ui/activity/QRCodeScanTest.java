package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import link.UriRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Scanning a QR code: a scan link (zalnera://open?qr=) of a logged-in user opens the scanner through the
 * mine module's route, and a code read there opens the page it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class QRCodeScanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aScanLinkOpensTheScannerAndACodeReadOpensItsPage() {
        LoggedInHome.logIn();
        QRCodeActivity scanner = openScanner();

        // What the camera reads that is no link leaves the scanner open for another try.
        scanner.onQRCodeRead("not a link", null);
        assertFalse(scanner.isFinishing());

        scanner.onQRCodeRead("https://example.com/card?id=3", null);
        assertOpensPage("https://example.com/card?id=3");
        assertTrue(scanner.isFinishing());

        // A code whose link carries a client action runs that action (its escapes kept) instead of opening the link.
        scanner = openScanner();
        scanner.onQRCodeRead("https://example.com/s?clientaction="
                + Uri.encode("{\"type\":7,\"id\":\"3\",\"url\":\"https://example.com/event?from=%2Fqr\"}"), null);
        assertOpensPage("https://example.com/event?from=%2Fqr");
        assertTrue(scanner.isFinishing());
    }

    private QRCodeActivity openScanner() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UriRouter.getInstance().handleIntent(from, new Intent(Intent.ACTION_VIEW, Uri.parse("zalnera://open?qr=1")));
        shadowOf(Looper.getMainLooper()).idle();
        return home.open(QRCodeActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private void assertOpensPage(String url) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
    }
}
