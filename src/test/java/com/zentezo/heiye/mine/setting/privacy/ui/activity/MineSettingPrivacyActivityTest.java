/*
 * Gives the fake server a setting list and a save answer, opens the privacy page from the settings
 * page, and checks which switches show, with which values, and what a tap saves. setting builds
 * one list entry from a key, a value and a visibility flag. The tapped switch is checked three
 * ways: its checked state, the user setting manager's value and the save request the server
 * recorded. A second tap, after a second of main-looper time, turns it back off.
 */
package com.zentezo.heiye.mine.setting.privacy.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import navigation.MineNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The privacy settings: the page shows the switches the server's setting list makes visible, and one tapped is saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineSettingPrivacyActivityTest {

    private static final int SETTING_LIST_OP = 12306;
    private static final int SAVE_SETTING_OP = 12307;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * build() rather than buildPartial, so each entry has to have every required field set or
     * building it throws.
     */
    private static ZalneRaBusiness.structPPUserSetting setting(String key, String value, boolean visible) {
        return ZalneRaBusiness.structPPUserSetting.newBuilder().setKey(key).setValue(value).setVisible(visible).build();
    }

    @Test
    public void theServersVisibleSwitchesShowWithTheirValuesAndATappedOneIsSaved() throws Exception {
        LoggedInHome.logIn();
        // The user's settings as the server keeps them: register days shown (off), recommendation pushes hidden.
        home.server().answerOp(SETTING_LIST_OP, ZalneRaBusiness.ResponsePPUserSettingList.newBuilder()
                .addUserSetting(setting("packStrangerMessage", "0", true))
                .addUserSetting(setting("followListHideForOthers", "0", true))
                .addUserSetting(setting("closeAutoSayHi", "0", true))
                .addUserSetting(setting("closeRecAutoPush", "0", false))
                .addUserSetting(setting("closeInviteOnCall", "0", false))
                .addUserSetting(setting("disableShowRegisterDays", "0", true))
                .buildPartial().toByteArray());
        home.server().answerOp(SAVE_SETTING_OP,
                ZalneRaBusiness.ResponsePPUserSettingSave.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        // The privacy row's inner settings_btn takes the click that opens the privacy page.
        settings.findViewById(R.id.settings_privacy_setting).findViewById(R.id.settings_btn).performClick();
        MineSettingPrivacyActivity privacy = home.open(MineSettingPrivacyActivity.class, Start.nextStarted(app));

        SettingsButton registerDays = privacy.findViewById(R.id.settingsButtonRegisterDay);
        SettingsButton pushes = privacy.findViewById(R.id.settingsMessagePush);
        // Waits for the register-days row to hold its text, which shows the page has applied the
        // answered list before its state is checked.
        assertTrue(waitFor(() -> LoggedInHome.holdsText(registerDays, privacy.getString(R.string.mine_disable_show_register_days))));
        assertTrue(registerDays.isShown());
        assertFalse(registerDays.isSwitchChecked());
        // isShown is false when the view or any ancestor is not visible, so this passes whether
        // the row itself or its section is hidden.
        assertFalse(pushes.isShown());

        registerDays.findViewById(R.id.settings_btn).performClick();

        // The switch is checked straight after the tap with no waiting, while the manager's value
        // below is polled for.
        assertTrue(registerDays.isSwitchChecked());
        assertTrue(waitFor(() -> UserSettingManager.Companion.get().isDisableShowRegisterDays()));
        ZalneRaBusiness.RequestPPUserSettingSave sent =
                ZalneRaBusiness.RequestPPUserSettingSave.parseFrom(home.server().opRequests.get(SAVE_SETTING_OP));
        assertEquals("disableShowRegisterDays", sent.getKey());
        assertEquals("1", sent.getValue());

        // Tapped again once its tap guard has passed, it is saved off (and the user's settings are as they were).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        registerDays.findViewById(R.id.settings_btn).performClick();
        // Waits for the manager to read false again, then checks that the switch followed.
        assertTrue(waitFor(() -> !UserSettingManager.Companion.get().isDisableShowRegisterDays()));
        assertFalse(registerDays.isSwitchChecked());
    }
}
