/*
 * Runs a type-72 action through the host's action service on a logged-in home and checks which
 * activity it starts. Each test logs in, opens the home, parses a JSON action and hands it to the
 * action service with the home as the calling activity. It then reads the next started intent from
 * Start and checks the target class and the user-id extra. The two tests differ only in whether
 * convId is a quoted string or a bare JSON number, so both forms must end up as the same long,
 * 7704.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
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

/**
 * A private chat action (type 72, as a push, banner or web page sends it) run on the home opens the
 * chat with the user it names (convType 1, convId) through the social route (SocialNavigator, PrivateChatRouter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class PrivateChatActionTest {

    /**
     * JUnit applies a rule only through a public field; the rule supplies the logged-in home that
     * openHome returns.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPrivateChatActionOpensTheChatWithItsUser() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        // Parsing runs before any routing, so malformed JSON would throw here instead of starting
        // anything.
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(
                new JSONObject("{\"type\":72,\"extraData\":{\"convType\":1,\"convId\":\"7704\"}}"), ""), nav, "");

        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // getLongExtra falls back to the default 0 when the extra is missing or is not a long, so
        // a route that drops the id or stores it as a string fails this check.
        assertEquals(7704L, chat.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0));
    }

    @Test
    public void aPrivateChatActionWhoseUserIdIsAJsonNumberOpensTheChatWithItsUser() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        // This is the same action, but convId is a JSON number instead of the quoted "7704".
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(
                new JSONObject("{\"type\":72,\"extraData\":{\"convType\":1,\"convId\":7704}}"), ""), nav, "");

        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7704L, chat.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0));
    }
}
