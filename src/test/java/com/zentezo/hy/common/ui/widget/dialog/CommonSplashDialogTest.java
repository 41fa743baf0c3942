package com.zentezo.hy.common.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.splashAd.bean.SplashAdPreloadData;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The splash ad over the home: its name shows in the ad's tappable area, and a tap there opens what the ad links to.
 * (The ad is bound as the dialog binds the one it picks, without its picture: a shown picture is read through a file
 * descriptor, which this host's JVM does not open to Robolectric, and the app's file paths are fixed by the first test
 * of the JVM, outside the file roots of the later ones.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class CommonSplashDialogTest {

    private static final String LINK = "https://act.voicecast.example/gala/index.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void anAdsNameShowsInItsTappableAreaAndATapThereOpensTheAdsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        long now = System.currentTimeMillis();
        SplashAdPreloadData ad = new SplashAdPreloadData(LZModelsPtlbuf.splashAdPreloadData.newBuilder()
                .setSplashId(8352L).setSplashAdType(0)
                .setStartTime(now - 3_600_000L).setEndTime(now + 3_600_000L).setOpenDesc("Gala")
                .setAction("{\"type\":7,\"url\":\"" + LINK + "\"}")
                .buildPartial());
        CommonSplashDialog splash = new CommonSplashDialog(nav, true, null);

        splash.bindAdData(ad);

        assertEquals(View.VISIBLE, splash.activityContainer.getVisibility());
        assertTrue(LoggedInHome.holdsText(splash.activityContainer, "Gala"));
        splash.activityContainer.performClick();
        Intent opened = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LINK, Uri.decode(opened.getStringExtra("url")));
    }
}
