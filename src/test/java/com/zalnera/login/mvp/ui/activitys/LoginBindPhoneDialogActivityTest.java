/*
 * Drives the bind-phone dialog through the login service's real entry points under Robolectric,
 * opening each started page in turn. The account-page entry goes through the one-tap bind page to
 * the dialog, where a number typed under the default area code moves the dialog to its code step.
 * The customer-service entry reaches the same dialog under its own title. There, a typed code
 * sends a login request to the fake server of the LoggedInHome rule, and that server's canned
 * answer sets the session's user id and finishes the page.
 */
package com.zalnera.login.mvp.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.widget.dialog.LoginBindPhoneDialog;
import com.zalnera.login.onelogin.activity.OneLoginBindDialogActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The bind-phone dialog: with no number from the carrier it asks for one, under the area code +86, and sends it a code; a customer-service login takes the number and its code and signs the user in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class LoginBindPhoneDialogActivityTest {

    // The op id under which the fake server both answers the login and records its request, so
    // answerOp and opRequests must use the same value.
    private static final int LOGIN_OP = 12386;

    // The rule's server() takes canned answers per op and keeps what was sent, and open() hands
    // back the page started by the given intent.
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aMainlandNumberTypedUnderTheDefaultAreaCodeGetsItsCodeStep() throws Exception {
        // A user is signed in before the bind entry is used; the customer-service test skips this
        // because its dialog performs the login itself.
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // What the account page does to bind a phone; the carrier knows no number, so the one-tap page hands on to the dialog.
        ModuleServiceUtil.LoginService.loginModuleService.startBindPhone(from, 4);
        // nextStarted hands over the next intent the app started, so the one-tap page must be
        // opened before the dialog page it launches.
        home.open(OneLoginBindDialogActivity.class, Start.nextStarted(app));
        home.open(LoginBindPhoneDialogActivity.class, Start.nextStarted(app));
        LoginBindPhoneDialog dialog = (LoginBindPhoneDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("+86", dialog.areaCodeView.getText().toString());

        dialog.phoneEditText.setText("13800000000");
        dialog.verificationCodeButton.performClick();

        // Requesting a code swaps the number row for the code box.
        assertEquals(View.VISIBLE, dialog.codeInputBox.getVisibility());
        assertEquals(View.GONE, dialog.editPhoneLayout.getVisibility());
        // The eleven digits are shown after the area code in groups of 3, 4 and 4: 138 0000 0000.
        assertEquals("+86 138 0000 0000", dialog.phoneNumView.getText().toString());
    }

    @Test
    public void aCustomerServiceLoginWithTheNumbersCodeSignsTheUserInAndCloses() throws Exception {
        // buildPartial skips the required-field check. Rcode 0 is a successful login carrying user
        // id 1001, which the session store must report afterwards.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(0).setSession("session-1001")
                .setUser(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada").setGender(1)))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // What a customer-service page's loginNormal function does.
        ModuleServiceUtil.LoginService.service.onStartCustomerServiceNormalLogin(from);
        home.open(OneLoginBindDialogActivity.class, Start.nextStarted(app));
        LoginBindPhoneDialogActivity page = home.open(LoginBindPhoneDialogActivity.class, Start.nextStarted(app));
        LoginBindPhoneDialog dialog = (LoginBindPhoneDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.login_kefu_verify), dialog.titleView.getText().toString());

        dialog.phoneEditText.setText("13800000000");
        dialog.verificationCodeButton.performClick();
        // Filling the code box sends the login with no further tap.
        dialog.codeInputBox.setContent("123456");

        // waitFor returns whether the condition came true, because the login answer does not
        // arrive within the same call.
        assertTrue(LoggedInHome.waitFor(page::isFinishing));
        assertEquals(1001L, SessionManager.getSessionHelper().getUid());
        // The expected auth code holds area code 86 and the typed digits, so a different area code
        // or number would change it.
        assertEquals("auth-86-13800000000", ZalneRaBusiness.RequestPPLogin.parseFrom(home.server().opRequests.get(LOGIN_OP)).getAuthCode());
    }
}
