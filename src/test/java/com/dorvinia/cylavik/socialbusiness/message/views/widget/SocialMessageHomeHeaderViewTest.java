/*
 * Turns the app's notifications off through the Robolectric NotificationManager shadow, opens the
 * message tab of a logged-in home and waits for the guide layout to become visible. It then clicks
 * the close icon and checks that the guide is gone at once and that the enclosing
 * SocialMessageHomeHeaderView's shouldShow(true) answers false. The @After removes the stored
 * close, so other tests see the guide afresh.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatReportPrefs;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message tab's notification guide: shown while the app's notifications are off, closed by the user for a day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialMessageHomeHeaderViewTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTheClose() {
        // commit writes synchronously, so the key is gone before the next test opens the tab.
        ChatReportPrefs.getPrefs().edit().remove("notify_guide_close_tip").commit();
    }

    @Test
    public void theGuideShowsWhileNotificationsAreOffAndItsCloseHidesItForADay() throws Exception {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        LoggedInHome.logIn();
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();

        View guide = messages.findViewById(R.id.rl_msg_notify_layout);
        assertTrue(LoggedInHome.waitFor(() -> guide.getVisibility() == View.VISIBLE));
        messages.findViewById(R.id.msg_notify_close_icon_tv).performClick();
        // Checked straight after the click with no wait, so the close has to hide the layout on
        // the main thread at once.
        assertEquals(View.GONE, guide.getVisibility());

        // The page's next check keeps it hidden until a day has passed.
        View header = guide;
        while (!(header instanceof SocialMessageHomeHeaderView)) header = (View) header.getParent();
        assertFalse(((SocialMessageHomeHeaderView) header).shouldShow(true));
    }
}
