/*
 * Opens the login page in Robolectric, taps the WeChat entry and opens the delegate page from the
 * intent that tap started, with ReachableSignInClient answering the platform sign-in. Its static
 * platformAppsInstalled flag picks between the two cases. When true, the login op is sent with
 * auth-wx-token-1 and the user is signed in. When false, the delegate shows the not-installed
 * toast and finishes with no login sent. The flag is static and so outlives a single test, which
 * is why the After hook turns it back on.
 */
package com.zentezo.hy.login.thirdLogin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** WeChat login from the login screen, for an account the server knows: the user is signed in and the home opens; on a phone without WeChat the user is told so and no login is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class OthersLoginDelegateActivityTest {

    private static final int LOGIN_OP = 12386;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void putWeChatBack() {
        // Runs after each test, pass or fail, so a test that turned WeChat off cannot leave it off
        // for the next.
        ReachableSignInClient.platformAppsInstalled = true;
    }

    @Test
    public void weChatLoginOfAKnownAccountSignsTheUserInAndOpensTheHome() throws Exception {
        // Primed before the tap with user 1001, the uid checked once login is done.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(0).setSession("session-1001")
                .setUser(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada").setGender(1)))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        LoginHomeActivity login = home.open(LoginHomeActivity.class, LoginHomeActivity.getLoginIntent(app, 0));
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(true);

        login.findViewById(R.id.llLoginWeChat).performClick();
        // The tap only starts the delegate; the test opens it from the recorded intent, and the
        // sign-in runs there.
        home.open(OthersLoginDelegateActivity.class, Start.nextStarted(app));

        // The next page started after the delegate is the home.
        assertEquals(NavBarActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        assertEquals(1001L, SessionManager.getSessionHelper().getUid());
        // The login request carries WeChat's token behind an auth- prefix, as auth-wx-token-1.
        assertEquals("auth-wx-token-1", ZalneRaBusiness.RequestPPLogin.parseFrom(home.server().opRequests.get(LOGIN_OP)).getAuthCode());
        // Polled rather than read at once, since the login page may be told to finish after the
        // home starts.
        assertTrue(LoggedInHome.waitFor(login::isFinishing));
    }

    @Test
    public void weChatLoginOnAPhoneWithoutWeChatSaysSoAndSendsNoLogin() throws Exception {
        // Set before the page opens, so the delegate sees WeChat as missing.
        ReachableSignInClient.platformAppsInstalled = false;
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        LoginHomeActivity login = home.open(LoginHomeActivity.class, LoginHomeActivity.getLoginIntent(app, 0));
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(true);

        login.findViewById(R.id.llLoginWeChat).performClick();
        OthersLoginDelegateActivity delegate = home.open(OthersLoginDelegateActivity.class, Start.nextStarted(app));

        // The toast uses a custom layout, so its text is read from tvToastMsg inside its view.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(app.getString(R.string.login_err_msg_wechat_noinstall),
                ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString());
        // Only the delegate closes; the login page stays open.
        assertTrue(delegate.isFinishing());
        assertFalse(login.isFinishing());
        // No login op was recorded at all.
        assertFalse(home.server().opRequests.containsKey(LOGIN_OP));
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
    }
}
