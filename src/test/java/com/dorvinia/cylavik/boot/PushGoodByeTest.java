/*
 * With the user logged in and the confirm answer queued, hands a PushGoodBye of rcode 2 to the
 * bridge service as op 7 and runs the recorded NotifyService start. It then polls until the
 * session reports logged out and parses the request recorded for op 12293. No home is opened in
 * this test, which is why the after method clears what LogoutDispatcher holds back.
 */
package com.dorvinia.cylavik.boot;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.LogoutDispatcher;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A goodbye push (op 7) saying the account logged in elsewhere (2) is confirmed with the server
 * (op 12293); the server's confirming code 2 logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class PushGoodByeTest {

    private static final int GOODBYE_CONFIRM_OP = 12293;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The app was in the background, so the login it keeps for the user's return is not left to the next test's home. */
    @After
    public void forgetThePendingLogin() {
        LogoutDispatcher.clearPendingLogout();
    }

    @Test
    public void aConfirmedGoodbyeLogsTheUserOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        // Queued before the push, since the confirm request is sent while the service handles the
        // goodbye; this answer's rcode 2 is the one that leads to the logout.
        home.server().answerOp(GOODBYE_CONFIRM_OP, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.newBuilder().setRcode(2).buildPartial().toByteArray());
        byte[] body = LZUserCommonPtlbuf.PushGoodBye.newBuilder().setRcode(2).buildPartial().toByteArray();

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 7, body));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // A null intent would mean the broadcast never asked for the NotifyService, so nothing
        // below could run.
        assertNotNull(started);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, started).create().startCommand(0, 1);

        // The logout is polled for rather than reached by moving the looper's clock; waitFor
        // returns false if it never happens.
        assertTrue(waitFor(() -> !SessionManager.getSessionHelper().isLoggedIn()));
        // opRequests keeps the raw request bytes per op, so the confirm request is parsed back;
        // its type carries the push's rcode 2.
        ZalneRaBusiness.RequestPPPushGoodbyeConfirm sent = ZalneRaBusiness.RequestPPPushGoodbyeConfirm.parseFrom(home.server().opRequests.get(GOODBYE_CONFIRM_OP));
        assertEquals(2, sent.getType());
    }
}
