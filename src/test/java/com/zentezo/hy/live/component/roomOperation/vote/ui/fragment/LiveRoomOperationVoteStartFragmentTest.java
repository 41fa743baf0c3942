/*
 * Robolectric test of the host's anchor vote start page against an in-process AppServer. Setup
 * makes the logged-in user 1001 the room's user in LivePlayerHelper, switches the seat manager to
 * live mode 5 and stores fun data with two seats, users 2001 and 2002, all before the page is
 * built. The test waits for the page's anchor list to show both users, taps each row and then the
 * operation button. It checks the single startVote request and waits for the page to close;
 * teardown restores every shared singleton.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;

import fm.lizhi.hy.protocol.live.response.ResponseStartVote;
import live.roomoperation.RoomOperationFragmentUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The host starts an anchor vote from the room's play list: the seated anchors chosen go to the server, whose yes closes the page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationVoteStartFragmentTest {

    private static final long LIVE_ID = 41L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;
    /**
     * Live mode seen before setup, put back in teardown so the forced mode 5 does not leak into
     * other tests.
     */
    private int liveMode;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        UserPlus host = new UserPlus();
        // Same id as the session login, so the room's user is the logged-in host.
        host.user.userId = 1001L;
        LivePlayerHelper.getInstance().setUserInfo(host);
        liveMode = LiveRoomSeatManager.getInstance().getLiveMode();
        LiveRoomSeatManager.getInstance().setLiveMode(5);
        LiveFunData data = new LiveFunData();
        data.liveId = LIVE_ID;
        data.seats = new ArrayList<>();
        // Seats 1 and 2 hold users 2001 and 2002, the two ids the request must carry.
        for (int i = 1; i <= 2; i++) {
            LiveFunSeat seat = new LiveFunSeat();
            seat.seat = i;
            seat.userId = 2000L + i;
            data.seats.add(seat);
        }
        LiveRoomSeatManager.getInstance().putLiveData(LIVE_ID, data);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LiveRoomSeatManager.getInstance().setLiveMode(liveMode);
        LivePlayerHelper.getInstance().setUserInfo(null);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    /** Taps the list's row at position, scrolled into view as a user would. */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the list is scrolled, measured with exact 1000x1000 specs and laid out first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test(timeout = 60000)
    public void theTwoChosenAnchorsStartTheVoteAndTheServersYesClosesThePage() throws Exception {
        // Queued before the page exists, so the reply is ready when the operation tap sends
        // startVote.
        server.answer("startVote", new ResponseStartVote(null, 7L));
        // What a tap on the play list's vote item (fun type 16) adds over the room's screens (all BaseActivity).
        Fragment page = LiveRoomOperationFunProcessCheckManager.get()
                .getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(16));
        FragmentActivity activity = screen.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView anchors = page.getView().findViewById(R.id.rvAnchorList);
        // The list is filled asynchronously, so the test polls until the adapter exists and holds
        // exactly the two seated users.
        assertTrue("the seated anchors", waitFor(() -> anchors.getAdapter() != null && anchors.getAdapter().getItemCount() == 2));
        tap(anchors, 0);
        tap(anchors, 1);
        page.getView().findViewById(R.id.tvOperation).performClick();

        // Waiting for a count of exactly 1 also shows that the tap sent the request only once.
        assertTrue("the start request", waitFor(() -> server.callsOf("startVote") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("startVote")).findFirst()
                .orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(1, ((Number) request.get("voteSubjectType")).intValue());
        Set<Long> chosen = new HashSet<>();
        // The ids are gathered into a set, so the check does not depend on the order in which the
        // rows were tapped or sent.
        for (Object id : (List<?>) ((Map<?, ?>) request.get("anchorStartInfo")).get("selectedUserList")) {
            chosen.add(((Number) id).longValue());
        }
        assertEquals(Set.of(2001L, 2002L), chosen);
        // The page closes only after the reply; the next line confirms that the fragment manager
        // dropped it.
        assertTrue("the page closes", waitFor(() -> !page.isAdded()));
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(page));
    }
}
