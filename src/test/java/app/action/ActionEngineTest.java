/*
 * Robolectric tests that feed JSON actions through the host action service and check what it
 * starts. act() parses the JSON, runs the action with the application as context and drains the
 * main looper, so posted work finishes before the assertions. Started intents are read from the
 * application shadow and toasts from ShadowToast. One test drives the started web dialog activity,
 * which the @After hook tears down.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The action engine does what a parsed Action's type says, through the host's action service. */
@RunWith(RobolectricTestRunner.class)
public class ActionEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the web dialog test; it stays null otherwise, which the teardown checks.
     */
    private ActivityController<H5DialogWebViewActivity> dialog;

    @After
    public void closeDialog() {
        // Walks the activity back through pause, stop and destroy in that order, the reverse of
        // setup.
        if (dialog != null) dialog.pause().stop().destroy();
    }

    private boolean act(String json) throws Exception {
        // action() returns true for the actions expected to start something, and false for the
        // unknown type and the invalid url.
        boolean started = ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject(json), ""), app, "");
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown. Otherwise the text is read from the custom toast layout's
        // message view, not from a plain toast text.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString();
    }

    @Test
    public void aWebPageActionOpensItsUrlInTheWebView() throws Exception {
        assertTrue(act("{\"type\":7,\"id\":\"12\",\"url\":\"https://example.com/event\"}"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/event", started.getStringExtra("url"));
        assertEquals(12L, started.getLongExtra("targetId", 0));
        // Masking keeps only the new-task bit, so other flags don't fail the check. The bit is
        // needed because the start comes from an application context, not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void anActionOfAnUnknownTypeOpensNothingAndSaysSo() throws Exception {
        assertFalse(act("{\"type\":9999,\"url\":\"https://example.com/event\"}"));

        assertNull(shadowOf(app).getNextStartedActivity());
        // An unknown type (9999) gets the not-valid toast, unlike the invalid url case below.
        assertEquals(app.getString(R.string.action_not_avalid), latestToast());
    }

    @Test
    public void aKnownTypeWhoseUrlIsNotValidOpensNothingWithoutTheToast() throws Exception {
        // Type 6 is the same type that opens the browser in the login test, so here only the url
        // makes it fail.
        assertFalse(act("{\"type\":6,\"url\":\"not a url\"}"));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(latestToast());
    }

    @Test
    public void aLoginActionOpensTheLoginPageForSomeoneLoggedOutAndAWebLinkOpensInTheBrowser() throws Exception {
        // No login is done in this test, so type 42 opens the login page.
        assertTrue(act("{\"type\":42}"));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(com.zalnera.login.mvp.ui.activitys.LoginHomeActivity.class.getName(), login.getComponent().getClassName());

        assertTrue(act("{\"type\":6,\"url\":\"https://example.com/page\"}"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());
        // The view intent has no component, leaving the system to resolve it to a browser.
        assertNull(browser.getComponent());
    }

    @Test
    public void aWebDialogActionOpensTheWebDialogOnItsUrl() throws Exception {
        assertTrue(act("{\"type\":20,\"url\":\"https://example.com/gift\"}"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(H5DialogWebViewActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume and makes the activity visible, so the web view
        // has loaded before the checks.
        dialog = Robolectric.buildActivity(H5DialogWebViewActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        H5DialogWebViewActivity page = dialog.get();
        assertEquals("https://example.com/gift", shadowOf((WebView) page.mWebView.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.aspectLayout.getVisibility());
        assertTrue(page.webViewContainer.isShown());
    }
}
