/*
 * Exercises route navigation on the Robolectric application by calling a navigator or a
 * RouteLauncher, then reading what the shadows recorded. Starts from the application context go to
 * the shadow application's started list. A start for result from an activity goes to that
 * activity's shadow. A route that resolves to no page leaves the list empty.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;

import navigation.LoginNavigator;
import navigation.MineNavigator;
import router.RouterNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A page opened by route: a RouteLauncher's host picks the route table, its path the page. */
@RunWith(RobolectricTestRunner.class)
public class RouteLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aRouteOpensThePageOfItsHostsTableWithItsParams() {
        // The login type 3 must come back on the intent as the key_where_from extra.
        LoginNavigator.openLoginWithType(app, 3);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginHomeActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of reading as 0.
        assertEquals(3, started.getIntExtra("key_where_from", -1));
        // Started from outside an activity, the page gets a task of its own.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void theMineHostsSettingsPageOpensForResultFromAnActivity() {
        // setup takes the activity through create, start and resume, so it can start another for
        // result.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MineNavigator.openMineSectionC(app);
        // getNextStartedActivity also removes the intent it returns from the shadow's list.
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LoginNavigator.openLoginForResult(activity, 7);

        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginHomeActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(7, forResult.requestCode);
    }

    @Test
    public void aRouteToAnUnknownHostOrPathOpensNothing() {
        // The path names a page that exists under the mine host. Nothing should open, because the
        // host picks the table and "nowhere" has none.
        RouteLauncher nowhere = new RouteLauncher(app) {
            @Override
            public String getHost() {
                return "nowhere";
            }

            @Override
            public String getPath() {
                return "/SettingsActivity";
            }
        };
        nowhere.send();
        // Loading the mine table first means the next navigate fails on its path, not on a missing
        // module.
        RouterNavigator.getInstance().loadModule("mine");
        // navigate must return false for a path the mine table lacks.
        assertFalse(RouterNavigator.getInstance().navigate(app, "lzfm://mine//NoSuchActivity", null));

        // Null means neither send nor navigate started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
