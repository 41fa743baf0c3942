/*
 * Logs in, opens home, then opens the web page activity on a help page and drives its WebView
 * through Robolectric's shadow. The tests fire the client's error, page-start and progress
 * callbacks, call the native-to-page bridge and the login notice, and read back the last
 * JavaScript evaluated or the next activity started. Each test builds its own page the same way,
 * so the four need no shared order.
 */
package com.dorvinia.cylavik.common.base.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.zalnera.login.utils.AuthorizeDipatcher;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.js.JsBridgeNative2H5Util;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** A web page's link to another app (weixin://) opens that app. A web page hears that the user has logged in, and the room's pandora-cube state as the live presenter hands it out. A web page that fails to load shows the load-failure view; tapping it reloads the page, and the view goes once the reload gets under way. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class JSWebViewActivityTest {

    /**
     * Only a URL to hand to the callbacks; the load outcomes the tests need are raised by hand on
     * the shadow's clients.
     */
    private static final String PAGE = "https://act.voicecast.example/help/index.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPageThatFailsToLoadShowsTheRetryViewAndATapOnItReloadsThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Help"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        View failLayout = page.findViewById(R.id.load_fail_layout);
        View retry = page.findViewById(R.id.load_fail_tv);

        // -2 is WebViewClient.ERROR_HOST_LOOKUP, the code a failed name lookup reports, matching
        // the description string.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals(View.VISIBLE, failLayout.getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The tap is expected to reload the WebView once and hide the retry text at once, while
        // the failure layout stays up until the reload starts.
        retry.performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(View.GONE, retry.getVisibility());

        // A page start followed by progress at 60 percent stands for the reload getting under way;
        // only after both is the failure layout expected to be gone.
        shadow.getWebViewClient().onPageStarted(web, PAGE, null);
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.GONE, failLayout.getVisibility());
    }

    @Test
    public void anOpenPageHearsTheRoomsPandoraCubeStateAsTheLivePresenterSendsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Help"));
        ShadowWebView shadow = shadowOf((WebView) page.mWebView.getWebView());

        // The state arrives as a JSON string; the page is expected to get it unchanged inside the
        // pandoraCubeStateChanged call.
        JsBridgeNative2H5Util.Companion.get().onLivePandoraCubeStateChangeEvent("{\"state\":2}");

        // A one-slot array, since the lambda cannot assign a local; it keeps the matching script
        // once seen, so a later unrelated evaluation cannot hide it.
        String[] event = new String[1];
        assertTrue("no event reached the page", LoggedInHome.waitFor(() -> {
            String last = shadow.getLastEvaluatedJavascript();
            if (last != null && last.contains("pandoraCubeStateChanged")) event[0] = last;
            return event[0] != null;
        }));
        assertTrue(event[0], event[0].contains("{\"state\":2}"));
    }

    @Test
    public void anOpenPageIsToldWhenTheUserLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Help"));
        ShadowWebView shadow = shadowOf((WebView) page.mWebView.getWebView());

        // The login notice goes through the login module's dispatcher, not through the page; the
        // page only learns of it through the JavaScript event it is sent.
        AuthorizeDipatcher.notifyLoginOk();

        assertTrue("the page was not told", LoggedInHome.waitFor(() -> {
            String last = shadow.getLastEvaluatedJavascript();
            return last != null && last.contains("_triggerEventsByName('user:login')");
        }));
    }

    @Test
    public void aPagesLinkToAnotherAppOpensThatApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Help"));
        WebView web = (WebView) page.mWebView.getWebView();
        // Drains every activity already recorded as started, such as those from opening home and
        // the page, so the next one read is the link's.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        String link = "weixin://dl/business/?t=help";
        // True means the WebView does not load the link itself; the activity is expected to hand
        // it on as a VIEW intent carrying the same URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));

        Intent opened = Start.nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }
}
