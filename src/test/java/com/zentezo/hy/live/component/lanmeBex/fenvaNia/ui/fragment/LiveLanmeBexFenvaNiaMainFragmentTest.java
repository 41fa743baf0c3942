/*
 * Opens a real studio activity for live 57 the way the live module starts it, then checks what a
 * small-game poll answer and a seat's charm format do in that room. Setup agrees to privacy, logs
 * in, starts the local server, asks the live module service to start the studio, and builds the
 * activity from the intent that start recorded. It then waits for the studio fragment's view. The
 * first test answers the game poll, runs one poll, and expects the small-game fragment under its
 * tag in the game container, with the tool mask visible. Teardown stops polling and clears the
 * session, live data and cached live.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.adapter.itemView.LiveLanmeBexFenvaNiaSeatItemView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;

import app.user2.LiveCache;
import fm.lizhi.hy.live.protocol.LiveFenvaNia;
import fm.lizhi.hy.live.protocol.RoomToolGameInfo;
import fm.lizhi.hy.live.protocol.service.ResponseRoomToolGameInfoPoll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A small game opened in a room: the room's game poll brings a small game (type 3) in play, and the room shows the game's page over the room, its mask shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveLanmeBexFenvaNiaMainFragmentTest {

    private static final long LIVE_ID = 57L;
    private AppServer server;
    private ActivityController<LiveStudioActivity> room;

    @Before
    public void openTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        SessionManager.getSessionHelper().login(1001L);
        server = AppServer.start();
        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(app, LIVE_ID);
        // The activity is built from the intent taken from the start call above, not a hand-made
        // one, so it carries whatever extras the module service set.
        Intent started = Start.nextStarted(app);
        room = Robolectric.buildActivity(LiveStudioActivity.class, started).setup();
        // Waits until the studio fragment exists and has a view, since both tests read from it;
        // the result isn't asserted here.
        waitFor(() -> room.get().mFragment != null && room.get().mFragment.getView() != null);
    }

    @After
    public void leave() throws Exception {
        if (room != null) room.pause().stop().destroy();
        // The poll manager from get() is shared, and the first test runs a poll through it, so
        // polling is stopped explicitly.
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        LoggedInHome.stop(server);
        LiveDataManager.getInstance().exitMiniLive();
        LiveCache.getInstance().removeLive(LIVE_ID);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theRoomsPollOfASmallGameInPlayShowsTheGamesPage() throws Exception {
        // The answer the server returns for every roomToolGameInfoPoll call in this test; only its
        // effect on the page is checked.
        server.answer("roomToolGameInfoPoll", new ResponseRoomToolGameInfoPoll(null,
                new RoomToolGameInfo(1, 3, null, null, null, 5005L, new LiveFenvaNia(3, 1, "game-1", 900L, 77L, "sud", "r1")), 3));
        LiveStudioFragment page = room.get().mFragment;

        // Asks for a poll now rather than waiting on the manager's own timing.
        LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled();

        // A one-element array lets the lambda keep the fragment it found, since a lambda can
        // capture only effectively final locals.
        Fragment[] game = new Fragment[1];
        assertTrue("the game's page", waitFor(() -> (game[0] = page.getChildFragmentManager()
                .findFragmentByTag("HY_SMALL_GAME_FRAGMENT_TAG")) instanceof LiveLanmeBexFenvaNiaMainFragment && game[0].isAdded()));
        // The fragment's view must sit directly in the small-game container, not elsewhere in the
        // studio layout.
        assertEquals(R.id.live_small_game_container, ((View) game[0].getView().getParent()).getId());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.viewToolMask).getVisibility());
    }

    /** A seat in the game's room shows a charm of 10000 or more in units of 10000, one decimal cut, not rounded. */
    @Test(timeout = 60000)
    public void aSeatsCharmOf12000ShowsAsOnePointTwoW() {
        LiveLanmeBexFenvaNiaSeatItemView seat = new LiveLanmeBexFenvaNiaSeatItemView(room.get());

        // 12000 / 10000 gives 1.2; because the decimal is cut, 12999 would show "1.2w" too.
        assertEquals("1.2w", seat.formatCharm(12000));
    }
}
