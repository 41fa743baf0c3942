package com.zentezo.heiye.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A system push tapped while the app is closed: its landing page keeps the push's action and goes
 * through the launcher; the home, once up, runs the action and opens the page the push names. With
 * the home open the action runs at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NotifyDispatchActivityTest {

    private static final String PAGE = "https://act.voicecast.example/push.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPushTappedWhileTheAppIsClosedOpensItsPageOnceTheHomeIsUp() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // The extras the push client puts on a notification's tap: the action url-encoded, the push's group and channel.
        Intent tap = new Intent(app, NotifyDispatchActivity.class)
                .putExtra("action", Uri.encode("{\"type\":7,\"id\":\"12\",\"url\":\"" + PAGE + "\"}"))
                .putExtra("groupId", "push-42")
                .putExtra("channel", "30");

        NotifyDispatchActivity landing = Robolectric.buildActivity(NotifyDispatchActivity.class, tap).setup().get();
        assertTrue(landing.isFinishing());

        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        home.open(EntryPointActivity.class, Start.nextStarted(app));
        home.open(NavBarActivity.class, Start.nextStarted(app));

        Intent page = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
    }

    @Test
    public void aPushTappedWithTheHomeOpenOpensItsPageAtOnce() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        home.openHome();
        Intent tap = new Intent(app, NotifyDispatchActivity.class)
                .putExtra("action", Uri.encode("{\"type\":7,\"id\":\"12\",\"url\":\"" + PAGE + "\"}"))
                .putExtra("groupId", "push-43")
                .putExtra("channel", "30");

        NotifyDispatchActivity landing = Robolectric.buildActivity(NotifyDispatchActivity.class, tap).setup().get();

        assertTrue(landing.isFinishing());
        Intent page = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
    }
}
