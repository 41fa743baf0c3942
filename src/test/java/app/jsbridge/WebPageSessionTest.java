/*
 * Drives the web page bridge in Robolectric by faking a page's bridge call and reading back the
 * script the app evaluates in its WebView. Each test signs in through the LoggedInHome rule, opens
 * the home, calls setWhiteList(null) on a new BootInitWebViewTask and only then opens
 * WebViewActivity on PAGE. Every bridge call goes through call, which sends one message and waits
 * for the script carrying that call's callback id. The logout test stubs both server ops before
 * signing in and must call getToken before requestLogout, since the logout hands back the token
 * the page was given.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** A web page of the app and the signed-in user: the page is told who is signed in and the user's verify state (unknown when it can't be fetched), and it can log the user out with the page token it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class WebPageSessionTest {

    /**
     * answerOp keys the stubbed page-token reply by this op number.
     */
    private static final int H5_TOKEN_OP = 20;
    /**
     * The logout test both stubs a reply under this op and checks that opRequests recorded a
     * request under it.
     */
    private static final int LOGOUT_OP = 12387;
    private static final String PAGE = "https://act.voicecast.example/account/index.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The page calls func with params through its bridge url; waits for the script the app answers on the call's callback. */
    private static String call(WebViewActivity page, String func, String params) throws InterruptedException {
        // The view is cast to android's WebView so Robolectric's shadowOf can reach its
        // WebViewClient and its last evaluated script.
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        // params is spliced in as raw text, so it must already be valid JSON such as "{}"; the
        // callback id is "cb_" plus func, e.g. getToken gives "cb_getToken", which is what the
        // wait below matches.
        String message = "{\"func\":\"" + func + "\",\"params\":" + params + ",\"__callback_id\":\"cb_" + func + "\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        // A one-element array lets the lambda store the answer, since a local captured by a lambda
        // must be effectively final.
        String[] answer = new String[1];
        // The result of waitFor is not checked: if no matching script appears, answer[0] stays
        // null and the caller fails on it.
        LoggedInHome.waitFor(() -> {
            String last = shadow.getLastEvaluatedJavascript();
            // Only the last evaluated script is visible, and matching the quoted id skips scripts
            // that answer other calls.
            if (last != null && last.contains("\"cb_" + func + "\"")) answer[0] = last;
            return answer[0] != null;
        });
        return answer[0];
    }

    @Test
    public void aPageAskingWhoIsSignedInIsToldTheUsersIdAndName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Account"));

        String user = call(page, "getSessionUser", "{}");
        // The script is passed as the message so a failure shows what the page actually got.
        assertTrue(user, user.contains("\"id\":\"1001\"") && user.contains("\"name\":\"Ada\""));
    }

    @Test
    public void aPageAskingForTheUsersVerifyStateWhenItCantBeFetchedIsToldItIsUnknownWithTheTimeInMilliseconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Account"));

        // Read before the call, so a timestamp in seconds, about a thousand times smaller than one
        // in milliseconds, fails the check below.
        long before = System.currentTimeMillis();
        String state = call(page, "getMyVerifyState", "{}");
        // The trailing commas pin the exact value: "\"state\":-10," would not match
        // "\"state\":-1,".
        assertTrue(state, state.contains("\"state\":-1,") && state.contains("\"verifyType\":-1,"));
        // The digits must be followed directly by the closing brace, so timestamp has to be the
        // last field of the answer.
        Matcher time = Pattern.compile("\"timestamp\":(\\d+)}").matcher(state);
        assertTrue(state, time.find() && Long.parseLong(time.group(1)) >= before);
    }

    @Test
    public void aPageHandingBackItsTokenWithALogoutRequestEndsTheSessionAndOpensTheLogin() throws Exception {
        home.server().answerOp(H5_TOKEN_OP, LZUserCommonPtlbuf.ResponseH5Params.newBuilder().setRcode(0)
                .setToken("page-token-1").buildPartial().toByteArray());
        home.server().answerOp(LOGOUT_OP, ZalneRaBusiness.ResponsePPLogout.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Account"));

        String token = call(page, "getToken", "{\"needRefresh\":true}");
        assertTrue(token, token.contains("\"token\":\"page-token-1\""));
        // The session is still live after getToken, so the final false check can only come from
        // requestLogout.
        assertTrue(SessionManager.getSessionHelper().isLoggedIn());

        // The answer is ignored, but call still waits for the cb_requestLogout script before the
        // checks run.
        call(page, "requestLogout", "{\"token\":\"page-token-1\"}");

        assertEquals(LoginHomeActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        assertTrue(home.server().opRequests.containsKey(LOGOUT_OP));
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
    }
}
