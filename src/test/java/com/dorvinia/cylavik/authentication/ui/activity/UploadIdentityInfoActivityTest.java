package com.dorvinia.cylavik.authentication.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

import app.verify.data.VerifyIdentity;
import java.time.Duration;
import sessionkeys.SessionKeys;

/** Manual identity verification: a user not yet verified opens verification, and a passport the server accepts leads to the page for uploading its photos, whose progress bar glides to 80% once they go up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class UploadIdentityInfoActivityTest {

    private static final int MY_VERIFY_STATE_OP = 13057;
    private static final int CHECK_VERIFY_IDENTITY_OP = 13058;
    private static final int PASSPORT = 2;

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
    public void aPassportTheServerAcceptsLeadsToThePhotoUpload() throws Exception {
        // 0: the user has not been verified yet.
        home.server().answerOp(MY_VERIFY_STATE_OP, LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder().setRcode(0)
                .setState(0).buildPartial().toByteArray());
        home.server().answerOp(CHECK_VERIFY_IDENTITY_OP, LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity.newBuilder().setRcode(0)
                .setSuccessType(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoggedInHome.logIn();
        UserAuthOperator.Companion.get().setCachedPhoneBound(true);
        NavBarActivity nav = home.openHome();
        // The home asks for the user's verify state at start.
        assertTrue(LoggedInHome.waitFor(() -> AuthManager.INSTANCE.getVerifyState() == 0));

        // What the account page's verification entry (and a web page's startBusinessVerifyProcess) does.
        VerifyManager.getInstance().goToVerify(nav);
        AuthPrefs.setAgreedToAuthServer(true); // the user took the verify service's agreement before
        BelreDexActivity entry = home.open(BelreDexActivity.class, Start.nextStarted(app));
        entry.onInputIdentityNextClick("Ada Lovelace", "E12345678", PASSPORT);

        Intent upload = Start.nextStarted(app);
        assertEquals(UploadIdentityInfoActivity.class.getName(), upload.getComponent().getClassName());

        // Once the photos go up, the uploading page's bar glides in 2 s to 80% of its width.
        UploadIdentityInfoActivity page = home.open(UploadIdentityInfoActivity.class, upload);
        page.showProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View bar = page.findViewById(R.id.uploading_progress);
        assertTrue(bar.getWidth() > 0);
        assertEquals(-0.2f * bar.getWidth(), bar.getTranslationX(), 1f);
    }
}
