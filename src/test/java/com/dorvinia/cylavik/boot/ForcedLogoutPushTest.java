package com.dorvinia.cylavik.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A goodbye push (op 7) saying the account signed in on another phone: the app confirms it with
 * the server (op 12293), ends the session and opens the login page with the push's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ForcedLogoutPushTest {

    private static final int GOODBYE_CONFIRM_OP = 12293;
    private static final String MESSAGE = "Signed in on another phone";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aGoodbyeForASignInElsewhereEndsTheSessionAndOpensTheLoginWithItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.server().answerOp(GOODBYE_CONFIRM_OP, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.newBuilder()
                .setRcode(2).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        byte[] body = LZUserCommonPtlbuf.PushGoodBye.newBuilder().setRcode(2).setErrorMsg(MESSAGE)
                .buildPartial().toByteArray();

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 7, body));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, started).create().startCommand(0, 1);

        Intent login = Start.nextStarted(app);
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MESSAGE, login.getStringExtra("login_alert"));
        assertTrue(home.server().opRequests.containsKey(GOODBYE_CONFIRM_OP));
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
    }
}
