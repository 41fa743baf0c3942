/*
 * Checks that after login the home opens the sign-in page that the server names. The stub server
 * answers op 12328 with an action JSON of type 7 carrying a URL. The test then logs in, opens the
 * home and polls the application's started activities until a WebViewActivity intent with that URL
 * shows up.
 */
package com.zentezo.hy.common.common.user.manager;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sign-in action at the home's start: the home asks the server for the user's action (op 12328,
 * UserSignManager.fetchUserActionConfig) and runs the action it answers (SignToastHelper.openAction), here the
 * sign-in web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class UserSignManagerTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theHomeRunsTheSignInActionTheServerAnswers() throws Exception {
        // The answer is registered before the home opens, since the home asks for it at start;
        // only rcode and the action JSON are set.
        home.server().answerOp(12328, ZalneRaBusiness.ResponseHYGetAnyAction.newBuilder().setRcode(0)
                .setActionJson("{\"type\":7,\"id\":\"3\",\"url\":\"https://example.com/sign\"}").buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();

        // A one-element array lets the lambda record the find, because lambdas capture only
        // effectively final locals.
        boolean[] opened = new boolean[1];
        assertTrue(waitFor(() -> {
            // Each poll drains every pending started activity, so the page is found even when
            // other starts, such as the home's, are queued ahead of it.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                // Both the class and the url extra must match, so a different web page opened at
                // start does not count.
                if (next.getComponent() != null && WebViewActivity.class.getName().equals(next.getComponent().getClassName())
                        && "https://example.com/sign".equals(next.getStringExtra("url"))) {
                    opened[0] = true;
                }
            }
            return opened[0];
        }));
    }
}
