package com.zalnera.login.mvp.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zalnera.login.mvp.ui.widget.dialog.LoginBindPhoneDialog;
import com.zalnera.login.onelogin.activity.OneLoginBindDialogActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Binding a phone: with no number from the carrier the bind dialog asks for one, under the area code +86, and sends it a code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LoginBindPhoneDialogActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aMainlandNumberTypedUnderTheDefaultAreaCodeGetsItsCodeStep() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // What the account page does to bind a phone; the carrier knows no number, so the one-tap page hands on to the dialog.
        ModuleServiceUtil.LoginService.loginModuleService.startBindPhone(from, 4);
        home.open(OneLoginBindDialogActivity.class, Start.nextStarted(app));
        home.open(LoginBindPhoneDialogActivity.class, Start.nextStarted(app));
        LoginBindPhoneDialog dialog = (LoginBindPhoneDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("+86", dialog.areaCodeView.getText().toString());

        dialog.phoneEditText.setText("13800000000");
        dialog.verificationCodeButton.performClick();

        assertEquals(View.VISIBLE, dialog.codeInputBox.getVisibility());
        assertEquals(View.GONE, dialog.editPhoneLayout.getVisibility());
        assertEquals("+86 138 0000 0000", dialog.phoneNumView.getText().toString());
    }
}
