/*
 * Sets up a sing room the way a live push does, then drives the add-song page through its views.
 * The test clicks a singer row, types a song name and presses confirm. The room's seats live in
 * the process-wide LiveRoomSeatManager. They are filled by dispatching a fun data message through
 * PushDispatcher after a LiveFunModePresenter for the same live id is initialised. The request
 * recorded by AppServer shows which singer and name were sent, and the page finishing shows the
 * server's answer was taken as success. Teardown undoes each shared setting so later tests in the
 * process start without this room.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.sing.ui.widget.LiveRoomOperationSingEditTextView;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModePresenter;

import fm.lizhi.hy.live.protocol.service.ResponseSaveWaitingSing;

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

/** Adding a waiting song (the song list's add button): the page lists the room's seated singers, and the singer picked with the song's name goes to the server as a new waiting song; the server's yes closes the page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationSingAddEditSongActivityTest {

    /**
     * The live id shared by the player helper, the presenter and the push. Teardown removes the
     * room's seat data by this same id.
     */
    private static final long LIVE_ID = 49L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private ActivityController<LiveRoomOperationSingAddEditSongActivity> screen;

    /** The sing room is open with two singers on its seats, as its fun data push gives them. */
    @Before
    public void openTheSingRoom() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(RuntimeEnvironment.getApplication());
        // Resets the shared mic mode to this push's 0. A mode left over from an earlier test would
        // make the push clear the seats it is meant to fill.
        LiveRoomSeatManager.getInstance().setSubMode(0);
        // Two seats with the same state: user 501 on seat 1 and user 502 on seat 2. The page's
        // singer list is expected to hold exactly these two.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(7))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(3).setUserId(502L))
                .build().toByteArray());
        // Push handling may post work to the main looper. Idling it runs that work so the check
        // below sees the seats.
        shadowOf(Looper.getMainLooper()).idle();
        // Guards the setup: if the seats did not land, the test fails here rather than at the
        // singer count.
        assertTrue(LiveRoomSeatManager.getInstance().isUserOnSeatWithState(LIVE_ID, 502L));
    }

    @After
    public void leave() throws Exception {
        // screen is still null when a test fails before building the page.
        if (screen != null) screen.pause().stop().destroy();
        presenter.onDestroy();
        // Dropping the room from the shared seat manager keeps users 501 and 502 out of later
        // tests.
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LoggedInHome.stop(server);
        // Setting 0 clears the live id set in setup.
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theSingerPickedAndTheSongNamedAreSavedAndTheServersYesClosesThePage() throws Exception {
        server.answer("saveWaitingSing", new ResponseSaveWaitingSing(null));
        Application app = RuntimeEnvironment.getApplication();
        // Launched with false, record 0, no song and an empty name. The recordId of 0 is checked
        // in the request below.
        LiveRoomOperationSingAddEditSongActivity.Companion.launch(app, false, 0L, null, "");
        // Robolectric records the started intent rather than opening it, so the page is built by
        // hand from that intent.
        screen = Robolectric.buildActivity(LiveRoomOperationSingAddEditSongActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView singers = screen.get().findViewById(R.id.rvSingerList);
        assertEquals("the room's seated singers", 2, singers.getAdapter().getItemCount());
        // A RecyclerView creates view holders only after it is measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null. The 1000 by 200 layout gives the
        // two rows room.
        singers.measure(0, 0);
        singers.layout(0, 0, 1000, 200);
        // Position 1 is the second seat's user, 502, which must come back as singerId; logged-in
        // user 1001 goes as userId.
        singers.findViewHolderForAdapterPosition(1).itemView.performClick();

        LiveRoomOperationSingEditTextView song = screen.get().findViewById(R.id.etSongEdit);
        // The custom edit view wraps its EditText, so the field is found by walking the view's
        // children.
        EditText field = findEditText(song);
        field.setText("Moon River");
        screen.get().findViewById(R.id.tvConfirm).performClick();

        // callsOf counts recorded calls, so waiting for exactly one shows that a single confirm
        // sends a single save.
        assertTrue("the save", waitFor(() -> server.callsOf("saveWaitingSing") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("saveWaitingSing"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(0L, ((Number) request.get("recordId")).longValue());
        assertEquals(502L, ((Number) request.get("singerId")).longValue());
        assertEquals(1001L, ((Number) request.get("userId")).longValue());
        assertEquals("Moon River", request.get("song"));
        // The page finishes only after the save, so it is polled rather than checked once.
        assertTrue("the page closes", waitFor(() -> screen.get().isFinishing()));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the group
     * holds none.
     */
    private static EditText findEditText(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof android.view.ViewGroup) {
                EditText found = findEditText((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
