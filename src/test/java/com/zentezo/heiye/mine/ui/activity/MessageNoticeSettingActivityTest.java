package com.zentezo.heiye.mine.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.zalnera.ZalneRaBusiness;

import navigation.MineNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message notice settings: a switch's tap saves its setting on the server, and the app holds it once the server agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MessageNoticeSettingActivityTest {

    private static final int SAVE_SETTING_OP = 12307;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theGreetingSwitchIsSavedOnTheServerAndHeldOnceItAgrees() throws Exception {
        LoggedInHome.logIn();
        home.server().answerOp(SAVE_SETTING_OP,
                ZalneRaBusiness.ResponsePPUserSettingSave.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        settings.findViewById(R.id.settings_message_notice).findViewById(R.id.settings_btn).performClick();
        MessageNoticeSettingActivity notice = home.open(MessageNoticeSettingActivity.class, Start.nextStarted(app));
        SettingsButton hello = notice.findViewById(R.id.settings_message_hello);
        assertTrue(hello.isShown());
        assertFalse(hello.isSwitchChecked());

        hello.findViewById(R.id.settings_btn).performClick();

        assertTrue(hello.isSwitchChecked());
        assertTrue(waitFor(() -> UserSettingManager.Companion.get().isCloseAutoSayHi()));
        ZalneRaBusiness.RequestPPUserSettingSave sent =
                ZalneRaBusiness.RequestPPUserSettingSave.parseFrom(home.server().opRequests.get(SAVE_SETTING_OP));
        assertEquals("closeAutoSayHi", sent.getKey());
        assertEquals("1", sent.getValue());

        // A second tap turns it off again the same way.
        hello.findViewById(R.id.settings_btn).performClick();
        assertFalse(hello.isSwitchChecked());
        assertTrue(waitFor(() -> !UserSettingManager.Companion.get().isCloseAutoSayHi()));
        assertEquals("0", ZalneRaBusiness.RequestPPUserSettingSave.parseFrom(home.server().opRequests.get(SAVE_SETTING_OP)).getValue());
    }
}
