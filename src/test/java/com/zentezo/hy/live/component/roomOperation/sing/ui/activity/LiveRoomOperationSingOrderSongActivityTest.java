/*
 * Seats singers 501 and 502 in a sing room through a live push, then opens the order-song page for
 * singer 502. The test checks that the page asks the server for that singer's menu and lists the
 * answer. Clicking a row's add block must start the confirm-order page with the singer, the song
 * and a choice type, and must close this page. The started intent is read from Robolectric's queue
 * rather than launched. The seat manager, player helper and session are process-wide, so teardown
 * resets each of them.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModePresenter;

import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu;

import java.util.List;
import java.util.Map;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ordering a song for a singer on a seat (from the singer's user card): the page shows the singer's song menu, and a song's add opens the confirm page for that singer and song. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationSingOrderSongActivityTest {

    /**
     * This id differs from the other sing tests' live ids, so seat data kept by the shared seat
     * manager for another room does not mix in.
     */
    private static final long LIVE_ID = 48L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private ActivityController<LiveRoomOperationSingOrderSongActivity> screen;

    /** The sing room is open with two singers on its seats, as its fun data push gives them. */
    @Before
    public void openTheSingRoom() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(RuntimeEnvironment.getApplication());
        // The seat manager is the process's: a mic mode left by an earlier test differs from this push's (0), and a
        // push that changes the mic mode clears the room's seats.
        LiveRoomSeatManager.getInstance().setSubMode(0);
        // Seats 1 and 2 hold users 501 and 502; the page is launched for 502.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(7))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(3).setUserId(502L))
                .build().toByteArray());
        // Push handling may post work to the main looper. Idling runs it before the seat check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LiveRoomSeatManager.getInstance().isUserOnSeatWithState(LIVE_ID, 502L));
    }

    @After
    public void leave() throws Exception {
        // screen is null when a test fails before building the page.
        if (screen != null) screen.pause().stop().destroy();
        presenter.onDestroy();
        // Removing the room from the shared seat manager keeps its two singers out of later tests.
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theSingersMenuShowsAndASongsAddOpensTheConfirmPageForThatSingerAndSong() throws Exception {
        server.answer("getUserSongMenu", new ResponseGetUserSongMenu(null, List.of(new SingSong(901L, "Moon"))));
        Application app = RuntimeEnvironment.getApplication();
        // Launched for singer 502 with the false flag. Both the menu request and the confirm
        // intent below must carry 502.
        LiveRoomOperationSingOrderSongActivity.Companion.launch(app, 502L, false);
        screen = Robolectric.buildActivity(LiveRoomOperationSingOrderSongActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        RecyclerView songs = screen.get().findViewById(R.id.rvSongList);
        // The adapter may exist before the answer arrives, so the wait requires both an adapter
        // and exactly the one scripted song.
        assertTrue("the singer's menu", waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("getUserSongMenu"))
                .reduce((a, b) -> b).orElseThrow().getValue().get("request");
        assertEquals(502L, ((Number) request.get("userId")).longValue());
        // Rows become children only after measure and layout, so getChildAt(0) would otherwise
        // return null.
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 1000);
        View row = songs.getChildAt(0);
        assertEquals("Moon", ((TextView) row.findViewById(R.id.tvSongName)).getText().toString());

        // The add block, not the whole row, is what starts the confirm page.
        row.findViewById(R.id.tvAddSongBlock).performClick();

        // The add block starts the confirm page through the context, and Robolectric records that
        // intent instead of opening it.
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveRoomOperationSingConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The target ids travel as a serializable list even for one singer, the same form the
        // all-mic order uses for two.
        assertEquals(List.of(502L), confirm.getSerializableExtra(LiveRoomOperationSingConfirmOrderActivity.KEY_TARGET_USER_ID));
        assertEquals(901L, confirm.getLongExtra(LiveRoomOperationSingConfirmOrderActivity.KEY_SONG_ID, 0L));
        // Choice type 1 here, where the all-mic order is launched with 2.
        assertEquals(1, confirm.getIntExtra(LiveRoomOperationSingConfirmOrderActivity.KEY_CHOICE_TYPE, 0));
        // The order-song page closes itself once it has started the confirm page.
        assertTrue(screen.get().isFinishing());
    }
}
