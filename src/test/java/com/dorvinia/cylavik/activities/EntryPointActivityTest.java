/*
 * Boots the launcher from the package's launch intent with no privacy agreement on record and
 * walks through the privacy dialog screen it starts. It then checks that once the agreement is
 * given and the launcher resumes, the next screen it starts is the login. The launcher is paused
 * and resumed by hand around the dialog's lifetime, as when one activity covers another.
 */
package com.dorvinia.cylavik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.mine.ui.activity.PrivacyDialogActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class EntryPointActivityTest {

    @Test
    public void firstStartAsksForThePrivacyAgreementThenOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the create, start and resume steps, and during them the launcher starts the
        // privacy dialog.
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class, launch).setup();

        Intent dialog = Start.nextStarted(app);
        assertEquals(PrivacyDialogActivity.class.getName(), dialog.getComponent().getClassName());
        entry.pause();
        ActivityController<PrivacyDialogActivity> privacy = Robolectric.buildActivity(PrivacyDialogActivity.class, dialog).setup();
        privacy.get().findViewById(R.id.tv_know).performClick();
        assertTrue(PrivacyPermissionUtils.isPermissionAgreed());
        assertTrue(privacy.get().isFinishing());
        privacy.pause().stop().destroy();
        // The launcher is resumed only after the dialog is torn down, and the check that follows
        // reads the next screen it started.
        entry.resume();

        assertEquals(LoginHomeActivity.class.getName(), Start.nextStarted(app).getComponent().getClassName());
    }
}
