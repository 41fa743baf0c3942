/*
 * Walks WeChat sign-up. The login op is primed with rcode 3, and the register op with session-3003
 * for user 3003. The test taps WeChat on the login page, then opens the delegate and after it the
 * register page, each from the intent the page before it started. It waits for the nickname to
 * fill in, taps register, and checks that the home starts and that the new uid is stored. It then
 * scans every recorded call for the register request that carries WeChat's account.
 */
package com.zentezo.hy.login.thirdLogin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zalnera.login.mvp.ui.activitys.RegisterUserInfoActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import model.RoundEvent;

/** WeChat login of an account the server doesn't know: the profile page opens with WeChat's nickname, and registering sends WeChat's account with it, signs the new user in and opens the home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class WeChatSignUpTest {

    private static final int LOGIN_OP = 12386;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void weChatLoginOfANewAccountRegistersItWithWeChatsNicknameAndOpensTheHome() throws Exception {
        // 3: the account has no user yet.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(3).buildPartial().toByteArray());
        // The register answer gives the new user's session and uid 3003 with gender 0, the same
        // gender the request is expected to send.
        home.server().answerOp(RoundEvent.OP_REGISTER_USER, ZalneRaBusiness.ResponsePPRegisterUser.newBuilder().setRcode(0).setSession("session-3003")
                .setUser(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(3003L).setName("Ada").setGender(0)))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        LoginHomeActivity login = home.open(LoginHomeActivity.class, LoginHomeActivity.getLoginIntent(app, 0));
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(true);

        login.findViewById(R.id.llLoginWeChat).performClick();
        // Running the delegate gets the rcode 3 answer, which starts the register page instead of
        // the home.
        home.open(OthersLoginDelegateActivity.class, Start.nextStarted(app));

        RegisterUserInfoActivity register = home.open(RegisterUserInfoActivity.class, Start.nextStarted(app));
        EditText name = register.findViewById(R.id.edit_register_nickname);
        // The nickname fills in after the page opens, so it is polled rather than read at once.
        assertTrue(LoggedInHome.waitFor(() -> "Ada".contentEquals(name.getText())));
        // Registers with the nickname as filled in.
        register.findViewById(R.id.tv_register_button).performClick();

        assertEquals(NavBarActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        assertEquals(3003L, SessionManager.getSessionHelper().getUid());
        ZalneRaBusiness.RequestPPRegisterUser sent = null;
        // opCalls keeps each call with its request bytes, so register calls are picked out by op
        // and parsed one by one.
        for (Map.Entry<Integer, byte[]> call : home.server().opCalls) {
            if (call.getKey() != RoundEvent.OP_REGISTER_USER) continue;
            ZalneRaBusiness.RequestPPRegisterUser request = ZalneRaBusiness.RequestPPRegisterUser.parseFrom(call.getValue());
            // Register calls without third-party auth are passed over; if several carry it, the
            // last one is kept, and sent stays null if none does.
            if (request.hasThirdPartyAuth()) sent = request;
        }
        // The WeChat account's auth code stands for the new account, WeChat's gender 1 (male) is the app's 0.
        assertEquals("auth-wx-token-1", sent.getToken());
        // The nickname sent is the one the page filled in.
        assertEquals("Ada", sent.getThirdPartyAuth().getNickname());
        assertEquals(0, sent.getThirdPartyAuth().getGender());
    }
}
