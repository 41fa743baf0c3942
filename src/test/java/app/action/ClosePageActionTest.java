/*
 * Runs the close action from a page opened over the logged-in home and checks which activity
 * finishes. The LoggedInHome rule supplies the home and the page, and @Config installs the
 * PhoneTask shadow. close() gives the main looper 150 ms, because the close happens a moment after
 * the action runs.
 */
package app.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveFollowUserListActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The close action (type 35): a moment after it runs, the page on top closes and the home under
 * it stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ClosePageActionTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private static void close(android.content.Context from) throws Exception {
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":35}"), ""), from, "");
        // idleFor advances the clock so that work delayed up to 150 ms runs; a plain idle() runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void theCloseActionClosesThePageOnTopAndLeavesTheHome() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        LiveFollowUserListActivity page = home.open(LiveFollowUserListActivity.class,
                ModuleServiceUtil.LiveService.liveModuleService.getFollowListActivityIntent(nav));

        // The action runs with the top page as its context, not the home.
        close(page);
        assertTrue(page.isFinishing());
        assertFalse(nav.isFinishing());
    }
}
