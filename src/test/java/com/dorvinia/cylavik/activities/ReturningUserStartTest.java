package com.dorvinia.cylavik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user who signed in on an earlier run starts the app again: the launcher restores the session
 * from what the login kept (the config's uid and the user's stored name) and opens the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ReturningUserStartTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTheUid() {
        SessionManager.getConfigHelper().putValue(16, 0L);
    }

    @Test
    public void theLauncherSignsTheKeptUserInAgainAndOpensTheHome() throws Exception {
        PrivacyPermissionUtils.setPermissionAgreed();
        // What the login of the earlier run left: the uid under config key 16, the name in the user's session rows.
        SessionDBHelper session = SessionManager.getSessionHelper();
        session.login(1001L);
        session.putValue(2, "Ada");
        SessionManager.getConfigHelper().putValue(16, 1001L);
        // The new process holds no signed-in user.
        session.logout();

        home.openHome();

        assertTrue(session.isLoggedIn());
        assertEquals(1001L, session.getSessionUid());
    }
}
