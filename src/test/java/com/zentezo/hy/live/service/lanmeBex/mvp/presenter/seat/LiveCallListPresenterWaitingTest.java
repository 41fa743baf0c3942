package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.google.protobuf.ByteString;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import platform.LivePlatformService;
import seatoperation.LiveFunGuestApplyEvent;

/**
 * The room's wait-mic list: the call list screen's seating service polls the room's waiting users (op 4710), and the
 * server's list reaches the screen with its size, and the user's own place in it shows as waiting (state 2) with
 * that place as the call index, while another guest holds a seat (the room's seats are full when users wait); and
 * applying for a seat (op 4709, operation 1), once the server says yes, puts the user at the list's end as waiting;
 * cancelling the wait (operation 2) takes the user off the list and back to no call (0).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCallListPresenterWaitingTest implements LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener {

    private static final long LIVE_ID = 47101L;
    private static final long SELF = 1001L;
    private AppServer server;
    private ActivityController<FragmentActivity> room;
    private final List<Integer> states = new ArrayList<>();
    private LiveFunWaitingUsersBean shown;
    private int totalSize = -1;
    private volatile Boolean applied;
    private LiveFunGuestApplyEvent applyEvent;

    @Subscribe
    public void onApply(LiveFunGuestApplyEvent event) {
        applyEvent = event;
    }

    @Override public void onUpdateCallList(boolean toRoomAnonymousState) { }
    @Override public void onUpdateItemTotalSize(int size) { totalSize = size; }
    @Override public void setAndUpdateData(LiveFunWaitingUsersBean userIds) { shown = userIds; }
    @Override public void onCallStatusChanged(int status) { states.add(status); }
    @Override public void shouldReqLiveUserInfo(long liveId, long userId, List<Long> userIds) { }

    @Before
    public void enterTheRoom() throws Exception {
        SessionManager.getSessionHelper().login(SELF);
        LiveRoomSeatManager.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The room's seats as the fun mode keeps them: a guest other than the user on the first seat.
        LiveFunSeat guest = new LiveFunSeat();
        guest.userId = 801L;
        guest.state = 3;
        LiveFunData funData = new LiveFunData();
        funData.liveId = LIVE_ID;
        funData.seats = new ArrayList<>(Arrays.asList(guest));
        LiveRoomSeatManager.getInstance().putLiveData(LIVE_ID, funData);
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() throws Exception {
        EventBus.getDefault().unregister(this);
        room.pause().stop().destroy();
        LoggedInHome.stop(server);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LiveRoomSeatManager.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    /** The server's waiting users (op 4710) at this timestamp, gzipped as the poll carries them. */
    private void answerWaitingUsers(long timestamp, Long... userIds) throws Exception {
        byte[] waiting = LZModelsPtlbuf.liveFunWaitingUsers.newBuilder().setLiveId(LIVE_ID).setTimestamp(timestamp)
                .addAllUserIds(Arrays.asList(userIds)).build().toByteArray();
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
            out.write(waiting);
        }
        server.answerOp(4710, LZLiveBusinessPtlbuf.ResponseLiveFunModeWaitingUsersPolling.newBuilder().setRcode(0)
                .setLiveFunWaitingUsers(LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(1).setData(ByteString.copyFrom(gzipped.toByteArray())))
                .build().toByteArray());
    }

    @Test(timeout = 60000)
    public void theWaitingUsersReachTheScreenAndTheUsersOwnPlaceShowsAsWaiting() throws Exception {
        answerWaitingUsers(7L, 701L, SELF, 702L);

        // What the call list screen does with its seating service when it opens.
        LiveILanmeBexPlatformService seating = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(room.get());
        seating.setLiveWaitingUsersPollingListener(this);
        seating.fetchLiveFunModeWaitingUsersPolling();

        assertTrue("the waiting users shown", waitFor(() -> shown != null && states.contains(2)));
        assertEquals(LIVE_ID, LZLiveBusinessPtlbuf.RequestLiveFunModeWaitingUsersPolling.parseFrom(server.opRequests.get(4710)).getLiveId());
        assertEquals(Arrays.asList(701L, SELF, 702L), shown.userIds);
        assertEquals(3, totalSize);
        assertEquals(1, seating.getCallIndex());
        assertEquals(2, seating.getCallState());
    }

    @Test(timeout = 60000)
    public void aSeatApplyTheServerAcceptsPutsTheUserAtTheListsEndAsWaiting() throws Exception {
        server.answerOp(4709, LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder().setRcode(0).build().toByteArray());
        LiveILanmeBexPlatformService seating = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(room.get());
        seating.setLiveWaitingUsersPollingListener(this);

        // What the call list's wait-mic button does once the mic permission and the seat check pass (joinSeatAfterVerify),
        // and what its onMicApplyResult hands the answer to.
        seating.fetchLiveGuestSeatOperation(LIVE_ID, 1, result -> applied = result);
        assertTrue("the server's answer", waitFor(() -> applied != null));
        seating.updateLiveFunWaitingUsers(1, applied);

        LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation apply = LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation.parseFrom(server.opRequests.get(4709));
        assertEquals(LIVE_ID, apply.getLiveId());
        assertEquals(1, apply.getOperation());
        assertEquals(Boolean.TRUE, applied);
        assertTrue(states.contains(2));
        assertEquals(0, seating.getCallIndex());
        assertEquals(2, seating.getCallState());
        assertEquals(Arrays.asList(SELF), LiveRoomSeatManager.getInstance().getWaitingUsers().userIds);
        assertTrue("the room's seat button told", applyEvent != null && applyEvent.waiting && applyEvent.status == 1);
    }

    @Test(timeout = 60000)
    public void cancellingTheWaitTakesTheUserOffTheList() throws Exception {
        answerWaitingUsers(7L, 701L, SELF);
        LiveILanmeBexPlatformService seating = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(room.get());
        seating.setLiveWaitingUsersPollingListener(this);
        seating.fetchLiveFunModeWaitingUsersPolling();
        assertTrue("waiting", waitFor(() -> seating.getCallState() == 2));

        // The wait-mic button's cancel, confirmed in its dialog (showCancelDialog from the waiting state), and what its
        // updateWaitingState hands the answer to; the list polled after it no longer holds the user.
        server.answerOp(4709, LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder().setRcode(0).build().toByteArray());
        answerWaitingUsers(8L, 701L);
        seating.fetchLiveGuestSeatOperation(LIVE_ID, 2, result -> applied = result);
        assertTrue("the server's answer", waitFor(() -> applied != null));
        seating.updateLiveFunWaitingUsers(2, applied);
        assertTrue("the list polled again", waitFor(() -> LiveRoomSeatManager.getInstance().getWaitingTimestamp(LIVE_ID) == 8L));

        assertEquals(2, LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation.parseFrom(server.opRequests.get(4709)).getOperation());
        assertEquals(Integer.valueOf(0), states.get(states.size() - 1));
        assertEquals(-1, seating.getCallIndex());
        assertEquals(0, seating.getCallState());
        assertEquals(Arrays.asList(701L), shown.userIds);
        assertTrue("the room's seat button told", applyEvent != null && !applyEvent.waiting && applyEvent.status == 2);
    }
}
