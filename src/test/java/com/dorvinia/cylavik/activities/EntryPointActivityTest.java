package com.dorvinia.cylavik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class, launch).setup();

        Intent dialog = nextStarted(app);
        assertEquals(PrivacyDialogActivity.class.getName(), dialog.getComponent().getClassName());
        entry.pause();
        ActivityController<PrivacyDialogActivity> privacy = Robolectric.buildActivity(PrivacyDialogActivity.class, dialog).setup();
        privacy.get().findViewById(R.id.tv_know).performClick();
        assertTrue(PrivacyPermissionUtils.isPermissionAgreed());
        assertTrue(privacy.get().isFinishing());
        privacy.pause().stop().destroy();
        entry.resume();

        assertEquals(LoginHomeActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    /** The next activity started, once the boot's other threads have had up to ten seconds. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity was started");
    }
}
