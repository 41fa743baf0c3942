/*
 * Runs phone login on the real page against a server primed to refuse with rcode 5 and ban
 * details: a description, a virtual-login token and an action JSON that holds the appeal url. The
 * test types a number, waits for the code to be sent and types the code. It then polls the
 * fragment manager until the ban dialog's Dialog exists. It reads the dialog's window for the ban
 * text, taps the button labelled with the appeal string, and checks that a web page opens on the
 * action's url.
 */
package com.zentezo.hy.login.phoneLogin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.R;
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Phone login of a banned account: the server's ban (rcode 5) signs nobody in; the page shows the ban's text, and
 * its appeal button runs the ban's action (app.login2.AccountBanDialogHelper).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class PhoneLoginAccountBanTest {

    private static final int LOGIN_OP = 12386;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aBannedAccountSeesItsBanAndTheAppealOpensTheBansPage() throws Exception {
        // Primed before the page opens; no session or user is set, which fits the later check that
        // nobody is signed in.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(5)
                .setUserBanVirtualLogin(ZalneRaBusiness.structUserBanVirtualLogin.newBuilder()
                        .setBanDesc("Banned until May 1").setAppUserToken("virtual-1")
                        .setAction("{\"type\":7,\"id\":\"5\",\"url\":\"https://example.com/appeal\"}"))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        PhoneLoginActivity phone = home.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        // The binding exposes the page's views: the number step under layoutNormal and the code
        // step under layoutVerificationCode.
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();

        screen.layoutNormal.editLoginInputPhone.setText("138 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        // The code is typed only after the view model reports that the send succeeded.
        assertTrue(LoggedInHome.waitFor(() -> Boolean.TRUE.equals(phone.getViewModel().getMSmsCodeSendResultLiveData().getValue())));
        // Typing the code is the last user step; no submit tap follows, so filling the box sends
        // the login.
        screen.layoutVerificationCode.verificationCodeInput.setContent("123456");

        // A one-element array, because the lambda below cannot assign a local variable.
        SpiderDialog[] ban = new SpiderDialog[1];
        assertTrue(LoggedInHome.waitFor(() -> {
            for (Fragment f : phone.getSupportFragmentManager().getFragments()) {
                // A SpiderDialog whose Dialog has not been created yet is passed over, and waitFor
                // polls again.
                if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null) ban[0] = (SpiderDialog) f;
            }
            return ban[0] != null;
        }));
        // The decor view holds the whole dialog, so both the ban text and the appeal button can be
        // searched from it.
        View dialog = ban[0].getDialog().getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(dialog, "Banned until May 1"));
        // Even with the ban on screen, the session holds no signed-in user.
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());

        // The appeal button is found by its visible label.
        View appeal = LoggedInHome.findText(dialog, app.getString(R.string.login_account_ban_appeal));
        assertNotNull(appeal);
        appeal.performClick();
        // Idling the main looper runs the work the click posted before the started page is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is the action's url field exactly as the server sent it.
        assertEquals("https://example.com/appeal", page.getStringExtra("url"));
    }
}
