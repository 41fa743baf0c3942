/*
 * Each test runs one action on the logged-in home, opens the page it started, then checks a view
 * on that page. runOnTheHome does the shared steps in order: log in, store the profile, open the
 * home, run the parsed action with the home as context, then open the next started intent as the
 * expected activity class through the LoggedInHome rule.
 */
package app.action;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.follow.ui.activity.HomeFollowActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.social.conversation.list.ui.activity.SocialConversationListStrangerActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveFollowUserListActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Actions run on the home that open a page of another module through its module service: the
 * followed users' list (type 90, live), the followed users live (type 2705, home) and the strangers'
 * greetings (type 88, social).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class PageActionTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T runOnTheHome(String json, Class<T> page) throws Exception {
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        NavBarActivity nav = home.openHome();
        // The home activity is the action's context here, unlike the application context that
        // ActionEngineTest uses.
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject(json), ""), nav, "");
        return home.open(page, Start.nextStarted(app));
    }

    @Test
    public void theFollowListActionOpensTheListOfAllFollowedUsers() throws Exception {
        LiveFollowUserListActivity page = runOnTheHome("{\"type\":90}", LiveFollowUserListActivity.class);

        // The text is searched across the whole decor view, so the check passes wherever the
        // all_follow string appears on the page.
        assertTrue(LoggedInHome.showsText(page.getWindow().getDecorView(),
                page.getString(com.dorvinia.cylavik.livebusiness.R.string.all_follow)));
    }

    @Test
    public void theFollowPageActionOpensTheFollowedUsersLive() throws Exception {
        HomeFollowActivity page = runOnTheHome("{\"type\":2705}", HomeFollowActivity.class);

        // isShown needs the view and all its parents to be visible, so a hidden ancestor fails the
        // check.
        assertTrue(page.findViewById(com.dorvinia.cylavik.R.id.recyclerView).isShown());
    }

    @Test
    public void theStrangersActionOpensTheStrangersGreetings() throws Exception {
        SocialConversationListStrangerActivity page = runOnTheHome("{\"type\":88}", SocialConversationListStrangerActivity.class);

        // The same visibility check as above, applied to the page's fragment container.
        assertTrue(page.findViewById(com.dorvinia.cylavik.R.id.fragment_container).isShown());
    }
}
