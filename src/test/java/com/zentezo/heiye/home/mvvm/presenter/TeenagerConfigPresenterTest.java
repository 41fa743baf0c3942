/*
 * Drives the teenager-mode flow on Robolectric: the LoggedInHome rule's fake server answers the
 * teenager-config op with a mode state, and each test logs in, opens the home and advances the
 * main looper's clock so the delayed request goes out. Each test then follows the UI to the page
 * the config's action opens and checks the started intent's class and url extra. The mode state
 * and the guide's day live in the SignActionState singleton, so the fields read them before a test
 * and the @After method puts them back.
 */
package com.zentezo.heiye.home.mvvm.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.home.ui.activity.TeenagerConfigActivity;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;
import com.zentezo.hy.common.common.user.manager.SignActionState;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import navigation.MineNavigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Teenager mode: the home asks the server for its state 1.5 s after it opens; once on, the mode covers the home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class TeenagerConfigPresenterTest {

    /**
     * Op number that the fake server's answerOp and opRequests use to key the teenager-config
     * call; both tests answer it before the home opens.
     */
    private static final int TEENAGER_CONFIG_OP = 12292;
    /**
     * Config action both tests send; its url field is the value each test expects in the opened
     * WebViewActivity's url extra.
     */
    private static final String CENTER = "{\"type\":7,\"url\":\"https://example.com/teenager\"}";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Read when JUnit builds the instance for a test, before the test writes to the singleton, so
     * modeOff can restore the guide's day and the config action.
     */
    private final String shownOn = SignActionState.INSTANCE.getShowDate();
    private final String action = SignActionState.INSTANCE.getConfigAction();

    /** The mode's state and the guide's last day are the process's: the next test starts with the mode off. */
    @After
    public void modeOff() {
        SignActionState.INSTANCE.resetStateOpen();
        SignActionState.INSTANCE.setShowDate(shownOn);
        SignActionState.INSTANCE.setConfigAction(action);
    }

    @Test
    public void withTheModeOnTheHomeIsCoveredWithoutTheGuideAndSettingsOpensItsCenter() throws Exception {
        // State 2 is the answer this test expects to turn the mode on; buildPartial builds the
        // message without protobuf's check for unset required fields.
        home.server().answerOp(TEENAGER_CONFIG_OP, ZalneRaBusiness.ResponsePPCheckTeenagersConfig.newBuilder()
                .setRcode(0).setState(2).setShowInterval(1).setSetConfigAction(CENTER).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // Moves the main looper's clock forward 1.5 s so the home's delayed config request is
        // posted; the covering view is then polled for because the answer may land after this
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LoggedInHome.waitFor(() -> nav.teenagerDefaultView.getVisibility() == View.VISIBLE);

        assertTrue(home.server().opRequests.containsKey(TEENAGER_CONFIG_OP));
        assertEquals(View.VISIBLE, nav.teenagerDefaultView.getVisibility());
        // The guide that offers the mode is not shown while the mode is on.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Start.nextStarted hands back the next started intent, which the test builds as
        // SettingsActivity to reach the teenager row.
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        settings.findViewById(R.id.setting_teenager).findViewById(com.dorvinia.cylavik.common.R.id.settings_btn).performClick();
        Intent center = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), center.getComponent().getClassName());
        assertEquals("https://example.com/teenager", center.getStringExtra("url"));
    }

    @Test
    public void withTheModeOffTheHomeOpensTheGuideWhoseEntryOpensTheModesCenter() throws Exception {
        home.server().answerOp(TEENAGER_CONFIG_OP, ZalneRaBusiness.ResponsePPCheckTeenagersConfig.newBuilder()
                .setRcode(0).setState(1).setShowInterval(1).setSetConfigAction(CENTER).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        // A new install has shown the guide on no day yet.
        SignActionState.INSTANCE.setShowDate("");
        LoggedInHome.logIn();
        home.openHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A one-element array lets the lambda store the intent it pops, since a lambda may only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        assertTrue(LoggedInHome.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));

        TeenagerConfigActivity guide = home.open(TeenagerConfigActivity.class, started[0]);
        // Tapping the guide's entry tip must open the same center that the settings row opens when
        // the mode is on.
        guide.findViewById(com.dorvinia.cylavik.R.id.tv_teenager_enter_tip).performClick();
        Intent center = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), center.getComponent().getClassName());
        assertEquals("https://example.com/teenager", center.getStringExtra("url"));
    }
}
