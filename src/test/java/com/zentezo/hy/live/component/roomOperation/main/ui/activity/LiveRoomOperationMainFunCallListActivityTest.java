/*
 * Checks the seat setting page opened on the call list, in a fun room built from a pushed seat
 * snapshot. Setup signs in as user 1001, points LivePlayerHelper and LiveRoomSeatManager at the
 * room, starts AppServer and attaches a LiveFunModePresenter to a plain room activity. Each test
 * pushes a liveFunData message through PushDispatcher and idles the looper so the seat state
 * lands. It then asks the lanmeBex component to start the page and builds the started intent as a
 * real activity. Whether user 1001 holds a seat in that push decides which tabs the page shows.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModePresenter;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The fun room's seat setting page opened for the call list: a listener with no seat sees the one tab they may see, the waiting list; a seated guest gets the mic tab, whose mic switch goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationMainFunCallListActivityTest {

    private static final long LIVE_ID = 73L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private ActivityController<BaseActivity> room;
    /**
     * The seat setting page itself; it stays null if a test fails before it is built, which
     * teardown checks.
     */
    private ActivityController<LiveRoomOperationMainFunCallListActivity> screen;

    @Before
    public void openTheFunRoom() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        // What the room's screen does on entering the room.
        LiveRoomSeatManager.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        room = Robolectric.buildActivity(BaseActivity.class).setup();
        // The presenter gets the room id before init, so what init sets up belongs to this room.
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(room.get());
    }

    @After
    public void leave() throws Exception {
        // The page is destroyed before the room activity it was started from.
        if (screen != null) screen.pause().stop().destroy();
        room.pause().stop().destroy();
        presenter.onDestroy();
        LoggedInHome.stop(server);
        // Drops the seats this test's push stored, so the next test does not start with them.
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LiveRoomSeatManager.getInstance().setLiveId(0L);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void aListenerWithNoSeatSeesTheWaitingListAlone() throws Exception {
        // Seat 1 holds another user (501) with state 3, and seat 2 has state 1 and no user, so the
        // signed-in 1001 sits nowhere.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(1))
                .build().toByteArray());
        // Idling lets the pushed snapshot reach the seat data before the page reads it.
        shadowOf(Looper.getMainLooper()).idle();

        // The component issues the intent, and Robolectric records it on the room activity without
        // launching anything.
        LiveComponentProvider.get().getLanmeBexComponent().startLiveFunSeatSettingPage(room.get(), LIVE_ID, "callList");
        // getNextStartedActivity is null when nothing was started, which the assertion catches
        // before the intent is built into an activity.
        Intent page = shadowOf(room.get()).getNextStartedActivity();
        assertNotNull("the seat setting page", page);
        screen = Robolectric.buildActivity(LiveRoomOperationMainFunCallListActivity.class, page).setup();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = screen.get().findViewById(R.id.viewpager);
        // One page in the pager means a single tab was offered to this user.
        assertEquals(1, pages.getAdapter().getCount());
        TextView title = screen.get().findViewById(R.id.tabTitle);
        // The lone tab's title is shown and reads the waiting-mic string.
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(screen.get().getString(R.string.live_entmode_waiting_mic), title.getText().toString());
    }

    @Test(timeout = 60000)
    public void aSeatedGuestClosesTheirMicFromTheMicTab() throws Exception {
        // The same snapshot as the listener test, except that seat 1 now holds the signed-in 1001,
        // which gives the page the mic tab.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(1001L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(1))
                .build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        // Queued after the push and before the page opens, so the mic switch request finds an
        // answer under 4709.
        server.answerOp(4709, LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder().setRcode(0).build().toByteArray());

        LiveComponentProvider.get().getLanmeBexComponent().startLiveFunSeatSettingPage(room.get(), LIVE_ID, "callList");
        screen = Robolectric.buildActivity(LiveRoomOperationMainFunCallListActivity.class, shadowOf(room.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The mic tab's views may not be in the tree right after setup, so the test waits for
        // live_fun_mic_text before reading it.
        assertTrue("the mic tab", waitFor(() -> screen.get().findViewById(R.id.live_fun_mic_text) != null));
        TextView micText = screen.get().findViewById(R.id.live_fun_mic_text);
        // Before the tap the text offers to close the mic, so the mic starts open.
        assertEquals(screen.get().getString(R.string.live_fun_dialog_to_close_mic), micText.getText().toString());

        screen.get().findViewById(R.id.live_fun_mic_icon_mic).performClick();

        String toOpen = screen.get().getString(R.string.live_fun_dialog_to_open_mic);
        // The request is read only after the text flips, so by then it has been recorded.
        assertTrue("the mic closed", waitFor(() -> toOpen.contentEquals(micText.getText())));
        LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation close =
                LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation.parseFrom(server.opRequests.get(4709));
        assertEquals(LIVE_ID, close.getLiveId());
        // Operation 4 is what the mic icon sends to close the mic, along with the room's id.
        assertEquals(4, close.getOperation());
    }
}
