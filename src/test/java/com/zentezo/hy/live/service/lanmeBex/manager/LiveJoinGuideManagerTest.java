/*
 * Checks the one-day gap of LiveJoinGuideManager.canShowJoinGuide by writing the last-shown time
 * for the logged-in user straight into LivePrefs.
 */
package com.zentezo.hy.live.service.lanmeBex.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import live.util.LivePrefs;

/** The join-seat guide of a room waits a whole day after it was last shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveJoinGuideManagerTest {

    private static final long USER_ID = 1001L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aGuideShownHalfAnHourAgoIsNotShownAgainUntilADayHasPassed() {
        LoggedInHome.logIn(USER_ID);
        LivePrefs.recordJoinGuest(USER_ID);

        // The key is JOIN_GUID_TIME followed by the user id. Twenty-five hours back is 90,000,000
        // ms, past a day, so the guide may show; 30 minutes back is 1,800,000 ms, so it may not.
        // commit() writes synchronously, so the next read sees the new value.
        LivePrefs.getPrefs().edit().putLong(LivePrefs.JOIN_GUID_TIME + USER_ID, System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        assertTrue(LiveJoinGuideManager.getInstance().canShowJoinGuide());
        LivePrefs.getPrefs().edit().putLong(LivePrefs.JOIN_GUID_TIME + USER_ID, System.currentTimeMillis() - 30 * 60 * 1000L).commit();
        assertFalse(LiveJoinGuideManager.getInstance().canShowJoinGuide());
    }
}
