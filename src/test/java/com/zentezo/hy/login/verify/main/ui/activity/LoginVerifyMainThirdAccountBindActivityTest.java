package com.zentezo.hy.login.verify.main.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import auth.user.AuthUserInfoHolder;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.hy.login.thirdLogin.ui.activity.OthersLoginDelegateActivity;
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainCodeVerificationFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Binding a WeChat account (the linked-accounts page's bind button): the code sent to the bound phone proves the
 * user, WeChat is asked for the account, and its auth code is sent to bind it (operateThirdAccountBind), after which
 * the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class LoginVerifyMainThirdAccountBindActivityTest {

    private static final int WECHAT_ACCOUNT = 22;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** WeChat's answer is posted sticky to whoever asks next: the next test's asker must not find this one's. */
    @After
    public void forgetWeChatsAnswer() {
        EventBus.getDefault().removeStickyEvent(AuthUserInfoHolder.class);
    }

    @Test
    public void thePhonesCodeAndWeChatsAccountBindIt() throws Exception {
        home.server().answer("verifyUserAccountAuth", "{\"code\":0}");
        home.server().answer("operateThirdAccountBind", "{\"code\":0}");
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        ModuleServiceUtil.LoginService.loginModuleService.startThirdAccountBindActivity(app, 86, 13800138000L, WECHAT_ACCOUNT, false);
        LoginVerifyMainThirdAccountBindActivity page = home.open(LoginVerifyMainThirdAccountBindActivity.class, Start.nextStarted(app));
        LoginVerifyMainCodeVerificationFragment[] code = new LoginVerifyMainCodeVerificationFragment[1];
        assertTrue(LoggedInHome.waitFor(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginVerifyMainCodeVerificationFragment && f.getView() != null) code[0] = (LoginVerifyMainCodeVerificationFragment) f;
            }
            return code[0] != null;
        }));

        code[0].getBinding().verificationCodeInput.setContent("123456");
        home.open(OthersLoginDelegateActivity.class, Start.nextStarted(app));

        assertTrue(LoggedInHome.waitFor(page::isFinishing));
        String bind = home.server().calls.stream().filter(c -> c.getKey().equals("operateThirdAccountBind"))
                .findFirst().get().getValue().toString();
        // Operation 1 binds (2 unbinds) the account of type 22, WeChat.
        assertTrue(bind, bind.contains("operation=1.0") && bind.contains("authCode=auth-wx-token-1") && bind.contains("authAccountType=22.0"));
        assertTrue(home.server().calls.stream().anyMatch(c -> c.getKey().equals("verifyUserAccountAuth")
                && c.getValue().toString().contains("auth-86-13800138000")));
    }
}
