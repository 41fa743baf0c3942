/*
 * Feeds app links to the host module's web-click handler from a bare activity, then checks the
 * result code and what was started. click runs the handler and then idles the main looper, so any
 * posted work has started its activity before the shadow application is asked for the next started
 * intent. The cases are an action link, a profile link with a percent-encoded comma, an unknown
 * type, a type without arguments, and parameters placed in the fragment.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app link a web page clicks ("?clientparams=TYPE,ARGS") runs through the host: 1 when it was
 * run, 2 for bad parameters (the page loads it as http), 3 for a type this version doesn't know
 * (the page offers the upgrade).
 */
@RunWith(RobolectricTestRunner.class)
public class WebUrlClickTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain activity that has been set up is enough to act as the clicking page; no app screen
     * is needed.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    private int click(String url) {
        // Idling follows the handler call, so activities started from posted work are recorded
        // before the caller checks them.
        int result = ModuleServiceUtil.HostService.module.handleWebUrlClick(page, url);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void anActionLinkRunsItsAction() {
        String action = "{\"type\":7,\"id\":\"3\",\"url\":\"https://example.com/event\"}";

        // The action JSON is URI-encoded so its commas and quotes stay inside the one clientparams
        // value that follows type 18.
        assertEquals(1, click("cylavik://jump?clientparams=18," + Uri.encode(action)));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/event", started.getStringExtra("url"));
    }

    @Test
    public void aUserLinkWithItsCommaEscapedStillOpensThatUsersProfile() {
        // The query's raw parts don't split; the decoded clientparams do.
        assertEquals(1, click("cylavik://jump?clientparams=6%2C2002"));

        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2002L, profile.getLongExtra("KEY_USER_ID", -1));
    }

    @Test
    public void aLinkOfAnUnknownTypeOrWithoutItsArgumentsSaysSoAndOpensNothing() {
        assertEquals(3, click("cylavik://jump?clientparams=9999,1"));
        // Type 17 with nothing after it gives 2 (bad parameters). Type 9999 gives 3 even though it
        // has an argument.
        assertEquals(2, click("cylavik://jump?clientparams=17"));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLinkWithItsParametersOutsideTheQuerySaysTheyAreBad() {
        // With # the parameters sit in the fragment, not the query, so no clientparams is found
        // and the result is 2.
        assertEquals(2, click("cylavik://jump#clientparams=6,2002"));

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
