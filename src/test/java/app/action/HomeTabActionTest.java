package app.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.annotation.Config;

/**
 * An action of the message tab (type 69) run on the home: it brings the home back to the top with
 * the tab's index, and the home's bar switches to that tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class HomeTabActionTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theMessageTabActionSelectsTheMessageTabOfTheHome() throws Exception {
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        NavBarActivity nav = home.openHome();
        assertEquals(0, nav.navigationBarDelegate.getCurrentTab());

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":69}"), ""), nav, "");
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(nav).getNextStartedActivity();
        assertEquals(NavBarActivity.class.getName(), back.getComponent().getClassName());
        // The intent's flags (single top, clear top) hand it to the running home.
        nav.onNewIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoggedInHome.MESSAGE_TAB, nav.navigationBarDelegate.getCurrentTab());
    }
}
