/*
 * Tests the getWeChatToken bridge call of the withdraw page end to end. The withdraw-token op is
 * stubbed before sign-in, and ReachableSignInClient is installed as a shadow next to
 * Start.PhoneTask. The bridge call starts an activity, which the test opens as
 * OthersLoginDelegateActivity before waiting for the cb_wx script. The test then checks the token
 * and success status in that script and parses the request the server received to check its auth
 * code and user agent.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import auth.user.AuthUserInfoHolder;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.hy.login.thirdLogin.ui.activity.OthersLoginDelegateActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** A web page asking for the user's WeChat withdraw token: WeChat is asked for the account, its auth code goes to the server with the page's user agent, and the page gets the server's token. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class WebPageWeChatTokenTest {

    // answerOp keys the stubbed withdraw-token reply by this op number, and opRequests is read
    // back under the same number.
    private static final int WITHDRAW_TOKEN_OP = 12418;
    private static final String PAGE = "https://act.voicecast.example/wallet/withdraw.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** WeChat's answer is posted sticky to whoever asks next: the next test's asker must not find this one's. */
    @After
    public void forgetWeChatsAnswer() {
        // Removal is by event class, so any sticky AuthUserInfoHolder is dropped, whichever test
        // posted it.
        EventBus.getDefault().removeStickyEvent(AuthUserInfoHolder.class);
    }

    @Test
    public void aPageAskingForTheWeChatTokenGetsTheOneTheServerGivesForWeChatsAccount() throws Exception {
        home.server().answerOp(WITHDRAW_TOKEN_OP, ZalneRaBusiness.ResponsePPGetWithdrawToken.newBuilder().setRcode(0)
                .setToken("withdraw-token-1").buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Withdraw"));
        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);

        // The message is built here rather than through a shared helper because an activity has to
        // be opened between sending the call and waiting for its answer.
        String message = "{\"func\":\"getWeChatToken\",\"params\":{},\"__callback_id\":\"cb_wx\"}";
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        // The intent the bridge call just started is opened as the sign-in delegate activity. The
        // callback is awaited only after this.
        home.open(OthersLoginDelegateActivity.class, Start.nextStarted(app));
        // String.valueOf turns a null last script into "null", so the check does not throw before
        // any script has run.
        assertTrue(LoggedInHome.waitFor(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("\"cb_wx\"")));

        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"token\":\"withdraw-token-1\"") && answer.contains("\"status\":\"success\""));
        // opRequests holds the raw request bytes per op, parsed back with the request's protobuf
        // parser.
        ZalneRaBusiness.RequestPPGetWithdrawToken sent = ZalneRaBusiness.RequestPPGetWithdrawToken.parseFrom(home.server().opRequests.get(WITHDRAW_TOKEN_OP));
        // The server must receive exactly this auth code from WeChat's answer, unchanged.
        assertEquals("auth-wx-token-1", sent.getCode());
        // The expected user agent is read from the settings of the same web view the page runs in.
        assertEquals(web.getSettings().getUserAgentString(), sent.getUserAgent());
    }
}
