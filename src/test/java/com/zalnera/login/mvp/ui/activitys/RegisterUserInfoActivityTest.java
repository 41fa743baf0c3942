/*
 * Walks a first-time sign-up end to end against the fake server of the LoggedInHome rule. A login
 * answered with rcode 3 sends the phone screen on to the profile page, and the user-info config
 * answer fills the nickname. The register answer's session and user then make the new user current
 * before the home page starts. Afterwards the register request is picked out of all recorded calls
 * and checked for the phone's token and the profile values.
 */
package com.zalnera.login.mvp.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.R;
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.login.ReachableSignInClient;
import com.zentezo.hy.login.phoneLogin.ui.activity.PhoneLoginActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import model.RoundEvent;

/** A number new to the server: its code leads to the profile page, which the server's first girl name fills, and registering signs the new user in and opens the home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.PhoneTask.class, ReachableSignInClient.class})
public class RegisterUserInfoActivityTest {

    // Op ids the fake server answers. All three canned answers are in place before the phone
    // screen opens, since their requests go out during the flow.
    private static final int LOGIN_OP = 12386;
    private static final int USER_INFO_CFG_OP = 12330;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aNewNumbersProfileFilledFromTheServersNamesRegistersAndOpensTheHome() throws Exception {
        // 3: the number has no account yet.
        home.server().answerOp(LOGIN_OP, ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(3).buildPartial().toByteArray());
        home.server().answerOp(USER_INFO_CFG_OP, ZalneRaBusiness.ResponseUserInfoCfg.newBuilder().setRcode(0)
                .addGirlName("Bea").addBoyName("Cal").buildPartial().toByteArray());
        home.server().answerOp(RoundEvent.OP_REGISTER_USER, ZalneRaBusiness.ResponsePPRegisterUser.newBuilder().setRcode(0).setSession("session-2002")
                .setUser(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(2002L).setName("Bea").setGender(1)))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        // Marks the privacy terms agreed, so the phone screen does not stop to ask for them.
        PrivacyPermissionUtils.setPermissionAgreed();
        PhoneLoginActivity phone = home.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        LoginActivityNormalPhoneLoginBinding screen = phone.getMBinding();
        screen.layoutNormal.editLoginInputPhone.setText("138 0000 0000");
        screen.layoutNormal.btnPhoneVerificationCode.performClick();
        // The code is typed only after the send is confirmed, since the code step is entered on
        // that result.
        assertTrue(LoggedInHome.waitFor(() -> Boolean.TRUE.equals(phone.getViewModel().getMSmsCodeSendResultLiveData().getValue())));
        screen.layoutVerificationCode.verificationCodeInput.setContent("123456");

        // The profile page is the next start after the login answered with rcode 3.
        RegisterUserInfoActivity register = home.open(RegisterUserInfoActivity.class, Start.nextStarted(app));
        EditText name = register.findViewById(R.id.edit_register_nickname);
        // The nickname comes from the config answer and may arrive after the page opens, hence the
        // wait.
        assertTrue(LoggedInHome.waitFor(() -> "Bea".contentEquals(name.getText())));
        register.findViewById(R.id.tv_register_button).performClick();

        // Registering starts NavBarActivity next, and the register answer's user id 2002 becomes
        // the session's.
        assertEquals(NavBarActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
        assertEquals(2002L, SessionManager.getSessionHelper().getUid());
        // The register request's op is not given in the tree (0), which other such requests share: it is the one carrying a token.
        ZalneRaBusiness.RequestPPRegisterUser sent = null;
        // opCalls keeps every call in order, several under the same op, so the loop keeps the last
        // register request that has a token.
        for (Map.Entry<Integer, byte[]> call : home.server().opCalls) {
            if (call.getKey() != RoundEvent.OP_REGISTER_USER) continue;
            ZalneRaBusiness.RequestPPRegisterUser request = ZalneRaBusiness.RequestPPRegisterUser.parseFrom(call.getValue());
            if (request.hasToken()) sent = request;
        }
        // Typed with spaces, the number reaches the token without them, after area code 86.
        assertEquals("auth-86-13800000000", sent.getToken());
        assertEquals("Bea", sent.getUserPlus().getUser().getName());
        assertEquals(1, sent.getUserPlus().getUser().getGender());
    }
}
