package com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean;
import com.zentezo.heiye.mine.home.main.manager.MineHomeMainMenuItemClickManager;

import fm.lizhi.hy.live.protocol.RecentlyVisitedRoom;
import fm.lizhi.hy.live.protocol.service.ResponseRecentlyVisitedRoomList;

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

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theRowOpensThePageWhichListsTheVisitedRooms() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("recentlyVisitedRoomList", new ResponseRecentlyVisitedRoomList(List.of(
                new RecentlyVisitedRoom("Night Talk", 5005L, "", "chat", 12, 0, 0, ""))));
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The row as the server's menu lists it (name, action 2697).
        MineHomeMainMenuItemClickManager.get().onClick(screen, new UserMinePageMenuItemBean(-1L, "最近进房", "", "",
                "{\"type\":2697}", "", "", "", "", null, 0, null));
        MineHomeRecentlyVisitedRoomActivity page = home.open(MineHomeRecentlyVisitedRoomActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));

        assertEquals("mine", page.getIntent().getStringExtra("keySource"));
        View list = page.findViewById(R.id.ryVisitedRoom);
        assertTrue(LoggedInHome.showsText(list, "Night Talk"));
        assertTrue(LoggedInHome.holdsText(list, page.getString(R.string.mine_home_recently_visited_room_not_open_live)));
        assertEquals(1L, home.server().callsOf("recentlyVisitedRoomList"));
        assertEquals(View.GONE, page.findViewById(R.id.llPlaceHolder).getVisibility());
    }
}
