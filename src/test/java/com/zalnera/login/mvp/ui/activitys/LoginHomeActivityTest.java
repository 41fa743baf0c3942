/*
 * Exercises the login screen and the phone login screen under Robolectric, with no fake-server
 * rule. The privacy checkbox gates the phone button. A mainland number moves the phone screen to
 * its code step, and a wrong code then brings a toast and clears the code while the screen stays
 * open. A number of the wrong form is refused before any code is sent. The help entry is shown and
 * routed from a server config action group, which the @After step removes. Main-looper work is
 * drained with idle() after each interaction, before anything is asserted.
 */
package com.zalnera.login.mvp.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalnera.login.R;
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.login.phoneLogin.ui.activity.PhoneLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone login from the login screen: number, code, and what the user sees when the code is wrong; the help entry the server configures. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeActivityTest {

    /**
     * The test application, shared by every helper and assertion below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheHelpEntry() {
        // ServerConfigManager is reached through getInstance, so a group set in one test would
        // still show in the next unless it is removed here.
        ServerConfigManager.getInstance().removeActionGroup("kfEntrance");
    }

    private static void idle() {
        // Runs every task waiting on the paused main looper, so the work a click posts has
        // happened before the assertions read the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToast() {
        // Reads the message from the tvToastMsg view inside the toast's own view, and returns null
        // when no toast has been shown.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString();
    }

    private LoginHomeActivity openLoginScreen() {
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class,
                LoginHomeActivity.getLoginIntent(app, 0)).setup().get();
        idle();
        return home;
    }

    /** The phone screen, with the area code it shows until the user picks another. */
    private PhoneLoginActivity openPhoneScreen(Intent intent) {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        idle();
        return phone;
    }

    @Test
    public void phoneLoginWithAWrongCodeShowsTheSignInFailureAndKeepsTheCodeStep() {
        LoginHomeActivity home = openLoginScreen();
        ((CheckBox) home.findViewById(R.id.privacyCb)).performClick();
        home.findViewById(R.id.btn_phone_login).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        PhoneLoginActivity phone = openPhoneScreen(next);
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        // The number is entered with spaces, as a user types it; the code step appearing shows it
        // was accepted in that form.
        screen.layoutNormal.editLoginInputPhone.setText("138 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        idle();

        assertEquals(View.GONE, screen.layoutNormal.getRoot().getVisibility());
        assertEquals(View.VISIBLE, screen.layoutVerificationCode.getRoot().getVisibility());
        // The send result is TRUE only after a send went out; it stays null when none was
        // attempted, as in the refusal test.
        assertEquals(Boolean.TRUE, phone.getViewModel().getMSmsCodeSendResultLiveData().getValue());

        // A full code fires the sign-in at once; the expected toast carries the failure code -2.
        screen.layoutVerificationCode.verificationCodeInput.setContent("654321");
        idle();

        assertEquals("wrong code:-2", latestToast());
        // The code input is emptied for another try, and the screen does not finish.
        assertEquals("", screen.layoutVerificationCode.verificationCodeInput.getResult());
        assertFalse(phone.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null if the subtree has none. contentEquals compares the CharSequence itself, so
     * styled text still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withoutThePrivacyAgreementPhoneLoginAsksFirstAndGoesOnOnceAgreed() {
        LoginHomeActivity home = openLoginScreen();
        CheckBox privacy = home.findViewById(R.id.privacyCb);
        // A fresh login screen starts with the agreement unticked.
        assertFalse(privacy.isChecked());

        home.findViewById(R.id.btn_phone_login).performClick();
        idle();
        // Null here means the tap started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        DialogFragment dialog = null;
        // The last DialogFragment the manager holds is taken as the agreement dialog.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        assertNotNull(dialog);
        View agree = withText(dialog.getDialog().getWindow().getDecorView(),
                home.getString(com.dorvinia.cylavik.commonbusiness.R.string.common_privacy_agree));
        while (!agree.isClickable()) agree = (View) agree.getParent();
        agree.performClick();
        idle();

        // Agreeing both ticks the box and goes on to the phone screen, with no second tap on the
        // phone button.
        assertTrue(privacy.isChecked());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNumberThatIsNoMainlandMobileIsRefusedBeforeAnyCodeIsSent() {
        // Opened directly, skipping the login screen and its agreement check.
        PhoneLoginActivity phone = openPhoneScreen(new Intent(app, PhoneLoginActivity.class));
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        // This number has the same length and spacing as the accepted one and differs only in its
        // first digit, so the refusal comes from the number's form.
        screen.layoutNormal.editLoginInputPhone.setText("238 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        idle();

        assertEquals(phone.getString(R.string.login_phone_invald_toast), latestToast());
        assertEquals(View.VISIBLE, screen.layoutNormal.getRoot().getVisibility());
        // Still null: no send was attempted.
        assertNull(phone.getViewModel().getMSmsCodeSendResultLiveData().getValue());
    }

    @Test
    public void theHelpEntryTheServerConfiguresShowsItsTextAndOpensItsPage() {
        // The action is itself a JSON string nested in the group's JSON, hence the double
        // escaping. The group is set before the screen opens so that the entry is already
        // configured when the screen is built.
        ServerConfigManager.getInstance().setActionGroup("kfEntrance",
                "{\"action\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://help.voicecast.example/kf\\\"}\",\"text\":\"Can't sign in?\",\"isShow\":true}");
        LoginHomeActivity home = openLoginScreen();
        assertEquals("Can't sign in?", ((TextView) home.findViewById(R.id.tvKfentranceTip)).getText().toString());

        home.findViewById(R.id.llKfEntranceView).performClick();
        idle();

        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The configured url reaches WebViewActivity as its "url" extra.
        assertEquals("https://help.voicecast.example/kf", help.getStringExtra("url"));
    }
}
