/*
 * Drives one-tap login through the real login page in Robolectric, with the carrier SDK replaced
 * by the nested Carrier shadow and the server replaced by the rule's primed answers. The shadow
 * answers the pre-fetch and the token request at once through the listener it is given, so the
 * masked number is on screen as soon as the page opens. The assertions follow the tap with no
 * wait, so they pass only if the tap's whole login has already run. The test primes the login op's
 * answer, opens the page, ticks the privacy box and taps. It then checks the next started page,
 * the stored user id, the request sent and that the login page is finishing.
 */
package com.zentezo.hy.login.mainPage.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** One-tap login from the login screen: the carrier's number shows, and a tap signs its account in and opens the home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class, LoginHomeFragmentTest.Carrier.class})
public class LoginHomeFragmentTest {

    // The server op the test primes with a login answer and whose recorded request it parses back
    // afterwards.
    private static final int LOGIN_OP = 12386;

    /** The carrier's one-tap service as it answers on a phone with a SIM: the masked number, then the user's consent as a token. */
    @Implements(OneLoginHelper.class)
    public static class Carrier {
        /**
         * Always true, so the pre-fetched result is reported valid whenever the page checks it.
         */
        @Implementation
        public boolean isPreGetTokenResultValidate() {
            return true;
        }

        /**
         * Answers at once on the calling thread and ignores the app id and timeout: status 200
         * with the masked number the page is later checked to show.
         */
        @Implementation
        public void preGetToken(String appId, int timeoutMs, AbstractOneLoginListener listener) throws Exception {
            listener.onResult(new JSONObject("{\"status\":200,\"number\":\"138****0000\",\"operator\":\"CM\"}"));
        }

        /**
         * Answers the tap's token request with the same number plus a process id, a token and an
         * auth code; the login request is expected to carry the token.
         */
        @Implementation
        public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) throws Exception {
            listener.onResult(new JSONObject("{\"status\":200,\"number\":\"138****0000\",\"operator\":\"CM\","
                    + "\"process_id\":\"process-1\",\"token\":\"carrier-token-1\",\"authcode\":\"carrier-code-1\"}"));
        }
    }

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void oneTapLoginSignsTheCarriersAccountInAndOpensTheHome() throws Exception {
        // Primed before the page opens: rcode 0 with session-1001 and user 1001, the uid checked
        // after the tap. buildPartial skips protobuf's required-field check, so the message needs
        // only the fields set here.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(0).setSession("session-1001")
                .setUser(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada").setGender(1)))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        LoginHomeActivity login = home.open(LoginHomeActivity.class, LoginHomeActivity.getLoginIntent(app, 0));
        // The masked number from preGetToken reaches the page's number text without any tap.
        assertEquals("138****0000", ((TextView) login.findViewById(R.id.tvPhoneNumber)).getText().toString());
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(true);

        login.findViewById(R.id.flOneLoginButton).performClick();

        // The first page started after the tap must be the navigation-bar home.
        assertEquals(NavBarActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        assertEquals(1001L, SessionManager.getSessionHelper().getUid());
        // The login request carries the carrier's token behind an auth- prefix, so carrier-token-1
        // becomes auth-carrier-token-1.
        assertEquals("auth-carrier-token-1", ZalneRaBusiness.RequestPPLogin.parseFrom(home.server().opRequests.get(LOGIN_OP)).getAuthCode());
        // The login page has been told to finish.
        assertTrue(login.isFinishing());
    }
}
