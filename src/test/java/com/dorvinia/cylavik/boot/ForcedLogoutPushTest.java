/*
 * Each test queues the server's answer to the confirm op in the LoggedInHome rule's fake server,
 * then hands a PushGoodBye body to the bridge service as a type 2 notify of op 7. The test then
 * builds and starts the NotifyService from the intent the broadcast recorded, and checks the login
 * intent, the request recorded for op 12293 and the session. The two foreground tests advance the
 * looper's clock by two seconds so the delayed handling runs. The background test first waits
 * until the app reports it is not activated, then checks that no activity starts until the home
 * resumes.
 */
package com.dorvinia.cylavik.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.core.LzAppManager;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.LogoutDispatcher;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A goodbye push (op 7) saying the account signed in on another phone: the app confirms it with
 * the server (op 12293), ends the session and opens the login page with the push's message; with
 * the app in the background the login waits until the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ForcedLogoutPushTest {

    /**
     * One op number serves both to queue the canned answer and to look up the request the app
     * sent.
     */
    private static final int GOODBYE_CONFIRM_OP = 12293;
    private static final String MESSAGE = "Signed in on another phone";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aGoodbyeForASignInElsewhereEndsTheSessionAndOpensTheLoginWithItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The answer is queued before the push because the confirm request goes out while the
        // service handles it; its rcode 2 matches the push's rcode.
        home.server().answerOp(GOODBYE_CONFIRM_OP, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.newBuilder()
                .setRcode(2).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        // A value stored under key 14 lets the last assertion show that ending the session empties
        // it for user 1001.
        SessionManager.getSessionHelper().putValue(14, "session-key");
        home.openHome();
        byte[] body = LZUserCommonPtlbuf.PushGoodBye.newBuilder().setRcode(2).setErrorMsg(MESSAGE)
                .buildPartial().toByteArray();

        // The first idle lets the broadcast reach NotifyReceiver, which only records a service
        // start; Robolectric does not run started services itself, so the test builds and starts
        // the service from that intent.
        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 7, body));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, started).create().startCommand(0, 1);
        // The service handles the push two seconds after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The started activity's intent is read through Start's helper rather than from the shadow
        // application.
        Intent login = Start.nextStarted(app);
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MESSAGE, login.getStringExtra("login_alert"));
        // The recorded op 12293 request shows the goodbye was confirmed with the server, not only
        // acted on locally.
        assertTrue(home.server().opRequests.containsKey(GOODBYE_CONFIRM_OP));
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
        // An empty string for user 1001 and key 14 shows that the value stored at the start was
        // wiped by the logout.
        assertEquals("", SessionManager.getSessionHelper().getValueForUser(1001L, 14));
    }

    @Test
    public void aGoodbyeForAFrozenAccountEndsTheSessionAndOpensTheLoginSayingSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.server().answerOp(GOODBYE_CONFIRM_OP, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.newBuilder()
                .setRcode(3).buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        // No error message is set on this push, so the login alert is expected to come from the
        // app's frozen-account string resource.
        byte[] body = LZUserCommonPtlbuf.PushGoodBye.newBuilder().setRcode(3).buildPartial().toByteArray();

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 7, body));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(NotifyReceiver.NotifyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent login = Start.nextStarted(app);
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(app.getString(com.dorvinia.cylavik.commonbusiness.R.string.account_frozened), login.getStringExtra("login_alert"));
        // The raw bytes recorded for op 12293 are parsed back; the confirm request's type carries
        // the push's rcode 3.
        assertEquals(3, ZalneRaBusiness.RequestPPPushGoodbyeConfirm.parseFrom(home.server().opRequests.get(GOODBYE_CONFIRM_OP)).getType());
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
    }

    @Test
    public void aGoodbyeWhileTheAppIsInTheBackgroundOpensTheLoginWhenTheUserComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.server().answerOp(GOODBYE_CONFIRM_OP, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.newBuilder()
                .setRcode(2).buildPartial().toByteArray());
        LoggedInHome.logIn();
        // The boot event is sent before the entry activity is built from the launcher intent; the
        // home intent that entry then starts is read on the next line.
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent homeIntent = Start.nextStarted(app);
        // The entry activity is paused and stopped before NavBarActivity is set up, as when one
        // screen replaces another.
        entry.pause().stop();
        ActivityController<NavBarActivity> nav = Robolectric.buildActivity(NavBarActivity.class, homeIntent).setup();
        try {
            // The user leaves the app; a second on, it counts as in the background.
            nav.pause().stop();
            // waitFor polls the condition and returns false if it never holds, so the assertion
            // fails rather than pushing while the app still counts as in the foreground.
            assertTrue(LoggedInHome.waitFor(() -> !LzAppManager.getInstance().isActivated()));
            byte[] body = LZUserCommonPtlbuf.PushGoodBye.newBuilder().setRcode(2).setErrorMsg(MESSAGE)
                    .buildPartial().toByteArray();

            ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 7, body));
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.buildService(NotifyReceiver.NotifyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The session ends even though the app is in the background; only the login screen is
            // held back.
            assertTrue(LoggedInHome.waitFor(() -> !SessionManager.getSessionHelper().isLoggedIn()));
            // A null here shows that no login activity was started while the app was in the
            // background.
            assertNull(shadowOf(app).getNextStartedActivity());

            // The user comes back to the home; a second on, the app counts as in the foreground again.
            nav.restart().start().resume();

            Intent[] started = new Intent[1];
            // The one-element array lets the lambda keep the intent it found, since
            // getNextStartedActivity removes each intent as it returns it.
            assertTrue(LoggedInHome.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
            Intent login = started[0];
            assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(MESSAGE, login.getStringExtra("login_alert"));
        } finally {
            // The cleanup runs in finally so that, even after a failed assertion, no held-back
            // login or live activity passes to the next test.
            LogoutDispatcher.clearPendingLogout();
            nav.pause().stop().destroy();
            entry.destroy();
        }
    }
}
