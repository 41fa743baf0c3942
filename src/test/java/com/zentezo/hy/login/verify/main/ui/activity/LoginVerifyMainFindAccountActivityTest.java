package com.zentezo.hy.login.verify.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.authentication.ui.activity.AliPayAuthActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Finding an account from the login screen: the number the user gives is looked up and the account it belongs to is shown, its name masked; confirming an account verified before offers face and recharge-order verification, and face verification takes the name and ID number given to the face check. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerifyMainFindAccountActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        PrivacyPermissionUtils.setPermissionAgreed();
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
    }

    @After
    public void stopServer() throws Exception {
        LoggedInHome.stop(server);
    }

    @Test
    public void aNumberGivenOnTheFindAccountPageShowsTheAccountItBelongsTo() throws Exception {
        server.answer("getAccountChangeInfo", "{\"code\":0,\"data\":{\"needChargeOrder\":false,\"limitBindTime\":0,"
                + "\"accountAuthState\":1,\"userInfo\":{\"userId\":1001,\"name\":\"Ada Lovelace\",\"image\":\"\"}}}");
        Application app = RuntimeEnvironment.getApplication();
        LoginHomeActivity login = Robolectric.buildActivity(LoginHomeActivity.class,
                LoginHomeActivity.getLoginIntent(app, 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        login.findViewById(R.id.llFindAccount).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginVerifyMainFindAccountActivity.class.getName(), next.getComponent().getClassName());
        LoginVerifyMainFindAccountActivity page = Robolectric.buildActivity(LoginVerifyMainFindAccountActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) page.findViewById(R.id.editLoginInputPhone)).setText("13800138000");
        View confirm = page.findViewById(R.id.btnPhoneVerificationCode);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The view model's loading event opens the base page's loading dialog while the lookup is out ...
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof SpiderDialogLoadingDialog && loading.isShowing());

        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.tvUserName) != null));
        assertEquals("A***e", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        // ... and its stop event closes it once the answer is shown.
        assertFalse(loading.isShowing());
        assertTrue(server.calls.stream().anyMatch(c -> c.getKey().equals("getAccountChangeInfo")
                && c.getValue().toString().contains("13800138000")));
    }

    /** Finds the account of 13800138000, which the server reports verified before, and confirms it: the verification choice shows. */
    private LoginVerifyMainFindAccountActivity confirmAccountVerifiedBefore() throws Exception {
        server.answer("getAccountChangeInfo", "{\"code\":0,\"data\":{\"needChargeOrder\":false,\"limitBindTime\":0,"
                + "\"accountAuthState\":1,\"userInfo\":{\"userId\":1001,\"name\":\"Ada Lovelace\",\"image\":\"\"}}}");
        Application app = RuntimeEnvironment.getApplication();
        LoginVerifyMainFindAccountActivity page = Robolectric.buildActivity(LoginVerifyMainFindAccountActivity.class,
                new Intent(app, LoginVerifyMainFindAccountActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.editLoginInputPhone)).setText("13800138000");
        page.findViewById(R.id.btnPhoneVerificationCode).performClick();
        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.tvUserName) != null));

        // The user reads the account before confirming (the page's taps count after 800 ms of the clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topStep(page).findViewById(R.id.tvConfirm).performClick();
        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.clFaceVerify) != null));
        return page;
    }

    /** The view of the step shown on top. */
    private static View topStep(LoginVerifyMainFindAccountActivity page) {
        List<Fragment> steps = page.getSupportFragmentManager().getFragments();
        return steps.get(steps.size() - 1).requireView();
    }

    @Test
    public void aFoundAccountVerifiedBeforeIsConfirmedAndOffersFaceAndRechargeOrderVerification() throws Exception {
        LoginVerifyMainFindAccountActivity page = confirmAccountVerifiedBefore();
        // The user was verified before (accountAuthState 1), so face verification is offered beside the recharge orders.
        assertEquals(View.VISIBLE, page.findViewById(R.id.clFaceVerify).getVisibility());

        long lookups = server.calls.stream().filter(c -> c.getKey().equals("getAccountChangeInfo")).count();
        page.findViewById(R.id.clOrderVerify).performClick();
        // The recharge order page asks for the account's order requirements as it shows.
        assertTrue(LoggedInHome.waitFor(() -> server.calls.stream().filter(c -> c.getKey().equals("getAccountChangeInfo")).count() > lookups));
    }

    @Test
    public void faceVerificationOfAFoundAccountTakesTheNameAndIdNumberToTheFaceCheck() throws Exception {
        LoginVerifyMainFindAccountActivity page = confirmAccountVerifiedBefore();
        page.findViewById(R.id.clFaceVerify).performClick();
        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.etName) != null));

        View step = topStep(page);
        ((EditText) step.findViewById(R.id.etName)).setText("Ada Lovelace");
        ((EditText) step.findViewById(R.id.etId)).setText("11010519491231002X");
        ((CheckBox) step.findViewById(R.id.privacyCb)).setChecked(true);
        step.findViewById(R.id.btnNext).performClick();

        Intent face = shadowOf(page).getNextStartedActivity();
        assertEquals(AliPayAuthActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("Ada Lovelace", face.getStringExtra("key_name"));
        assertEquals("11010519491231002X", face.getStringExtra("key_id_number"));
    }
}
