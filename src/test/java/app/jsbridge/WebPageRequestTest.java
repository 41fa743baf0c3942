/*
 * Drives the app's web page bridge from JUnit. Each test logs in, opens the home, calls
 * setWhiteList(null) on a new BootInitWebViewTask, and opens a WebViewActivity on the event page.
 * It then hands the page's WebViewClient a bridge message: a URI-encoded JSON object with func,
 * params and __callback_id, sent as a custom-scheme URL. The app answers by evaluating JavaScript
 * on the web view. The tests read the last evaluated script from the shadow and look for the
 * callback id and a status, usually after a wait because answers arrive asynchronously. Activities
 * the handlers start are taken from Start.nextStarted, and server ops that some handlers need are
 * answered beforehand through the home's fake server.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvinia.cylavik.Start;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.component.cashier.page.CashierActivity;
import com.zalnera.login.onelogin.activity.OneLoginBindDialogActivity;
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** A web page of the app asks the app for things: a plain prompt shows its message as a toast and the page is told it was shown; asking to edit the profile opens the edit page showing the user's name; asking for the recharge center opens the full-screen pay page and the page is told it did, or with the session ended opens the login for its result and is told it failed; starting identity verification for a user whose phone isn't bound opens the phone binding first; sharing its link with no platform named opens the system's share panel with the link; an alert tells the page which action the user tapped; the share button of a shareable page shares what the page configured; a business verify state that can't be fetched is answered as failed with its reason; turning on teenager mode covers the home with the teenager placeholder; showing a user the app doesn't know fetches them from the server and opens their profile; an analytics event it reports reaches the analytics SDK with its label's fields, and one without a label is answered and reaches it too; showing a user without an id is answered as failed; opening a live room at a gift enters the room with that gift to show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class WebPageRequestTest {

    /**
     * Every test opens this one page with the title Event.
     */
    private static final String PAGE = "https://act.voicecast.example/event/index.html";
    /**
     * These ops are answered through the fake server: the user lookup behind scanUser, and the
     * entry check before a live room opens.
     */
    private static final int USER_INFO_OP = 12338;
    private static final int PRE_ENTER_LIVE_OP = 12673;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPageAskingForAPlainPromptShowsItsMessageAsAToastAndIsToldItWasShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        // Every test makes this call after the home is open and before the page opens.
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        // mWebView holds the platform WebView; the cast gives the android WebView, whose shadow
        // exposes the clients the app installed.
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        String message = "{\"func\":\"showPrompt\",\"params\":{\"type\":0,\"msg\":\"Reward claimed\"},\"__callback_id\":\"cb_prompt\"}";
        // The client is called directly instead of through a page load. Uri.encode keeps the whole
        // JSON message in one URL part after the scheme.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        // The toast appears asynchronously. The wait's result is not asserted, so a missing toast
        // fails on the next lines instead.
        LoggedInHome.waitFor(() -> ShadowToast.getLatestToast() != null);

        Toast toast = ShadowToast.getLatestToast();
        // The message is read from the app's own toast layout, so the text view id comes from that
        // toast library's resources.
        assertEquals("Reward claimed", ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString());
        String answer = shadow.getLastEvaluatedJavascript();
        // The answer is the script the app evaluated last. It must carry this request's callback
        // id and a success status.
        assertTrue(answer, answer.contains("\"cb_prompt\"") && answer.contains("\"status\":\"success\""));
    }

    @Test
    public void aPageAskingToEditTheProfileOpensTheEditPageShowingTheUsersName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        // A stored profile gives the edit page a user to show; the name Ada checked below is
        // expected from it.
        LoggedInHome.storeProfile();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();

        String message = "{\"func\":\"gotoChangeUserInfo\",\"params\":{},\"__callback_id\":\"cb_edit\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));

        // home.open launches the started intent as an activity, so its view tree can be searched
        // for the name.
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, Start.nextStarted(app));
        assertTrue(LoggedInHome.showsText(edit.getWindow().getDecorView(), "Ada"));
    }

    @Test
    public void aPageAskingForTheRechargeCenterOpensThePayPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // source 3 is passed along. The test waits for the callback id before reading the started
        // intent, so the pay page has been started by then.
        String message = "{\"func\":\"scanRechargeCenter\",\"params\":{\"source\":3},\"__callback_id\":\"cb_recharge\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("cb_recharge"));

        Intent pay = Start.nextStarted(app);
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        // Only the path of the pay URL is checked. The URL itself is the failure message, so a
        // mismatch shows what was opened.
        assertTrue(pay.getStringExtra(CashierActivity.KEY_EXTRA_URL), pay.getStringExtra(CashierActivity.KEY_EXTRA_URL).contains("/unified-deposit/full.html"));
        String answer = shadow.getLastEvaluatedJavascript();
        // The page is told success after the pay page starts.
        assertTrue(answer, answer.contains("\"cb_recharge\"") && answer.contains("\"status\":\"success\""));
    }

    @Test
    public void aPageStartingVerificationForAUserWithoutABoundPhoneOpensThePhoneBindingFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // businessId 10 is passed. For the logged-in test user, the phone binding dialog must open
        // before verification.
        String message = "{\"func\":\"startBusinessVerifyProcess\",\"params\":{\"businessId\":10},\"__callback_id\":\"cb_verify\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_verify\""));

        // The binding dialog is the first activity started after the message.
        assertEquals(OneLoginBindDialogActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        // The answer reports success once the binding screen has started.
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
    }

    @Test
    public void aPageSharingItsLinkWithNoPlatformNamedOpensTheSharePanelWithTheLinkAndIsToldItWasShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // showType 0 names no platform. The image-url key is sent too, but only title, desc and
        // url appear in the shared text.
        String message = "{\"func\":\"toShare\",\"params\":{\"showType\":0,\"url\":\"https://act.voicecast.example/event/share.html\",\"title\":\"Come listen\",\"desc\":\"A room for you\",\"image-url\":\"https://img.voicecast.example/a.png\"},\"__callback_id\":\"cb_share\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        // The answer is awaited by its callback id before the chooser intent is read.
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_share\""));

        Intent panel = Start.nextStarted(app);
        // The system chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, which is read
        // out on the next line.
        assertEquals(Intent.ACTION_CHOOSER, panel.getAction());
        Intent send = panel.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is title, desc and url joined by newlines, in that order.
        assertEquals("Come listen\nA room for you\nhttps://act.voicecast.example/event/share.html", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
    }

    @Test
    public void aPageShowingAnAlertIsToldWhichOfItsActionsTheUserTapped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // There are two actions: Stay with style 1 at index 0, and Leave with style 0 at index 1.
        String message = "{\"func\":\"showAlert\",\"params\":{\"title\":\"Leave the room?\",\"msg\":\"You will stop listening\",\"actions\":[{\"title\":\"Stay\",\"style\":1},{\"title\":\"Leave\",\"style\":0}]},\"__callback_id\":\"cb_alert\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        // The dialog is built asynchronously, so the test waits until it exists and is showing
        // before reading its buttons.
        assertTrue(LoggedInHome.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Leave, the second action, is on the positive button.
        assertEquals("Leave", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Tapping Leave must send the page an answer naming the tapped action.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_alert\""));

        // selectIndex is the tapped action's position in the actions array, sent as a string:
        // Leave gives "1".
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"selectIndex\":\"1\""));
    }

    @Test
    public void aPageAskingForTheRechargeCenterAfterTheSessionEndedOpensTheLoginForItsResultAndIsToldItFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        // Logging out after the page is open means the session has ended by the time the message
        // arrives, while the page stays up.
        SessionManager.getSessionHelper().logout();

        // This time params is empty, so no source is passed.
        String message = "{\"func\":\"scanRechargeCenter\",\"params\":{},\"__callback_id\":\"cb_recharge\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("cb_recharge"));
        // The login is started from the page for a result, so it is read from the page's shadow
        // instead of from Start.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginHomeActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(4098, login.requestCode);
        // The page is answered failed, even though a login screen was opened for it.
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"failed\""));
    }

    @Test
    public void theShareButtonOfAShareablePageSharesWhatThePageConfigured() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        // This overload of intentFor, with true and false, opens the page the test treats as
        // shareable.
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event", true, false));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        String message = "{\"func\":\"configShareUrl\",\"params\":{\"url\":\"https://act.voicecast.example/event/share.html\",\"title\":\"Come listen\",\"desc\":\"A room for you\"},\"__callback_id\":\"cb_config\"}";
        // configShareUrl only stores what the share button will use; nothing is shared until the
        // button is tapped.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_config\""));
        // The share button is checked only after the page's title has arrived and the main looper
        // has run the posted work.
        shadow.getWebChromeClient().onReceivedTitle(web, "Event");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.header.rightButton1.getVisibility());
        // Tapping the header button starts the share, and idling the looper lets the chooser
        // start.
        page.header.rightButton1.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent panel = Start.nextStarted(app);
        assertEquals(Intent.ACTION_CHOOSER, panel.getAction());
        Intent send = panel.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text follows the same title, desc, url order as the page's own share request.
        assertEquals("Come listen\nA room for you\nhttps://act.voicecast.example/event/share.html", send.getStringExtra(Intent.EXTRA_TEXT));
        String finished = shadow.getLastEvaluatedJavascript();
        // After sharing, the page is called back through shareFinish with statusCode 0, not
        // through the configShareUrl callback.
        assertTrue(finished, finished.contains("shareFinish") && finished.contains("\"statusCode\":0"));
    }

    @Test
    public void aPageAskingForABusinessVerifyStateThatCantBeFetchedIsToldItFailedWithTheReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // No server answer is prepared in this test, and the state request for businessId 10 is
        // expected to fail.
        String message = "{\"func\":\"getBusinessVerifyState\",\"params\":{\"businessId\":10},\"__callback_id\":\"cb_state\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_state\""));

        String answer = shadow.getLastEvaluatedJavascript();
        // The reason must be the app's network-failure string, read from resources so the check
        // does not depend on the locale.
        String reason = app.getString(com.dorvinia.cylavik.R.string.authentication_network_fail);
        // The comma after -1 in the expected text keeps a value such as -10 from matching.
        assertTrue(answer, answer.contains("\"verifyResult\":-1,") && answer.contains("\"failedReason\":\"" + reason + "\""));
    }

    @Test
    public void aPageTurningOnTeenagerModeCoversTheHomeWithTheTeenagerPlaceholder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        // The placeholder starts hidden, so the VISIBLE check below shows that the message changed
        // it.
        assertEquals(View.GONE, nav.teenagerDefaultView.getVisibility());

        // Status is the string "1" under a capitalised key, exactly as the page sends it.
        String message = "{\"func\":\"teenagerMode\",\"params\":{\"Status\":\"1\"},\"__callback_id\":\"cb_teenager\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_teenager\""));

        // The placeholder is on the home activity, not the web page, so the message reaches the
        // screen behind the page.
        assertEquals(View.VISIBLE, nav.teenagerDefaultView.getVisibility());
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
    }

    @Test
    public void aPageAskingToShowAUserTheAppDoesntKnowFetchesThemAndOpensTheirProfile() throws Exception {
        // The fake server answers the user lookup with user 1002 named Bob, because this user has
        // to be fetched before the profile opens.
        home.server().answerOp(USER_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder().setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1002L).setName("Bob")))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // userId arrives as a string; the profile intent must carry it as the long 1002.
        String message = "{\"func\":\"scanUser\",\"params\":{\"userId\":\"1002\"},\"__callback_id\":\"cb_user\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_user\""));

        Intent profile = Start.nextStarted(app);
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1002L, profile.getLongExtra("KEY_USER_ID", -1));
        // Checks that the lookup actually reached the server, not only that a profile opened.
        assertTrue(home.server().opRequests.containsKey(USER_INFO_OP));
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
    }

    @Test
    public void anAnalyticsEventAPageReportsReachesTheAnalyticsSdkWithItsLabelsFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // label is itself an escaped JSON string, and its slot field must appear among the event's
        // properties.
        String message = "{\"func\":\"reportEvent\",\"params\":{\"eventId\":\"EVENT_H5_EVENT_BANNER_CLICK\",\"label\":\"{\\\"slot\\\":\\\"top-3\\\"}\",\"policyMode\":1},\"__callback_id\":\"cb_report\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_report\""));

        // The page is answered before the test checks the SDK's recorded events.
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
        assertTrue(LoggedInHome.waitFor(() -> {
            // The SDK's event list is streamed while holding the list's own monitor, and the test
            // waits until a matching event is recorded.
            synchronized (SensorsDataAPI.sharedInstance().events) {
                return SensorsDataAPI.sharedInstance().events.stream()
                        .anyMatch(e -> e.name.equals("EVENT_H5_EVENT_BANNER_CLICK") && "top-3".equals(e.properties.optString("slot")));
            }
        }));
    }

    @Test
    public void anAnalyticsEventAPageReportsWithoutALabelIsAnsweredAndReachesTheAnalyticsSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // There is no label and no policyMode here. The handler must still answer success and
        // report the event by its id.
        String message = "{\"func\":\"reportEvent\",\"params\":{\"eventId\":\"EVENT_H5_EVENT_PAGE_OPEN\"},\"__callback_id\":\"cb_nolabel\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));

        // The wait is asserted here, so a missing answer fails at this point instead of on a null
        // script below.
        assertTrue(LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_nolabel\"")));
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
        assertTrue(LoggedInHome.waitFor(() -> {
            synchronized (SensorsDataAPI.sharedInstance().events) {
                return SensorsDataAPI.sharedInstance().events.stream().anyMatch(e -> e.name.equals("EVENT_H5_EVENT_PAGE_OPEN"));
            }
        }));
    }

    @Test
    public void aPageAskingToShowAUserWithoutAnIdIsToldItFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // params has no userId, so the page must be answered failed.
        String message = "{\"func\":\"scanUser\",\"params\":{},\"__callback_id\":\"cb_noid\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));

        // As with the other asserted waits, the test fails here if no answer carrying the callback
        // id ever comes.
        assertTrue(LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("\"cb_noid\"")));
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"status\":\"failed\""));
    }

    @Test
    public void aPageAskingToOpenALiveRoomAtAGiftEntersTheRoomWithThatGiftAndIsToldItDid() throws Exception {
        // The room's entry check: it may be entered (0).
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Event"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // All three ids arrive as strings; the room intent must carry them as the longs 7011, 5
        // and 8.
        String message = "{\"func\":\"openLiveRoomAndLocateGift\",\"params\":{\"liveId\":\"7011\",\"giftGroupId\":\"5\",\"productId\":\"8\"},\"__callback_id\":\"cb_gift\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));

        // The room intent is read right after the message without a wait, so it must already have
        // been started by then.
        Intent room = Start.nextStarted(app);
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        // The room id is carried under the key_program_id extra.
        assertEquals(7011L, room.getLongExtra("key_program_id", 0L));
        assertEquals(5L, room.getLongExtra(LiveStudioActivity.KEY_GIFT_GROUP_ID, 0L));
        assertEquals(8L, room.getLongExtra(LiveStudioActivity.KEY_GIFT_PRODUCT_ID, 0L));
        // The success answer must carry this request's callback id, checked together in one
        // assertion.
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"cb_gift\"")
                && shadow.getLastEvaluatedJavascript().contains("\"status\":\"success\""));
    }
}
