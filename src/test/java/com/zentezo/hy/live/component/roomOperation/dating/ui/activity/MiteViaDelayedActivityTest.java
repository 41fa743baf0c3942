/*
 * Walks the dating delay flow from the host's operation panel to the delay page and the
 * blindDateOperate request that page sends. First, one run of the dating poll against an answered
 * getBlindDateHeart loads the room's dating stage. The panel is then built, the intent its delay
 * button started is taken from Robolectric's record, and the delay page is built from that intent.
 * Teardown destroys whichever activities were built, stops polling and clears the dating manager's
 * data, so the next test starts with no stage.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The dating host's delay: the host's panel's delay button opens the delay page, which lists the stage's lengths; the one chosen goes to the server as the delay operation (2) and the server's yes closes the page. */
@RunWith(RobolectricTestRunner.class)
public class MiteViaDelayedActivityTest {

    private static final long LIVE_ID = 62L;
    private AppServer server;
    /**
     * Both controllers stay null until the test builds them, which is why teardown null-checks
     * them.
     */
    private ActivityController<MiteViaOperationActivity> panel;
    private ActivityController<MiteViaDelayedActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
    }

    @After
    public void stop() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        if (panel != null) panel.pause().stop().destroy();
        MiteViaPollingManager.get().stopPolling();
        LoggedInHome.stop(server);
        MiteViaManager.Companion.get().clearCurrentData();
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theLengthChosenIsSentAsTheDelayAndTheServersYesClosesThePage() throws Exception {
        server.answer("getBlindDateHeart", new ResponseGetBlindDateHeart(null,
                new BlindDateHeart(5, 0, null, 60, null, null, null, null, "", 1)));
        // This is a single run of the poll task, not ongoing polling. The test then waits until
        // the manager reports stage 0 from the answer.
        MiteViaPollingManager.get().runPollTask();
        assertTrue("the room's dating stage", waitFor(() -> MiteViaManager.Companion.get().getDatingStatus() == 0));

        panel = Robolectric.buildActivity(MiteViaOperationActivity.class).setup();
        panel.get().findViewById(R.id.tvDelayed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started intent instead of launching it, so the page is built by
        // hand from that intent.
        Intent delay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the delay page", delay);
        assertEquals(MiteViaDelayedActivity.class.getName(), delay.getComponent().getClassName());
        // visible() attaches the content to a window after setup's create, start and resume.
        screen = Robolectric.buildActivity(MiteViaDelayedActivity.class, delay).setup().visible();

        RecyclerView times = screen.get().findViewById(R.id.dtvDelayedTime);
        // A measure with spec 0 followed by a fixed layout binds the rows, so
        // findViewHolderForAdapterPosition returns a holder.
        times.measure(0, 0);
        times.layout(0, 0, 1000, 1000);
        assertEquals(3, times.getAdapter().getItemCount());
        TextView second = (TextView) times.findViewHolderForAdapterPosition(1).itemView;
        // The second length's text, "10", is the value the request's time must carry.
        assertEquals("10", second.getText().toString());
        second.performClick();
        screen.get().findViewById(R.id.tvConfirm).performClick();

        assertTrue("the delay", waitFor(() -> server.callsOf("blindDateOperate") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("blindDateOperate"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(2, ((Number) request.get("operationType")).intValue());
        // datingStatus 0 is the stage the poll loaded, and it is sent along with the delay.
        assertEquals(0, ((Number) request.get("datingStatus")).intValue());
        assertEquals(10, ((Number) request.get("time")).intValue());
        // The page is awaited until it is finishing; that happens only after the server's answer
        // to the delay.
        assertTrue("the page closes", waitFor(() -> screen.get().isFinishing()));
    }
}
