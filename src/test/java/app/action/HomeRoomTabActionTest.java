/*
 * Drives a type 85 action through the logged-in home and checks two effects. The room pager moves
 * to the named parent tab, and a NavBarActivity intent is started with tab index 0. Before login
 * the fake server is set to answer getHomeTabList with two tabs, hot then music. The @After hook
 * clears the cached parent tabs so that later tests don't start with them.
 */
package app.action;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import fm.lizhi.hy.live.protocol.HomeParentTab;
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An action of a room tab of the home (type 85) run on the home: the home's room page turns to the
 * tab the action names, and the home is brought back to the top on its home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class HomeRoomTabActionTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTabs() {
        LiveHomePageCacheManager.get().setParentTabsDataV2("");
    }

    @Test
    public void theRoomTabActionTurnsTheHomesRoomPageToItsTab() throws Exception {
        // Hot is listed first, so the pager starts on index 0 and music sits at index 1.
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot", List.of(
                new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null),
                new HomeParentTab("music", null, "Music", null, 1, 1, null, null, null)), null));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ViewPager tabs = nav.findViewById(R.id.viewpager_live_home);
        // The tabs arrive after the server answers, so the test waits until the adapter exists
        // with both tabs before reading the current item.
        assertTrue(waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2));
        assertEquals(0, tabs.getCurrentItem());

        // parentTabId in extraData names the tab by its id; music maps to pager index 1.
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(
                new JSONObject("{\"type\":85,\"extraData\":{\"parentTabId\":\"music\"}}"), ""), nav, "");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tabs.getCurrentItem());
        Intent back = shadowOf(nav).getNextStartedActivity();
        assertEquals(NavBarActivity.class.getName(), back.getComponent().getClassName());
        // -1 is the fallback when the extra is missing, so reading 0 shows the home tab index was
        // sent.
        assertEquals(0, back.getIntExtra("nav_push_index", -1));
    }
}
