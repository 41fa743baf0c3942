/*
 * Opens the noble settings from the settings page's noble row after giving the fake server a list
 * of one group holding a switch item and a single-select item, then checks the rows and what a tap
 * sends. openNobleSettings does the log-in, the list answer and the navigation; the select test
 * registers its set answer before calling it. The switch test taps the switch's row and waits for
 * the switch to turn on. The select test opens the options dialog, picks the other option and
 * checks its row and its request. optionsOf and switchOf find the dialog and a row's
 * SettingsButton by walking fragments and view parents.
 */
package com.zentezo.heiye.mine.setting.noble.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

import fm.lizhi.hy.live.protocol.ExclusiveSetGroups;
import fm.lizhi.hy.live.protocol.NobleExclusiveInfo;
import fm.lizhi.hy.live.protocol.NobleExclusiveSetItem;
import fm.lizhi.hy.live.protocol.NobleOptionsConfig;
import fm.lizhi.hy.live.protocol.NobleOptionsConfigItem;
import fm.lizhi.hy.user.protocol.service.ResponseGetNobleExclusiveSetting;
import fm.lizhi.hy.user.protocol.service.ResponseSetNobleExclusiveSetting;

import java.util.List;
import java.util.Map;

import navigation.MineNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The noble settings: the settings page's noble row opens the settings the server lists; a switch's tap sets it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineNobleSettingsMainActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The noble settings page the settings page's noble row opens, with a switch and a single select the server lists. */
    private MineNobleSettingsMainActivity openNobleSettings() throws Exception {
        LoggedInHome.logIn();
        // Item 7 is the switch and item 8 the single select; the tests later expect these ids back
        // as the request's type.
        home.server().answer("getNobleExclusiveSetting", new ResponseGetNobleExclusiveSetting(new NobleExclusiveInfo(null,
                List.of(new ExclusiveSetGroups(1, 1, "Privacy", List.of(
                        // a switch (style 1), now off (2), and a single select (style 2) on its option 82
                        new NobleExclusiveSetItem(7, "Hide my visits", "Leave no trace", 2, 1, null),
                        new NobleExclusiveSetItem(8, "Entry effect", "Pick one", 1, 2, new NobleOptionsConfig("Effects", 82L,
                                List.of(new NobleOptionsConfigItem(81L, "Plain"), new NobleOptionsConfigItem(82L, "Gold"))))))))));
        Application app = RuntimeEnvironment.getApplication();
        // openMineSectionC starts the settings page by intent, which nextStarted hands to the rule
        // to open.
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        // The click goes to the row's inner settings_btn view, not to the row container.
        settings.findViewById(R.id.settingsNobleExclusive).findViewById(R.id.settings_btn).performClick();
        return home.open(MineNobleSettingsMainActivity.class, Start.nextStarted(app));
    }

    @Test
    public void theNobleRowOpensTheServersSettingsAndASwitchTapTurnsItOn() throws Exception {
        MineNobleSettingsMainActivity page = openNobleSettings();
        RecyclerView list = page.findViewById(R.id.rvNobleExclusive);
        assertTrue(LoggedInHome.showsText(list, "Hide my visits"));
        assertTrue(LoggedInHome.holdsText(list, "Privacy"));
        assertTrue(LoggedInHome.holdsText(list, "Leave no trace"));
        assertTrue(LoggedInHome.holdsText(list, "Entry effect"));
        assertTrue(LoggedInHome.holdsText(list, "Gold"));
        assertFalse(switchOf(list, "Hide my visits").isSwitchChecked());

        // Climbs from the switch to the list's direct child and clicks that, so the row's own
        // click handling is what is tested.
        View row = switchOf(list, "Hide my visits");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();

        // Once the server agrees, the row is shown again with its switch on.
        assertTrue(waitFor(() -> switchOf(list, "Hide my visits").isSwitchChecked()));
        // Only the first setNobleExclusiveSetting call is checked: type 7 is the switch's id and
        // switchState 1 is the value the tap sent.
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("setNobleExclusiveSetting")).findFirst().get().getValue().get("request");
        assertEquals(7, ((Number) request.get("type")).intValue());
        assertEquals(1, ((Number) request.get("switchState")).intValue());
    }

    @Test
    public void anOptionPickedForASingleSelectIsSetOnTheServerAndShownOnItsRow() throws Exception {
        // Registered before openNobleSettings so the answer is ready when the option is picked.
        home.server().answer("setNobleExclusiveSetting", new ResponseSetNobleExclusiveSetting(null));
        MineNobleSettingsMainActivity page = openNobleSettings();
        RecyclerView list = page.findViewById(R.id.rvNobleExclusive);
        assertTrue(LoggedInHome.showsText(list, "Gold"));

        View row = LoggedInHome.findText(list, "Entry effect");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        // The options dialog appears after the row's click, and optionsOf finds it only once its
        // Dialog exists, so it is polled for.
        assertTrue(waitFor(() -> optionsOf(page) != null));
        // The plain option, id 81, is picked instead of the current 82, so the pick is a real
        // change.
        View option = LoggedInHome.findText(optionsOf(page).getDialog().getWindow().getDecorView(), "Plain");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        // The loop above climbs from the option's text to the first ancestor with a click
        // listener, the view that takes the pick.
        option.performClick();

        // Once the server agrees, the row shows the option picked.
        assertTrue(LoggedInHome.showsText(list, "Plain"));
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("setNobleExclusiveSetting")).findFirst().get().getValue().get("request");
        assertEquals(8, ((Number) request.get("type")).intValue());
        // 81 is the id of the option picked.
        assertEquals(81L, ((Number) request.get("optionsID")).longValue());
    }

    /**
     * Returns the first DialogFragment in the activity's own fragment manager whose Dialog has
     * been made, or null while there is none; child fragment managers are not searched.
     */
    private static DialogFragment optionsOf(MineNobleSettingsMainActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** The settings button of the list's row titled title. */
    private static SettingsButton switchOf(RecyclerView list, String title) {
        // Walks up from the title's text view to the nearest SettingsButton; if there is no such
        // ancestor, p becomes null and the loop throws a NullPointerException.
        ViewParent p = LoggedInHome.findText(list, title).getParent();
        while (!(p instanceof SettingsButton)) p = p.getParent();
        return (SettingsButton) p;
    }
}
