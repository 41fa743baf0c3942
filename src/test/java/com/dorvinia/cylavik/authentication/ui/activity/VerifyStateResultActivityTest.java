/*
 * Holds two checks of the review result page. The first primes the verify state op with state 1
 * and an identity, then waits for the home's start request to store that state. goToVerify then
 * opens the page, and the test checks the review fragment, the masked name and that the page's
 * button finishes it. The second builds the page straight from an intent with AUTH_STATE 1, saves
 * and destroys it, rebuilds it from the saved bundle and counts the review fragments.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import auth.manager.AuthManager;
import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizingFragment;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.verify.data.VerifyIdentity;
import sessionkeys.SessionKeys;

/** A user whose verification the server reports under review opens verification and sees the review page with the identity masked; its button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class VerifyStateResultActivityTest {

    private static final int MY_VERIFY_STATE_OP = 13057;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTheUsersState() {
        // The bound phone and the verify state are the process's; the next test's user has neither on record.
        SessionManager.getSessionHelper().storeValue(SessionKeys.phoneBindStateKey(), false);
        UserAuthOperator.Companion.get().clearCachedFlags();
        AuthManager.INSTANCE.setVerifyState(-1);
        AuthManager.setIdentity(new VerifyIdentity());
    }

    @Test
    public void aVerificationUnderReviewShowsTheReviewPage() throws Exception {
        // 1: under review, for the identity the user handed in.
        home.server().answerOp(MY_VERIFY_STATE_OP, LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder().setRcode(0).setState(1)
                .setIdentity(LiZhiCommonVerify.StructCommonVERIdentity.newBuilder().setName("Ada").setIDNumber("E12345678").setIDType(2))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        UserAuthOperator.Companion.get().setCachedPhoneBound(true);
        NavBarActivity nav = home.openHome();
        // Waiting for state 1 makes sure the primed answer is stored before goToVerify picks the
        // page for it.
        assertTrue(LoggedInHome.waitFor(() -> AuthManager.INSTANCE.getVerifyState() == 1));

        VerifyManager.getInstance().goToVerify(nav);
        VerifyStateResultActivity page = home.open(VerifyStateResultActivity.class, Start.nextStarted(app));

        // The review state is shown through a fragment, so a visible AuthorizingFragment means
        // that state was chosen.
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AuthorizingFragment && f.isVisible()));
        // The name Ada is shown with its first letter kept and the other two letters replaced by
        // asterisks: A then **.
        assertEquals("A**", ((TextView) page.findViewById(R.id.tv_name_content)).getText().toString());
        page.findViewById(R.id.edit_next_step).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theReviewPageTurnedWithTheScreenStillShowsOnePage() {
        LoggedInHome.logIn();
        // No server takes part here; the state comes only from the intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyStateResultActivity.class)
                .putExtra(VerifyStateResultActivity.AUTH_STATE, 1);
        ActivityController<VerifyStateResultActivity> first = Robolectric.buildActivity(VerifyStateResultActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // Saving before destroying captures the fragment manager's state, which includes the page
        // fragment already added.
        first.saveInstanceState(saved).pause().stop().destroy();

        // Recreated as after a rotation: the saved page comes back and is not stacked under a second one.
        ActivityController<VerifyStateResultActivity> turned = Robolectric.buildActivity(VerifyStateResultActivity.class, intent).setup(saved);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one: the restored fragment, with none added on top of it by the second creation.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AuthorizingFragment).count());
        // Takes the recreated activity through the rest of its lifecycle before the test ends.
        turned.pause().stop().destroy();
    }
}
