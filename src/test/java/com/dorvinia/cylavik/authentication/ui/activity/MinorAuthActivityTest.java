/*
 * Takes a signed-in user whose verify state is 0 through the home into the verification entry,
 * then through an ID card check that the server answers as a minor's. All three ops are answered
 * in advance, and the home's start request sets the verify state the test waits on. Confirming the
 * dialog that follows the check must start the guardian verification screen.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;

import auth.manager.AuthManager;
import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.utils.AuthPrefs;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.verify.data.VerifyIdentity;
import sessionkeys.SessionKeys;

/** Guardian verification: an ID card the server finds a minor's leads, once the user agrees in the dialog, to the guardian verification page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MinorAuthActivityTest {

    /**
     * Operation numbers the test server is primed to answer: the user's verify state, the identity
     * check and the dual-element check.
     */
    private static final int MY_VERIFY_STATE_OP = 13057;
    private static final int CHECK_VERIFY_IDENTITY_OP = 13058;
    private static final int CHECK_DUAL_ELEMENTS_OP = 13061;
    private static final int ID_CARD = 1;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTheUsersState() {
        // The bound phone and the verify state are the process's; the next test's user has neither on record.
        SessionManager.getSessionHelper().storeValue(SessionKeys.phoneBindStateKey(), false);
        UserAuthOperator.Companion.get().clearCachedFlags();
        // -1 matches neither state that these tests wait for, 0 or 1, so a later wait can't be met
        // by this test's leftover.
        AuthManager.INSTANCE.setVerifyState(-1);
        AuthManager.setIdentity(new VerifyIdentity());
    }

    @Test
    public void aMinorsIdCardLeadsToTheGuardianVerification() throws Exception {
        home.server().answerOp(MY_VERIFY_STATE_OP, LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder().setRcode(0)
                .setState(0).buildPartial().toByteArray());
        // 1: the identity is a minor's, to be verified with a guardian; its name and number match.
        home.server().answerOp(CHECK_VERIFY_IDENTITY_OP, LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity.newBuilder().setRcode(0)
                .setSuccessType(1).buildPartial().toByteArray());
        home.server().answerOp(CHECK_DUAL_ELEMENTS_OP, LiZhiCommonVerify.ResponseCommonVERCheckDualElements.newBuilder().setRcode(0)
                .setCheckResult(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoggedInHome.logIn();
        // Marks the phone as bound in the cached flags, which the teardown clears again.
        UserAuthOperator.Companion.get().setCachedPhoneBound(true);
        NavBarActivity nav = home.openHome();
        // 0 here shows that the primed verify state answer has reached the home and been stored.
        assertTrue(LoggedInHome.waitFor(() -> AuthManager.INSTANCE.getVerifyState() == 0));
        VerifyManager.getInstance().goToVerify(nav);
        // Set after goToVerify and before the entry page is built, so the page opens with the
        // agreement already taken.
        AuthPrefs.setAgreedToAuthServer(true); // the user took the verify service's agreement before
        BelreDexActivity entry = home.open(BelreDexActivity.class, Start.nextStarted(app));
        // Noted so the wait below can tell the check's dialog from any dialog shown before it.
        Dialog before = ShadowDialog.getLatestDialog();

        // The number is judged by the primed identity op, whose success type 1 marks it as a
        // minor's.
        entry.onInputIdentityNextClick("张小明", "110101201003070011", ID_CARD);
        assertTrue(LoggedInHome.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming this dialog is what starts the guardian page checked next.
        ask.findViewById(R.id.dialog_ok).performClick();

        assertEquals(MinorAuthActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
    }
}
