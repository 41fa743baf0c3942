package com.zentezo.heiye.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.accompany.home.main.ui.fragment.AccompanyHomeMainFragment;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.fragment.homepage.PPHomeV2Fragment;
import com.zentezo.heiye.square.trend.feed.ui.fragment.SquareTrendFeedFragment;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NavBarActivityTest {

    /** The session and the server's settings are the process's: the next test starts logged out. */
    @After
    public void logOut() {
        SessionManager.getSessionHelper().logout();
    }

    @Test
    public void aLoggedInStartOpensTheHomeWhoseTabsShowTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        SessionManager.getSessionHelper().login(1001L);
        // What the Application sends at boot when the agreement is already on record.
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class, launch).setup();

        Intent home = Start.nextStarted(app);
        assertEquals(NavBarActivity.class.getName(), home.getComponent().getClassName());
        entry.pause().stop();
        NavBarActivity nav = Robolectric.buildActivity(NavBarActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup bottomBar = nav.findViewById(R.id.main_bottomBar);
        ViewPager pager = nav.findViewById(R.id.viewpager);
        // The bar's first tabs in order (app.nav.AppVersionNav), each with the page its module gives.
        // (The message and mine tabs are left out until their pages open under this host.)
        Class<?>[] pages = {PPHomeV2Fragment.class, AccompanyHomeMainFragment.class, SquareTrendFeedFragment.class};
        assertEquals(5, bottomBar.getChildCount());
        for (int tab = 0; tab < pages.length; tab++) {
            bottomBar.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            Fragment shown = nav.mainAdapter.getItem(tab);
            assertEquals(pages[tab], shown.getClass());
            assertTrue(shown.isAdded() && !shown.isHidden() && shown.getView() != null);
        }
    }
}
