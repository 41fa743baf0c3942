/*
 * Checks that the senior settings' animation switch writes the process-wide AppSettings flag at
 * once and brings up a restart dialog. The test turns the flag on before opening the page so the
 * switch starts checked. The @After method turns it back on so later tests start from the same
 * state.
 */
package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

import app.prefs.AppSettings;
import navigation.MineNavigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The senior settings: the settings' senior row opens them, and their animation switch turns the animations off until a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SeniorSettingActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void animationsOn() {
        AppSettings.setSvgaEnable(true);
    }

    @Test
    public void theAnimationSwitchTappedTurnsTheAnimationsOffAndAsksForARestart() throws Exception {
        LoggedInHome.logIn();
        AppSettings.setSvgaEnable(true);
        Application app = RuntimeEnvironment.getApplication();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        // Each settings row is a SettingsButton whose inner settings_btn view takes the click,
        // here opening the senior page.
        settings.findViewById(R.id.setting_senior_item).findViewById(R.id.settings_btn).performClick();
        SeniorSettingActivity senior = home.open(SeniorSettingActivity.class, Start.nextStarted(app));
        SettingsButton svga = senior.findViewById(R.id.settings_svga_enable);
        assertTrue(svga.isSwitchChecked());

        // No looper idling follows the tap, so the stored flag and the switch state are both
        // expected to flip during the click itself.
        svga.findViewById(R.id.settings_btn).performClick();

        assertEquals(false, AppSettings.isSvgaEnabled());
        assertEquals(false, svga.isSwitchChecked());
        // The restart dialog shows (the change takes effect after a restart).
        assertTrue(LoggedInHome.waitFor(() -> senior.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                        && LoggedInHome.holdsText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), "需重启才能生效"))));
    }
}
