/*
 * Two tests open the online users page through the live module service, take the intent it starts,
 * and build the activity from that intent under Robolectric, with a local AppServer answering
 * roomUserList with one user. The first test checks that the normal list shows that user and that
 * the type 1 request carried the live and channel ids set on LivePlayerHelper. The second checks
 * the tab strip's titles, the marked colour, and that a tap on the first title turns the pager.
 * Login, the LivePlayerHelper ids and the server are process-wide, so close() resets all of them
 * after each test.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import fm.lizhi.hy.live.protocol.RoomUserListInfo;
import fm.lizhi.hy.live.protocol.service.ResponseRoomUserList;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A listener in a room opens its online users page (the room's online count, or an action link) and sees who is there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveRoomInfoOnlineUserRootActivityTest {

    /**
     * Set by each test; close() checks for null because a test can fail before creating either.
     */
    private AppServer server;
    private ActivityController<LiveRoomInfoOnlineUserRootActivity> page;

    @After
    public void close() throws Exception {
        // The activity is torn down first and the server stopped after it, the reverse of the
        // order in which the test set them up.
        if (page != null) page.pause().stop().destroy();
        if (server != null) LoggedInHome.stop(server);
        // Zero ids and a logout restore the state the tests change, so the next test starts with
        // no room and no user.
        LivePlayerHelper.getInstance().setLiveId(0L);
        LivePlayerHelper.getInstance().setChannelId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theOnlineUsersPageListsTheRoomsUsersFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(11L);
        // This channel id is what the request's njId must carry; the second test leaves it unset.
        LivePlayerHelper.getInstance().setChannelId(5005L);
        server = AppServer.start();
        // The answer is registered by name only, so every roomUserList call gets this same single
        // user.
        server.answer("roomUserList", new ResponseRoomUserList(null,
                List.of(new RoomUserListInfo(7007L, "Night Owl", "", null, 1, null, null)), true, "", null));

        ModuleServiceUtil.LiveService.liveModuleService.startOnlineUserListPage(app);
        // nextStarted takes the intent the service asked the application to start; checking its
        // component proves the service routes to this activity before the activity is built from
        // it.
        Intent started = Start.nextStarted(app);
        assertEquals(LiveRoomInfoOnlineUserRootActivity.class.getName(), started.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its pages are created
        // before the checks below.
        page = Robolectric.buildActivity(LiveRoomInfoOnlineUserRootActivity.class, started).setup();

        // The normal list (the pager's first page) shows the user the server lists for the room.
        assertTrue(waitFor(() -> server.callsOf("roomUserList") == 2));
        RecyclerView normal = page.get().getPageAdapter().getItem(0).getView()
                .findViewById(com.dorvinia.cylavik.R.id.rvOnlineUser);
        // Polls on both the count and the text, because the list can fill after the call is
        // recorded; one row matches the one user in the answer.
        assertTrue(waitFor(() -> normal.getAdapter().getItemCount() == 1 && LoggedInHome.holdsText(normal, "Night Owl")));
        // From the recorded calls, takes the first roomUserList request whose type is 1;
        // orElseThrow fails the test if there is none.
        Map<?, ?> asked = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("roomUserList"))
                .map(c -> (Map<?, ?>) c.getValue().get("request")).filter(r -> ((Number) r.get("type")).intValue() == 1)
                .findFirst().orElseThrow();
        // 11 and 5005 are the values set on LivePlayerHelper above, so the page takes the room
        // from there.
        assertEquals(11L, ((Number) asked.get("liveId")).longValue());
        assertEquals(5005L, ((Number) asked.get("njId")).longValue());
    }
    /**
     * The page opens on the noble list, its tab strip (the room's LiveFunDialogTabTitleView) holds the two lists'
     * titles with the noble one marked, and a tap on the normal list's title turns the pager to the normal list.
     */
    @Test(timeout = 60000)
    public void theTabStripsNormalTitleTurnsThePageFromTheNobleListToTheNormalList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(11L);
        server = AppServer.start();
        server.answer("roomUserList", new ResponseRoomUserList(null,
                List.of(new RoomUserListInfo(7007L, "Night Owl", "", null, 1, null, null)), true, "", null));
        ModuleServiceUtil.LiveService.liveModuleService.startOnlineUserListPage(app);
        page = Robolectric.buildActivity(LiveRoomInfoOnlineUserRootActivity.class, Start.nextStarted(app)).setup();
        assertTrue(waitFor(() -> server.callsOf("roomUserList") == 2));
        // Runs the main-thread work queued after both answers, so the tab strip has settled before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        LiveRoomInfoOnlineUserRootActivity activity = page.get();
        // Item 1 is the second page, so the page opens on the noble list rather than the first
        // page.
        assertEquals(1, activity.getViewPager().getCurrentItem());
        ViewGroup titles = activity.findViewById(com.dorvinia.cylavik.R.id.title_container);
        // Exactly two titles, normal at index 0 and noble at index 1, in the same order as
        // getTabTitles.
        assertEquals(2, titles.getChildCount());
        TextView normal = (TextView) titles.getChildAt(0);
        TextView noble = (TextView) titles.getChildAt(1);
        assertEquals(activity.getTabTitles().get(0), normal.getText().toString());
        assertEquals(activity.getTabTitles().get(1), noble.getText().toString());
        // Black marks the selected title; the unselected title's colour is never checked.
        int selected = activity.getColor(com.dorvinia.cylavik.livebusiness.R.color.black);
        assertEquals(selected, noble.getCurrentTextColor());

        normal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getViewPager().getCurrentItem());
        // After the tap, the black colour has moved to the normal title along with the pager.
        assertEquals(selected, normal.getCurrentTextColor());
    }
}
