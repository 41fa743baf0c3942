/*
 * Each test logs in, reaches the message notice page through the settings row under the mine
 * section, and clicks a SettingsButton's switch. The greeting test registers a success for the
 * save setting op and taps twice. Each time it checks the switch, the value held by
 * UserSettingManager and the key and value of the last saved request. The toast test pushes a
 * trend before and after turning the switch on. pushATrend feeds the push through the bridge
 * service, runs the notify service by hand and returns the latest popup.
 */
package com.zentezo.heiye.mine.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.dorvinia.cylavik.boot.NotifyReceiver;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.zentezo.zalnera.ZalneRaBusiness.structPPSimpleUser;
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserMsgAction;

import java.time.Duration;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message notice settings: a switch's tap saves its setting on the server, and the app holds it once the server agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MessageNoticeSettingActivityTest {

    /**
     * Op the save setting request goes out on; answered with rcode 0 so the app accepts the
     * change.
     */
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
        // The switch starts unchecked for the fresh login.
        assertFalse(hello.isSwitchChecked());

        hello.findViewById(R.id.settings_btn).performClick();

        // The switch flips at the tap, while the held setting is only waited for, so it may change
        // after the server answers.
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

    @Test
    public void theToastSwitchKeepsTopMessagesOffTheScreen() throws Exception {
        LoggedInHome.logIn();
        home.openHome();
        Application app = RuntimeEnvironment.getApplication();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        settings.findViewById(R.id.settings_message_notice).findViewById(R.id.settings_btn).performClick();
        MessageNoticeSettingActivity notice = home.open(MessageNoticeSettingActivity.class, Start.nextStarted(app));
        // A followed user's trend while the user is in the app shows at the top of the screen.
        PopupWindow shown = pushATrend(app);
        // With the switch off, the first trend shows as a popup; it is dismissed so that only a
        // new show could make a popup show again.
        assertTrue(shown != null && shown.isShowing());
        shown.dismiss();
        SettingsButton toast = notice.findViewById(R.id.settings_message_toast);
        assertTrue(toast.isShown());
        assertFalse(toast.isSwitchChecked());

        toast.findViewById(R.id.settings_btn).performClick();

        assertTrue(toast.isSwitchChecked());
        assertFalse(UserSettingManager.Companion.get().isUserLoggedIn());
        // The next trend stays off the screen.
        pushATrend(app);
        // Two seconds of main-looper time give any card from the second push the chance to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PopupWindow latest = shadowOf(app).getLatestPopupWindow();
        // The latest popup is still the first, dismissed one, so the second push created none.
        assertTrue(latest == shown && !latest.isShowing());
    }

    /** A followed user's trend push (selector 9) handed to the app's push service; the top card it shows, if any. */
    private static PopupWindow pushATrend(Application app) throws Exception {
        // The trend's action, text and user travel as an encoded structPPUserMsgAction inside the
        // push's rawData.
        byte[] body = structPPPush.newBuilder().setSelector(9)
                .setRawData(structPPUserMsgAction.newBuilder()
                        .setAction("{\"type\":7,\"id\":\"8\",\"url\":\"https://example.com/room\"}")
                        .setDesc("Bea is on the mic")
                        .setUser(structPPSimpleUser.newBuilder().setUserId(2002L).setName("Bea"))
                        .build().toByteString())
                .build().toByteArray();
        // The push arrives as a PushMessage2 on op 12298 through the host bridge service; idling
        // lets it start a service.
        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 12298, body));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric records started services without running them, so NotifyService is built and
        // started by hand with the captured intent.
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);
        // The wait's result is ignored, so a push that shows nothing still returns, giving the
        // earlier popup or null.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }
}
