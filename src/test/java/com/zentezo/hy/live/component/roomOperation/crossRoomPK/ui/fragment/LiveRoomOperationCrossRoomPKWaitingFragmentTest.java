/*
 * Checks the waiting fragment that the play list fragment puts in its play container when an
 * invite holder is posted on the default EventBus. The test builds the list fragment directly,
 * posts an invite bean it fills by hand, and follows the cancel button through the SpiderDialog
 * confirmation to the recorded pkOperate request. Setup brackets each test with a logged-in user,
 * the room's live id and a running AppServer, and teardown resets all three afterwards.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean;
import com.zentezo.hy.live.component.roomOperation.main.ui.fragment.LiveRoomOperationMainFunPlayFragment;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;

import fm.lizhi.hy.live.protocol.service.ResponsePkOperate;
import live.pkrefresh.CrossRoomPKInviteHolder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The wait for a cross-room PK invite: the room's play list shows the wait for the invite its launch page posts, and the host's cancel, confirmed, sends the invite's cancel; the server's answer takes the wait away. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationCrossRoomPKWaitingFragmentTest {

    /**
     * The room's own id. It is set in LivePlayerHelper and expected as liveId in the cancel
     * request, and it is distinct from the invited room's 88.
     */
    private static final long LIVE_ID = 52L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theWaitShowsTheInvitedRoomAndTheConfirmedCancelEndsIt() throws Exception {
        // Answered before anything is shown, so a response is already waiting when the cancel
        // makes its call.
        server.answer("pkOperate", new ResponsePkOperate(501L, null, 0));
        LiveRoomOperationMainFunPlayFragment list = LiveRoomOperationMainFunPlayFragment.newInstance(LIVE_ID, null);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Runs the main looper's queued tasks so the list fragment finishes its start-up work
        // before the holder is posted.
        shadowOf(Looper.getMainLooper()).idle();

        // What the launch page posts once the server took the invite.
        LiveRoomOperationCrossRoomPKInviteBean invite = new LiveRoomOperationCrossRoomPKInviteBean();
        // 501 becomes the pkMatchId of the cancel request.
        invite.setPkId(501L);
        invite.setLiveId(88L);
        invite.setRoomName("Other room");
        invite.setPkDuration("10 min");
        invite.setPkInvitationTime(30);
        // Posting on the default bus reaches the list fragment only if the fragment registered
        // while it was being added. The looper is idled afterwards so any main-thread work the
        // post queued runs before the container is read.
        EventBus.getDefault().post(new CrossRoomPKInviteHolder(invite));
        shadowOf(Looper.getMainLooper()).idle();

        // The wait sits in the list's container_play, so it is looked up in the list's child
        // fragment manager rather than the activity's.
        Fragment wait = list.getChildFragmentManager().findFragmentById(R.id.container_play);
        assertTrue("the wait", wait instanceof LiveRoomOperationCrossRoomPKWaitingFragment);
        assertEquals("Other room", ((TextView) wait.getView().findViewById(R.id.tvRoomName)).getText().toString());

        wait.getView().findViewById(R.id.tvCancelPk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a SpiderDialog fragment on the activity's fragment manager, and
        // askOf finds it there.
        SpiderDialog ask = askOf(screen.get());
        assertNotNull("the cancel's confirmation", ask);
        ask.getDialog().findViewById(com.zentezo.spider.dialog.R.id.dialog_ok).performClick();

        assertTrue("the cancel", waitFor(() -> server.callsOf("pkOperate") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("pkOperate"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // The expected 501 traces back to setPkId on the posted bean.
        assertEquals(501L, ((Number) request.get("pkMatchId")).longValue());
        assertEquals(2, ((Number) request.get("operation")).intValue());
        // wait was captured before the cancel, so isAdded turning false shows that this same
        // fragment was removed.
        assertTrue("the wait goes", waitFor(() -> !wait.isAdded()));
    }

    /**
     * Returns the first SpiderDialog among the activity's fragments whose dialog has been created,
     * or null if there is none. A SpiderDialog fragment with no dialog yet is skipped.
     */
    private static SpiderDialog askOf(BaseActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null) return (SpiderDialog) f;
        }
        return null;
    }
}
