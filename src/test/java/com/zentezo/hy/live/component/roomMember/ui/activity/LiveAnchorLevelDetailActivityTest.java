/*
 * Logs in, opens the home, and passes a parsed action JSON to the host action service with the
 * home activity. The activity the service starts is then opened through the LoggedInHome rule and
 * its pager is checked. The JSON's extraData gives current level 2 and two level entries, so the
 * pager must have two pages, sit on index 1, and hold both level descriptions.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The anchor level action (type 2693, as a user card or a web page sends it) opens the anchor levels on the user's own level. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveAnchorLevelDetailActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test(timeout = 60000)
    public void theAnchorLevelActionOpensTheLevelsOnTheUsersLevel() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // userId is a string in the JSON while the levels are numbers. Level 2 is the second entry
        // in the list, hence the expected pager index 1.
        JSONObject action = new JSONObject("{\"type\":2693,\"userId\":\"7007\",\"extraData\":{\"curUserAnchorLevel\":2,"
                + "\"anchorLevelInfoList\":[{\"level\":1,\"levelName\":\"Bronze\",\"levelDesc\":\"First steps\"},"
                + "{\"level\":2,\"levelName\":\"Silver\",\"levelDesc\":\"Heard by many\"}]}}");

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(action, ""), nav, "");

        LiveAnchorLevelDetailActivity levels = home.open(LiveAnchorLevelDetailActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        ViewPager pager = levels.findViewById(com.dorvinia.cylavik.R.id.vpAnchorLevel);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("the user's level", 1, pager.getCurrentItem());
        // The descriptions are searched anywhere in the pager, so the first level's text is found
        // only if the page next to the current one has been built too.
        assertTrue(LoggedInHome.holdsText(pager, "Heard by many"));
        assertTrue(LoggedInHome.holdsText(pager, "First steps"));
    }
}
