/*
 * Drives the cross-room PK launch page inside a Robolectric activity against the in-process
 * AppServer, which replays the answers given to it and records each request under its method name.
 * Setup logs a user in, sets the room's live id, starts the server and registers the test on the
 * default EventBus so it can collect the invite holders the page posts; teardown undoes these in
 * reverse order. The single test answers all three server methods up front and walks the page from
 * time choice to room choice to the confirm dialog. It then checks both the recorded pkOperate
 * request and the holder that was posted.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager;

import fm.lizhi.hy.live.protocol.LivePKFamilyRoom;
import fm.lizhi.hy.live.protocol.LivePKTimes;
import fm.lizhi.hy.live.protocol.service.ResponseGetLivePkTime;
import fm.lizhi.hy.live.protocol.service.ResponseGetPkFamilyRoom;
import fm.lizhi.hy.live.protocol.service.ResponsePkOperate;
import live.pkrefresh.CrossRoomPKInviteHolder;
import live.roomoperation.RoomOperationFragmentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The host invites a family room to a cross-room PK from the room's play list: the time and room chosen go to the server, whose answer starts the wait. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationCrossRoomPKLaunchFragmentTest {

    /**
     * The room id. The test expects it as liveId in both getLivePkTime and pkOperate, which only
     * holds because setup hands it to LivePlayerHelper.
     */
    private static final long LIVE_ID = 47L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;
    /**
     * Filled by onInvite. After the confirm the test expects exactly one entry, and it polls the
     * size through waitFor rather than reading it once.
     */
    private final List<CrossRoomPKInviteHolder> invites = new ArrayList<>();

    /**
     * Receives holders only while the test is registered, between start and stop. Stop unregisters
     * first, so posts made while the screen and server are torn down do not land in this list.
     */
    @Subscribe
    public void onInvite(CrossRoomPKInviteHolder invite) {
        invites.add(invite);
    }

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed onto it at once.
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
        // Registration happens after the server and activity exist. EventBus requires at least one
        // @Subscribe method on the registered object, and onInvite provides it.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() throws Exception {
        EventBus.getDefault().unregister(this);
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured at a fixed 1000 by 2000 pixels and then laid out so the
        // RecyclerView binds its rows. Without a layout pass findViewHolderForAdapterPosition
        // returns null, and reading itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Map<?, ?> request(String method) {
        // Returns the request of the first recorded call to that method. If the method was never
        // called, orElseThrow fails the test with NoSuchElementException.
        return (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals(method)).findFirst().orElseThrow()
                .getValue().get("request");
    }

    @Test(timeout = 60000)
    public void theChosenTimeAndRoomAreInvitedAndTheServersAnswerStartsTheWait() throws Exception {
        server.answer("getLivePkTime", new ResponseGetLivePkTime(null, new ArrayList<>(List.of(
                new LivePKTimes(1, "5 min"), new LivePKTimes(2, "10 min")))));
        server.answer("getPkFamilyRoom", new ResponseGetPkFamilyRoom(null, new ArrayList<>(List.of(
                new LivePKFamilyRoom(88L, null, "Other room", 1, null, null, 880L)))));
        // The pkOperate answer carries 501, which the test later expects back as the posted
        // holder's PK id.
        server.answer("pkOperate", new ResponsePkOperate(501L, null, 30));
        // What a tap on the play list's cross-room PK item (fun type 17) adds over the room's screens.
        Fragment page = LiveRoomOperationFunProcessCheckManager.get()
                .getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(17));
        FragmentActivity activity = screen.get();
        // commitNow attaches the page synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView times = page.getView().findViewById(R.id.ryPkTime);
        // The time list fills only after getLivePkTime's answer arrives, so the test waits for
        // exactly the two answered entries.
        assertTrue("the PK times", waitFor(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == 2));
        assertEquals(LIVE_ID, ((Number) request("getLivePkTime").get("liveId")).longValue());
        // Row 1 is the second answered time, id 2 with "10 min". It comes back as timeId 2 in the
        // request and as the holder's duration.
        row(times, 1).performClick();
        page.getView().findViewById(R.id.tvNextStep).performClick();

        RecyclerView rooms = page.getView().findViewById(R.id.ryInviteRoom);
        // Only one room was answered, so exactly one row is expected.
        assertTrue("the family's rooms", waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 1));
        // The row (the invite item view) holds its binding's root, the layout whose tap invites the room.
        ((ViewGroup) row(rooms, 0)).getChildAt(0).performClick();
        // After the room tap, the confirm dialog is the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvButtonConfirm).performClick();

        assertTrue("the invite", waitFor(() -> server.callsOf("pkOperate") == 1));
        Map<?, ?> invite = request("pkOperate");
        assertEquals(LIVE_ID, ((Number) invite.get("liveId")).longValue());
        // 88 is the room id from the getPkFamilyRoom answer; it shows up both here and as the
        // holder's live id.
        assertEquals(88L, ((Number) invite.get("targetLiveId")).longValue());
        assertEquals(2, ((Number) invite.get("timeId")).intValue());
        assertEquals(1, ((Number) invite.get("operation")).intValue());
        // Both conditions are awaited together, so the holder must be posted and the page removed
        // before the holder's fields are read.
        assertTrue("the wait starts", waitFor(() -> invites.size() == 1 && !page.isAdded()));
        assertEquals(501L, invites.get(0).getPkWaitingBean().getPkId());
        assertEquals(88L, invites.get(0).getPkWaitingBean().getLiveId());
        assertEquals("10 min", invites.get(0).getPkWaitingBean().getPkDuration());
    }
}
