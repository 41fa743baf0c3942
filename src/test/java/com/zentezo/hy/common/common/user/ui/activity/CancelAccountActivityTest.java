/*
 * Drives the phone login screen against a stub server whose login answer says the account is being
 * cancelled, then follows into the cancel-account page. Privacy is agreed, a number is typed, the
 * SMS code is requested and the view model's send result is awaited, then the code is entered. The
 * started page's intent is caught and its token checked, along with the fact that nobody is logged
 * in. The page is then built, its SpiderDialog found among the fragments, the tip and recall
 * button located by text, and the recall request read back from the server to check its token.
 */
package com.zentezo.hy.common.common.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.hy.login.phoneLogin.ui.activity.PhoneLoginActivity;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Phone login of an account whose cancellation is pending: the server's answer (rcode 4 with the cancellation's tip
 * and token) signs nobody in and opens the cancel-account page (CancelAccountActivity, through ActivityLaucher) with
 * that tip; its recall button sends the recall (op 12408) with the token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class CancelAccountActivityTest {

    // Op numbers by which the stub server keys its canned answers and recorded requests.
    private static final int LOGIN_OP = 12386;
    private static final int RECALL_OP = 12408;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void anAccountBeingCancelledSeesItsTipAndTheRecallSendsItsToken() throws Exception {
        // Registered before the screen opens; buildPartial lets the answer leave required fields
        // unset.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(4)
                .setUserDestoryTip("Your account will be gone on May 1").setUserDestoryToken("destroy-1")
                .buildPartial().toByteArray());
        // An empty recall answer is enough, because the test checks only what was sent.
        home.server().answerOp(RECALL_OP, ZalneRaBusiness.ResponsePPRecallDestoryUserApply.newBuilder()
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        PhoneLoginActivity phone = home.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        screen.layoutNormal.editLoginInputPhone.setText("138 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        // The code is entered only after the send result is true, keeping the steps in the order a
        // user takes them.
        assertTrue(LoggedInHome.waitFor(() -> Boolean.TRUE.equals(phone.getViewModel().getMSmsCodeSendResultLiveData().getValue())));
        // Filling the code input is the last step before the page starts; no separate button is
        // clicked.
        screen.layoutVerificationCode.verificationCodeInput.setContent("123456");

        // peek leaves the intent queued so that the next line can take it.
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null));
        Intent page = shadowOf(phone).getNextStartedActivity();
        assertEquals("destroy-1", page.getStringExtra("token"));
        // The pending-cancellation answer must not have started a session.
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
        CancelAccountActivity cancel = home.open(CancelAccountActivity.class, page);

        // A one-element array carries the found dialog out of the polling lambda.
        SpiderDialog[] shown = new SpiderDialog[1];
        // Keeps the last SpiderDialog whose dialog exists; whether it is showing is not checked.
        assertTrue(LoggedInHome.waitFor(() -> {
            for (Fragment f : cancel.getSupportFragmentManager().getFragments()) {
                if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null) shown[0] = (SpiderDialog) f;
            }
            return shown[0] != null;
        }));
        View dialog = shown[0].getDialog().getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(dialog, "Your account will be gone on May 1"));
        // The button is found by the label taken from the string resources, so a change to that
        // string is still matched.
        View recall = LoggedInHome.findText(dialog, app.getString(R.string.common_cancel_account_activity_recallback));
        assertNotNull(recall);
        recall.performClick();

        // opRequests holds the raw request body recorded for the op; it is parsed back as the
        // recall request to read its token.
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(RECALL_OP)));
        assertEquals("destroy-1", ZalneRaBusiness.RequestPPRecallDestoryUserApply
                .parseFrom(home.server().opRequests.get(RECALL_OP)).getToken());
    }
}
