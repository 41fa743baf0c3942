/*
 * Drives the phone login page end to end against the rule's primed server. Each flow types a
 * number, taps the send-code button, waits on the view model's send result and then types six
 * digits into the code box. logInByPhone holds that flow for the two sign-in tests. pickCountry
 * runs the country list as its own activity and hands its result back by hand. lastTextMessage
 * reads sent text messages from the log under the LzAuthManager tag, so the area code can be
 * checked in the recipient each message names.
 */
package com.zentezo.hy.login.phoneLogin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.R;
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding;
import com.zalnera.login.mvp.ui.activitys.CountryCodeSelectActivity;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Phone login that the server accepts: the user is signed in with the session the server gave and the home opens, and the login page later tags phone login as the way used last; a country picked from the list gives the area code the code is sent under, also for the same digits while the first code's countdown runs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class PhoneLoginActivityTest {

    private static final int LOGIN_OP = 12386;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** Signs in by phone with a code the server accepts (its session for user 1001); returns the phone login page. */
    private PhoneLoginActivity logInByPhone(Application app) throws Exception {
        // Primed before the page opens, so the code typed at the end is answered with session-1001
        // for user 1001.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(0).setSession("session-1001")
                .setUser(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada").setGender(1)))
                .buildPartial().toByteArray());
        PrivacyPermissionUtils.setPermissionAgreed();
        PhoneLoginActivity phone = home.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();

        // Typed with spaces; the number sent is 86-13800000000 with the spaces removed, as the
        // auth code check shows.
        screen.layoutNormal.editLoginInputPhone.setText("138 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        // The code is typed only after the view model reports that the send succeeded.
        assertTrue(LoggedInHome.waitFor(() -> Boolean.TRUE.equals(phone.getViewModel().getMSmsCodeSendResultLiveData().getValue())));
        // No submit tap follows, so filling the code box alone sends the login.
        screen.layoutVerificationCode.verificationCodeInput.setContent("123456");
        return phone;
    }

    @Test
    public void aCodeTheServerAcceptsSignsTheUserInWithItsSessionAndOpensTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneLoginActivity phone = logInByPhone(app);

        assertEquals(NavBarActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        assertTrue(SessionManager.getSessionHelper().isLoggedIn());
        assertEquals(1001L, SessionManager.getSessionHelper().getUid());
        assertEquals("session-1001", SessionManager.getSessionHelper().getValue(14));
        // The auth code joins the area code and the digits: 86 and 138 0000 0000 give
        // auth-86-13800000000.
        assertEquals("auth-86-13800000000", ZalneRaBusiness.RequestPPLogin.parseFrom(home.server().opRequests.get(LOGIN_OP)).getAuthCode());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void afterAPhoneLoginTheLoginPageTagsPhoneLoginAsTheWayUsedLast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logInByPhone(app);
        // The home opening shows that the sign-in finished before the login page is opened again.
        assertEquals(NavBarActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());

        LoginHomeActivity login = home.open(LoginHomeActivity.class, LoginHomeActivity.getLoginIntent(app, 0));
        // Only the phone tag shows; the WeChat and QQ tags stay gone.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvPreLoginPhone).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvPreLoginWeChat).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvPreLoginQQ).getVisibility());
    }

    /** Picks a country from the list by its area code text, such as "+852". */
    private void pickCountry(PhoneLoginActivity phone, String areaText) {
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        // The area code button starts the country list for a result, and Robolectric records that
        // start without running it.
        screen.layoutNormal.tvLoginAreaNum.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(phone).getNextStartedActivityForResult();
        CountryCodeSelectActivity countries = home.open(CountryCodeSelectActivity.class, pick.intent);
        // The area text is found in the list, and the click goes to its parent row, not to the
        // text itself.
        View country = LoggedInHome.findText(countries.getWindow().getDecorView(), areaText);
        ((View) country.getParent()).performClick();
        // Picking a row finishes the list.
        assertTrue(countries.isFinishing());
        // Robolectric does not pass results between activities by itself, so the list's result
        // code and data are handed to the phone page here.
        shadowOf(phone).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // The picked code, such as +852, now labels the area button.
        assertEquals(areaText, screen.layoutNormal.tvLoginAreaNum.getText().toString());
    }

    /** The last text message that the sign-in stand-in printed to the log. */
    private static String lastTextMessage() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("LzAuthManager");
        // With nothing logged yet the result is empty, so every prefix check fails and waitFor
        // keeps polling.
        return sent.isEmpty() ? "" : sent.get(sent.size() - 1).msg;
    }

    @Test
    public void aCountryPickedFromTheListGivesTheAreaCodeTheCodeIsSentUnder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        PhoneLoginActivity phone = home.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        pickCountry(phone, "+852");

        // Typed as 5123 4567 under +852, so the message goes to 852-51234567.
        screen.layoutNormal.editLoginInputPhone.setText("5123 4567");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        assertTrue(LoggedInHome.waitFor(() -> Boolean.TRUE.equals(phone.getViewModel().getMSmsCodeSendResultLiveData().getValue())));
        assertTrue(lastTextMessage().startsWith("text message to 852-51234567:"));
    }

    @Test
    public void theSameDigitsUnderAnotherAreaCodeGetANewCodeWhileTheFirstCountdownRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        PhoneLoginActivity phone = home.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        screen.layoutNormal.editLoginInputPhone.setText("138 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        // With no country picked, the first send goes under area code 86.
        assertTrue(LoggedInHome.waitFor(() -> lastTextMessage().startsWith("text message to 86-13800000000:")));

        // Back from the code step to the number step. The typed digits stay, since the next send
        // is expected under 852 with the same 13800000000.
        screen.iconBack.performClick();
        pickCountry(phone, "+852");
        // Tapped while the first code's countdown runs, yet a new message goes out because the
        // area code changed.
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        assertTrue(LoggedInHome.waitFor(() -> lastTextMessage().startsWith("text message to 852-13800000000:")));
    }
}
