/*
 * Opens the song list page and drives its two tabs against a local AppServer. Setup logs user 1001
 * in and points the player helper at live 45 and room 450. It also stores one role for that room
 * in UserRoleManager's cache. The first test scripts a queue with one singing and one waiting
 * record, then ends the singing one through the row's button and a confirm dialog. It expects the
 * queue to be fetched a second time. The second test switches the ViewPager to its second page,
 * where the play list comes from the server and a click enters the chosen play and closes the
 * page.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.temp.live.bean.RoleInfo;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import fm.lizhi.hy.live.protocol.MelnoRixUser;
import fm.lizhi.hy.live.protocol.SingRecord;
import fm.lizhi.hy.live.protocol.SingRoomPolling;
import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.service.ResponseGetSingRoomPolling;
import fm.lizhi.hy.live.protocol.service.ResponseSongOperate;
import fm.lizhi.hy.asset.protocol.MelnoRixPanelFunPlayInfo;
import fm.lizhi.hy.social.protocol.service.ResponseClickedFunPlay;
import fm.lizhi.hy.social.protocol.service.ResponseFetchFunPlayConfigList;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import role.UserRoleManager;

/** The host opens the room's song list (the sing entrance's page): the queue comes from the server, and ending the song being sung is sent for it; its music play tab lists the sing panel's plays and enters the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationSingSongListActivityTest {

    private static final long LIVE_ID = 45L;
    private static final long ROOM_ID = 450L;
    private AppServer server;
    private ActivityController<LiveRoomOperationSingSongListActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        LivePlayerHelper.getInstance().setRoomId(ROOM_ID);
        RoleInfo jockey = new RoleInfo();
        jockey.roleType = 1;
        jockey.operation = 1;
        // The single role, with roleType 1 and operation 1 as given, is stored under ROOM_ID, the
        // same room id the player helper carries.
        UserRoleManager.getInstance().getRoleCache().updateRoles(ROOM_ID, List.of(jockey));
        server = AppServer.start();
    }

    @After
    public void stop() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        // Clearing the role cache keeps this room's role from reaching later tests.
        UserRoleManager.getInstance().getRoleCache().clear();
        LivePlayerHelper.getInstance().setRoomId(0L);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    private Map<?, ?> request(String method) {
        // Takes the first recorded call to the method. Once getSingRoomPolling has been called
        // twice, this still reads the first fetch's request. orElseThrow fails when the method was
        // never called.
        return (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals(method)).findFirst().orElseThrow()
                .getValue().get("request");
    }

    @Test(timeout = 60000)
    public void theQueueShowsAndTheHostEndsTheSongBeingSung() throws Exception {
        SingRecord singing = new SingRecord(71L, new MelnoRixUser(501L, "Ann", null, 1), null, new SingSong(9L, "Moon"), null);
        SingRecord waiting = new SingRecord(72L, new MelnoRixUser(502L, "Bo", null, 2), null, new SingSong(10L, "Rain"), null);
        // Record 71, by Ann, is singing Moon, and record 72, by Bo, waits with Rain. The numbers
        // 5, 1 and 2 are passed as given.
        server.answer("getSingRoomPolling", new ResponseGetSingRoomPolling(null,
                new SingRoomPolling(5, 1, List.of(waiting), singing, 2)));
        server.answer("songOperate", new ResponseSongOperate(null));

        // Built without an intent. The only place this test puts the live id is the player helper,
        // and the request is checked for it.
        screen = Robolectric.buildActivity(LiveRoomOperationSingSongListActivity.class).setup();
        FragmentActivity activity = screen.get();
        RecyclerView rows = activity.findViewById(R.id.rvSongList);
        // The adapter reports three items for one singing and one waiting record, and the wait
        // also covers the adapter being set late.
        assertTrue("the queue", waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        assertEquals(LIVE_ID, ((Number) request("getSingRoomPolling").get("liveId")).longValue());
        rows.measure(0, 0);
        // The 3000-pixel height lets all three items be laid out as children.
        rows.layout(0, 0, 1000, 3000);
        // Child 0 is the record being sung: Moon by Ann.
        View being = rows.getChildAt(0);
        assertEquals("Moon", ((TextView) being.findViewById(R.id.tvSongName)).getText().toString());
        assertEquals("Ann", ((TextView) being.findViewById(R.id.tvSingerName)).getText().toString());

        being.findViewById(R.id.tvEndSong).performClick();
        // Idling lets the confirm dialog fragment be added before the fragment manager is searched
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElseThrow();
        // The OK button lives in the dialog's own window, so it is found through getDialog()
        // rather than through the activity.
        confirm.getDialog().findViewById(R.id.dialog_ok).performClick();

        assertTrue("the end request", waitFor(() -> server.callsOf("songOperate") == 1));
        Map<?, ?> end = request("songOperate");
        assertEquals(LIVE_ID, ((Number) end.get("liveId")).longValue());
        // songId carries the record id 71, not the song's id 9.
        assertEquals(71L, ((Number) end.get("songId")).longValue());
        assertEquals(1001L, ((Number) end.get("userId")).longValue());
        assertEquals(2, ((Number) end.get("operateType")).intValue());
        // A second getSingRoomPolling call, counted together with the first, shows the queue was
        // fetched again after the end.
        assertTrue("the queue is fetched again", waitFor(() -> server.callsOf("getSingRoomPolling") == 2));
    }

    @Test(timeout = 60000)
    public void theMusicPlayTabListsTheSingPanelsPlaysAndOneIsEntered() throws Exception {
        server.answer("getFunPlayConfigList", new ResponseFetchFunPlayConfigList(null,
                List.of(new MelnoRixPanelFunPlayInfo(null, 1.0, 7))));
        server.answer("gotoFunPlay", new ResponseClickedFunPlay(0, null));

        screen = Robolectric.buildActivity(LiveRoomOperationSingSongListActivity.class).setup();
        FragmentActivity activity = screen.get();
        ((ViewPager) activity.findViewById(R.id.vpMusicFunPlay)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView plays = activity.findViewById(R.id.rvMusicPlayFun);
        assertTrue("the plays", waitFor(() -> plays.getAdapter() != null && plays.getAdapter().getItemCount() == 1));
        Map<?, ?> request = request("getFunPlayConfigList");
        // This request names its key liveID, unlike the liveId used by the queue requests.
        assertEquals(LIVE_ID, ((Number) request.get("liveID")).longValue());
        assertEquals(2, ((Number) request.get("sceneType")).intValue());
        plays.measure(0, 0);
        plays.layout(0, 0, 1000, 1000);

        // Child 0 is the one scripted play.
        plays.getChildAt(0).performClick();

        assertTrue("the page closes", waitFor(activity::isFinishing));
        // request fails when no call has been recorded, so the enter request is read only after
        // the page closes.
        Map<?, ?> enter = request("gotoFunPlay");
        assertEquals(LIVE_ID, ((Number) enter.get("liveID")).longValue());
        assertEquals(7, ((Number) enter.get("funPlayType")).intValue());
    }
}
