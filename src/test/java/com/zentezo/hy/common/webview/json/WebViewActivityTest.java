package com.zentezo.hy.common.webview.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.dorvinia.cylavik.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen loads its url (a page that fails to load shows the failure, whose retry loads it again), and the page's calls through the JS bridge come back to it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The default page, whose host is accepted by the white list, unlike the one in the refusal
     * test.
     */
    private static final String PAGE = "https://act.voicecast.example/event/index.html?from=home";

    private final Application app = RuntimeEnvironment.getApplication();

    private WebViewActivity open(String url) {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.intentFor(app, url, "Event")).setup().get();
        // Idling runs what the activity posted during setup, such as the page load, before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page calls func with params, as its bridge script does, by loading a bridge url; returns the script the app answers with. */
    private static String call(WebViewActivity activity, String func, String params) {
        // mWebView wraps the platform WebView, and the cast reaches it so its shadow can be read.
        WebView web = (WebView) activity.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        // Kept so a new reply can be told apart from a script left by an earlier call.
        String before = shadow.getLastEvaluatedJavascript();
        // The message mirrors the page script: the function name, params as raw JSON, and a
        // callback id of "cb_" plus the name, e.g. "cb_isSupportFunc".
        String message = "{\"func\":\"" + func + "\",\"params\":" + params + ",\"__callback_id\":\"cb_" + func + "\"}";
        // Uri.encode percent-encodes the JSON so its braces and quotes survive inside the url.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        shadowOf(Looper.getMainLooper()).idle();
        String after = shadow.getLastEvaluatedJavascript();
        // Null when nothing new was evaluated, which is how a call that gets no answer shows; a
        // reply identical to the previous script would also read as null.
        return after == null || after.equals(before) ? null : after;
    }

    /** The white list the app sets once the privacy agreement is given, with no remote pattern. */
    private static void allowTheAppsSites() {
        // Passing null gives no remote pattern, so only the sites the app allows itself pass.
        new BootInitWebViewTask().setWhiteList(null);
    }

    /**
     * For "cb_closeWebView" with {"status":"success"} this gives
     * javascript:LizhiJSBridge._handleMessageFromLizhi({"__callback_id":"cb_closeWebView","__params":{"status":"success"},"__msg_type":"callback"}).
     */
    private static String answer(String callbackId, String params) {
        return "javascript:LizhiJSBridge._handleMessageFromLizhi({\"__callback_id\":\"" + callbackId
                + "\",\"__params\":" + params + ",\"__msg_type\":\"callback\"})";
    }

    @Test
    public void thePageLoadsItsUrlUnderItsTitle() {
        WebViewActivity activity = open(PAGE);

        assertEquals(PAGE, shadowOf((WebView) activity.mWebView.getWebView()).getLastLoadedUrl());
        // The header shows the "Event" title that intentFor was given.
        assertEquals("Event", activity.header.getCenterTitleView().getText().toString());
    }

    @Test
    public void aFunctionThePageCallsByNameAnswersOnItsCallback() {
        allowTheAppsSites();
        WebViewActivity activity = open(PAGE);

        // isSupportFunc asks whether toCashier is known and gets success on its callback.
        assertEquals(answer("cb_isSupportFunc", "{\"status\":\"success\"}"),
                call(activity, "isSupportFunc", "{\"funcName\":\"toCashier\"}"));
    }

    @Test
    public void anUnknownFunctionIsReportedUnsupportedAndACallToItGetsNoAnswer() {
        allowTheAppsSites();
        WebViewActivity activity = open(PAGE);

        assertEquals(answer("cb_isSupportFunc", "{\"status\":\"failed\"}"),
                call(activity, "isSupportFunc", "{\"funcName\":\"noSuchFunction\"}"));
        // A call to the unsupported function leads to no evaluated script at all.
        assertNull(call(activity, "noSuchFunction", "{}"));
    }

    @Test
    public void aPageFromASiteOffTheWhiteListIsRefused() {
        allowTheAppsSites();
        // A host off the white list, so the bridge answers noPermission rather than success or
        // failed.
        WebViewActivity activity = open("https://elsewhere.example/page.html");

        assertEquals(answer("cb_isSupportFunc", "{\"status\":\"noPermission\"}"),
                call(activity, "isSupportFunc", "{\"funcName\":\"toCashier\"}"));
    }

    @Test
    public void aPageAskingForRechargeWithoutASessionOpensLoginAndIsToldItFailed() {
        allowTheAppsSites();
        WebViewActivity activity = open(PAGE);

        assertEquals(answer("cb_scanRechargeCenter", "{\"status\":\"failed\"}"),
                call(activity, "scanRechargeCenter", "{}"));
        // Login is started for a result, so it sits in the for-result queue and not in
        // getNextStartedActivity.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aPageAskingToOpenAWebPageActionOpensItAndIsToldItDid() {
        allowTheAppsSites();
        WebViewActivity activity = open(PAGE);
        String other = "https://act.voicecast.example/event/rules.html";

        assertEquals(answer("cb_toAction", "{\"status\":\"success\"}"), call(activity, "toAction",
                "{\"action\":\"{\\\"type\\\":7,\\\"url\\\":\\\"" + other + "\\\"}\"}"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Building the started intent as a second activity checks that the url reached the new
        // page.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(other, shadowOf((WebView) page.mWebView.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aPageAskingToCloseClosesItsScreenAndIsToldItDid() {
        allowTheAppsSites();
        WebViewActivity activity = open(PAGE);

        assertEquals(answer("cb_closeWebView", "{\"status\":\"success\"}"), call(activity, "closeWebView", "{}"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheFailureAndItsRetryLoadsItAgain() {
        WebViewActivity activity = open(PAGE);
        WebView web = (WebView) activity.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        View failure = activity.findViewById(R.id.load_fail_layout);

        // Simulates a failed host lookup of the main page through the client's error callback.
        shadow.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failure.getVisibility());

        // Counted before the click so the assertion checks exactly one more reload.
        int reloads = shadow.getReloadInvocations();
        activity.findViewById(R.id.load_fail_tv).performClick();
        assertEquals(reloads + 1, shadow.getReloadInvocations());
        // The retry text is hidden once the reload has started.
        assertEquals(View.GONE, activity.findViewById(R.id.load_fail_tv).getVisibility());
    }
}
