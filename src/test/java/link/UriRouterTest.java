/*
 * Feeds ACTION_VIEW links of the "zalnera" scheme either to the launcher activity, as a link from
 * outside arrives, or straight to the UriRouter singleton through follow. Each test then reads
 * which activity the application was asked to start and with which extras. Robolectric's
 * getNextStartedActivity removes the oldest recorded start from a queue, so a test that follows
 * two links reads one start after each. Every path idles the main looper before asserting, since
 * routing may post its work there.
 */
package link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.provider.LanvoTixProvider;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A "zalnera" link reaches its page through UriRouter, as the launcher hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class UriRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain, fully set-up activity serves only as the context the router starts pages from.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Routes a link directly, without the launcher; the intent returned is the one handed to the
     * router.
     */
    private Intent follow(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        UriRouter.getInstance().handleIntent(activity, intent);
        // Runs whatever the router posted to the main looper, so its start is recorded before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    @Test
    public void aBrowserLinkOpenedFromOutsideReachesTheWebViewThroughTheLauncher() {
        // The url parameter is escaped once: %3A, %2F, %3F and %3D decode to the plain address
        // asserted below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zalnera://browser?url=https%3A%2F%2Fexample.com%2Fhelp%3Fa%3D1"));
        Robolectric.buildActivity(EntryPointActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/help?a=1", started.getStringExtra("url"));
        // The launcher must clear the data of the intent it was started with once it has handed
        // the link on.
        assertNull(link.getData());
    }

    @Test
    public void aLinkFromAnAdWithOnlyItsSourceTagStillOpensItsPageAndReportsItsSource() {
        LanvoTixProvider.get().register();
        // Only sa is added beside the url: the page must still open from url alone, and the tag
        // must still reach the analytics events.
        follow("zalnera://browser?url=" + Uri.encode("https://example.com/promo") + "&sa=ad_7");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/promo", started.getStringExtra("url"));
        // The scan holds the event list's own monitor, so code that also synchronizes on it can't
        // change the list mid-stream.
        synchronized (SensorsDataAPI.sharedInstance().events) {
            assertTrue(SensorsDataAPI.sharedInstance().events.stream()
                    .anyMatch(e -> e.name.equals("EVENT_SCHEME_SOURCE") && "ad_7".equals(e.properties.opt("sa"))));
        }
    }

    @Test
    public void aBrowserLinkKeepsTheEscapesOfItsAddress() {
        // Uri.encode turns the inner %2B into %252B; decoding the parameter once gives back a%2Bb,
        // while a second decode would yield a+b and fail the check.
        follow("zalnera://browser?url=" + Uri.encode("https://example.com/search?q=a%2Bb"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/search?q=a%2Bb", started.getStringExtra("url"));
    }

    @Test
    public void anActionLinkRunsItsActionThroughTheHostsActionService() {
        // The action is a JSON object, escaped so its quotes and braces travel as one query value.
        follow("zalnera://action?action=" + Uri.encode("{\"type\":2689}"));

        // 2689 opens the login page for a user who is not logged in.
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserLinkOpensThatUsersProfileThroughTheLauncherAndALiveLinkOpensThatRoom() {
        // A user link goes through the launcher, as one opened from outside would.
        Robolectric.buildActivity(EntryPointActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zalnera://open?user=2002"))).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(2002L, profile.getLongExtra("KEY_USER_ID", -1));

        // The live link is routed directly; the profile start has already been taken from the
        // queue, so the next one read is the room's.
        follow("zalnera://open?live=5005");
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5005L, room.getLongExtra("key_program_id", 0));
    }

    @Test
    public void aLinkWithAMalformedActionOrNoKnownParameterOpensTheLauncher() {
        // The action value is cut off and so is not valid JSON; like the bad user id below, it
        // must end at the launcher rather than at a page.
        follow("zalnera://action?action=" + Uri.encode("{type:"));
        assertEquals(EntryPointActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // abc can't be read as a numeric user id, so this link also falls back to the launcher.
        follow("zalnera://open?user=abc");
        assertEquals(EntryPointActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
