/*
 * Builds a real host operation view on a plain activity, taps it, and follows the intent it starts
 * to the dating panel and its to-next request. Before the tap, one dating poll run against an
 * answered getBlindDateHeart loads the room's dating stage into the shared dating manager, and the
 * request is expected to carry that stage. Teardown stops polling and clears that manager, the
 * session and the live id, so no stage carries over into another test.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaHostOperationView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;

import fm.lizhi.hy.live.protocol.BlindDateHeart;
import fm.lizhi.hy.live.protocol.service.ResponseGetBlindDateHeart;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The dating host's panel: the host's operation button over the seats opens it in the dating stage the room's poll gave (0), and "to next" sends the next-stage operation, the server's yes closing the panel. */
@RunWith(RobolectricTestRunner.class)
public class MiteViaOperationActivityTest {

    private static final long LIVE_ID = 61L;
    private AppServer server;
    private ActivityController<BaseActivity> room;
    /**
     * Null until the panel is built from the captured intent, which is why teardown null-checks
     * it.
     */
    private ActivityController<MiteViaOperationActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        // The plain activity only hosts the operation view.
        room = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        room.pause().stop().destroy();
        MiteViaPollingManager.get().stopPolling();
        LoggedInHome.stop(server);
        MiteViaManager.Companion.get().clearCurrentData();
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theHostsPanelSendsToNextAndTheServersYesClosesIt() throws Exception {
        server.answer("getBlindDateHeart", new ResponseGetBlindDateHeart(null,
                new BlindDateHeart(5, 0, null, 60, null, null, null, null, "", 1)));
        // The room's dating poll.
        MiteViaPollingManager.get().runPollTask();
        // Waiting for stage 0 ensures the poll's answer has been applied before the view is
        // created.
        assertTrue("the room's dating stage", waitFor(() -> MiteViaManager.Companion.get().getDatingStatus() == 0));

        MiteViaHostOperationView operation = new MiteViaHostOperationView(room.get());
        room.get().setContentView(operation);
        operation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click's startActivity is recorded on the room activity's shadow rather than run, and
        // the preceding idle flushes any work the click posted.
        Intent panel = shadowOf(room.get()).getNextStartedActivity();
        assertNotNull("the host's panel", panel);
        assertEquals(MiteViaOperationActivity.class.getName(), panel.getComponent().getClassName());
        // The panel is built from the recorded intent, so it receives whatever extras the view put
        // on it.
        screen = Robolectric.buildActivity(MiteViaOperationActivity.class, panel).setup();

        View toNext = screen.get().findViewById(R.id.tvToNext);
        // The to-next button is expected to be visible in stage 0 before it is clicked.
        assertEquals(View.VISIBLE, toNext.getVisibility());
        toNext.performClick();
        assertTrue("the operation", waitFor(() -> server.callsOf("blindDateOperate") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("blindDateOperate"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(1, ((Number) request.get("operationType")).intValue());
        // datingStatus 0 echoes the stage the poll loaded; operationType here is 1, whereas the
        // delay page sends 2.
        assertEquals(0, ((Number) request.get("datingStatus")).intValue());
        assertTrue("the panel closes", waitFor(() -> screen.get().isFinishing()));
    }
}
