/*
 * Runs the change-bind-phone page end to end against the rule's stubbed server. The logged-in user
 * opens the page for the current number (area code 86, 13800138000), asks for a code and enters
 * it, then types a new number, asks for its code and enters that, and the test waits for the
 * bind-success fragment. The helper shown polls the fragment manager for the newest fragment of a
 * type that has a view; its after bound tells the second input and code fragments apart from the
 * first ones. Last, the recorded calls show which number each request carried.
 */
package com.zentezo.hy.login.verify.main.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainBindSuccessFragment;
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainCodeVerificationFragment;
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainPhoneInputFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Changing the bound phone (the account page's phone row): the code sent to the old number proves the user
 * (verifyUserAccountAuth), the new number is checked (checkChangeAccountData), the code sent to it binds it to the
 * user (changeBindPhone) and the page says it is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class LoginVerifyMainPhoneLoginChangeBindActivityTest {

    // The rule supplies server(), whose canned answers are keyed by request name and whose calls
    // list holds each request as a key/value pair, and open, which brings up a started page.
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The newest fragment of the type the page shows. */
    private static <T extends Fragment> T shown(LoginVerifyMainPhoneLoginChangeBindActivity page, Class<T> type, int after) throws Exception {
        // A one-element array lets the lambda store its hit, since a lambda can only capture
        // effectively final locals.
        Object[] found = new Object[1];
        // The boolean that waitFor returns is not checked here, so if nothing matches, found[0]
        // stays null and the caller gets null.
        LoggedInHome.waitFor(() -> {
            List<Fragment> all = page.getSupportFragmentManager().getFragments();
            // The scan runs from the last (newest) fragment down to index after, so a later
            // fragment of the same type wins; with after = 1, index 0 is never looked at.
            for (int i = all.size() - 1; i >= after; i--) {
                // Only a fragment whose view exists counts, so the binding's views can be clicked
                // or typed into.
                if (type.isInstance(all.get(i)) && all.get(i).getView() != null) { found[0] = all.get(i); return true; }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    @Test
    public void theOldNumbersCodeAndTheNewNumbersCodeBindTheNewNumber() throws Exception {
        // Each request is stubbed with code 0 before the flow starts, so every step gets a success
        // answer.
        home.server().answer("verifyUserAccountAuth", "{\"code\":0}");
        home.server().answer("checkChangeAccountData", "{\"code\":0,\"data\":{}}");
        home.server().answer("changeBindPhone", "{\"code\":0,\"data\":{}}");
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        ModuleServiceUtil.LoginService.module.startChangeBindPhoneActivity(app, 86, 13800138000L, true);
        LoginVerifyMainPhoneLoginChangeBindActivity page = home.open(LoginVerifyMainPhoneLoginChangeBindActivity.class, Start.nextStarted(app));

        // Once the code is set, the flow moves on to the new-number step with no further click.
        shown(page, LoginVerifyMainPhoneInputFragment.class, 0).getBinding().btnPhoneVerificationCode.performClick();
        shown(page, LoginVerifyMainCodeVerificationFragment.class, 0).getBinding().verificationCodeInput.setContent("123456");

        // With after = 1, the fragment at index 0 is skipped, so this returns the new-number input
        // and not the first one.
        LoginVerifyMainPhoneInputFragment newNumber = shown(page, LoginVerifyMainPhoneInputFragment.class, 1);
        newNumber.getBinding().editLoginInputPhone.setText("13900139000");
        newNumber.getBinding().btnPhoneVerificationCode.performClick();
        shown(page, LoginVerifyMainCodeVerificationFragment.class, 2).getBinding().verificationCodeInput.setContent("123456");

        assertTrue(shown(page, LoginVerifyMainBindSuccessFragment.class, 0) != null);
        // findFirst().get() throws if changeBindPhone was never sent, which fails the test.
        String change = home.server().calls.stream().filter(c -> c.getKey().equals("changeBindPhone"))
                .findFirst().get().getValue().toString();
        // The bind request must carry the new number, the auth value built from 86 and that
        // number, and 1001.
        assertTrue(change, change.contains("13900139000") && change.contains("auth-86-13900139000") && change.contains("1001"));
        assertTrue(home.server().calls.stream().anyMatch(c -> c.getKey().equals("verifyUserAccountAuth")
                && c.getValue().toString().contains("auth-86-13800138000")));
    }
}
