/*
 * Covers MineHomeRecentlyVisitedRoomActivity, reached once through the menu click manager with
 * action 2697 and once by a direct intent. Both tests log in and tell the LoggedInHome rule's
 * server to answer recentlyVisitedRoomList with one room before the page opens, since the page
 * asks for the list when it opens. The second test then performs a pull-down by sending hand-built
 * touch events to the window's decor view. It counts the call as loaded again once the server has
 * recorded more requests than before the pull.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean;
import com.zentezo.heiye.mine.home.main.manager.MineHomeMainMenuItemClickManager;

import fm.lizhi.hy.live.protocol.RecentlyVisitedRoom;
import fm.lizhi.hy.live.protocol.service.ResponseRecentlyVisitedRoomList;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mine page's recently-visited-rooms row opens the page listing the rooms the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineHomeRecentlyVisitedRoomActivityTest {

    /**
     * Supplies the server answers and the activity launching both tests use.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theRowOpensThePageWhichListsTheVisitedRooms() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("recentlyVisitedRoomList", new ResponseRecentlyVisitedRoomList(List.of(
                new RecentlyVisitedRoom("Night Talk", 5005L, "", "chat", 12, 0, 0, ""))));
        // A bare screen is enough for the click manager to start the page from.
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The row as the server's menu lists it (name, action 2697).
        MineHomeMainMenuItemClickManager.get().onClick(screen, new UserMinePageMenuItemBean(-1L, "最近进房", "", "",
                "{\"type\":2697}", "", "", "", "", null, 0, null));
        // The intent the click started is launched through the rule, so the page runs with the
        // extras the click put in.
        MineHomeRecentlyVisitedRoomActivity page = home.open(MineHomeRecentlyVisitedRoomActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));

        assertEquals("mine", page.getIntent().getStringExtra("keySource"));
        View list = page.findViewById(R.id.ryVisitedRoom);
        assertTrue(LoggedInHome.showsText(list, "Night Talk"));
        // The room is listed with the localized label for a room that is not live.
        assertTrue(LoggedInHome.holdsText(list, page.getString(R.string.mine_home_recently_visited_room_not_open_live)));
        // The page asked for the list exactly once while opening.
        assertEquals(1L, home.server().callsOf("recentlyVisitedRoomList"));
        // With a room listed, the empty placeholder stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.llPlaceHolder).getVisibility());
    }

    @Test
    public void aPullOnTheListReloadsTheRooms() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("recentlyVisitedRoomList", new ResponseRecentlyVisitedRoomList(List.of(
                new RecentlyVisitedRoom("Night Talk", 5005L, "", "chat", 12, 0, 0, ""))));
        MineHomeRecentlyVisitedRoomActivity page = home.open(MineHomeRecentlyVisitedRoomActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MineHomeRecentlyVisitedRoomActivity.class));
        View list = page.findViewById(R.id.ryVisitedRoom);
        assertTrue(LoggedInHome.showsText(list, "Night Talk"));
        // Advances the main looper by 3 seconds so work from the first load is done before the
        // call count is taken as the baseline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long before = home.server().callsOf("recentlyVisitedRoomList");

        // The user pulls the list down from its first row.
        float x = list.getWidth() / 2f;
        // The touch starts half way across the list and 10 px below its top, in window
        // coordinates, so it lands on the first row.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float y = at[1] + 10f;
        long t = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 16 ms and 30 px apart, drag 600 px down over 320 ms; the up event at 400
        // ms ends at y + 600, where the last move ended.
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 600f, 0));

        // Only a count above the baseline shows that the pull loaded the list again.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("recentlyVisitedRoomList") > before));
        // The same room is still listed after the reload.
        assertTrue(LoggedInHome.showsText(list, "Night Talk"));
    }
}
