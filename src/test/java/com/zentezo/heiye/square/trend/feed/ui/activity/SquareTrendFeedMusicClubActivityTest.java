package com.zentezo.heiye.square.trend.feed.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A band's trend page: a web page of the app that asks for it (openMusicClubTrendPage) opens it for the band it names, and it shows the band's name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendFeedMusicClubActivityTest {

    private static final String PAGE = "https://act.voicecast.example/band/index.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aWebPageAskingForABandsTrendsOpensTheBandsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Band"));

        WebView web = (WebView) page.mWebView.getWebView();
        // The message names the function, its params and a callback ID. The club ID travels as the
        // string "77" and is expected back as the long extra 77.
        String message = "{\"func\":\"openMusicClubTrendPage\",\"params\":{\"musicClubID\":\"77\",\"musicClubName\":\"Night Owls\","
                + "\"musicClubNotice\":\"Fridays live\",\"musicClubAvatar\":\"https://example.com/owl.png\",\"musicClubLevelURL\":\"https://example.com/lv.png\"},"
                + "\"__callback_id\":\"cb_band\"}";
        // Uri.encode escapes the JSON's braces, quotes and spaces so the whole message fits in one
        // URL after the scheme. Calling shouldOverrideUrlLoading directly sends it through the
        // same client method a page navigation uses.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));

        Intent band = Start.nextStarted(app);
        assertEquals(SquareTrendFeedMusicClubActivity.class.getName(), band.getComponent().getClassName());
        assertEquals(77L, band.getLongExtra(SquareTrendFeedMusicClubActivity.KEY_MUSIC_CLUB_ID, 0));
        assertEquals("Fridays live", band.getStringExtra(SquareTrendFeedMusicClubActivity.KEY_MUSIC_CLUB_NOTICE));

        // The club's name is checked only on the opened screen, not as an extra, so the test
        // leaves open which extra carries it.
        SquareTrendFeedMusicClubActivity club = home.open(SquareTrendFeedMusicClubActivity.class, band);
        assertTrue(LoggedInHome.showsText(club.getWindow().getDecorView(), "Night Owls"));
    }
}
