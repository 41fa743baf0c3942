/*
 * Robolectric test of the turntable operate screen against an in-process AppServer. The server is
 * given a startTurntable reply, and the activity is started with an intent carrying the live id,
 * the chosen wheel and an entrance type. A tap on the pointer icon starts the spin. The test waits
 * for the result text, reads the request the server recorded by name, and checks the shown player
 * name and that the result row is visible.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel;
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoBizModel;

import fm.lizhi.hy.live.protocol.LiveTruntableOptionInfo;
import fm.lizhi.hy.live.protocol.LiveTurntableInfo;
import fm.lizhi.hy.live.protocol.LiveTurntableTypeInfo;
import fm.lizhi.hy.live.protocol.service.ResponseStartTurntable;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A turntable chosen from the room's turntable list is spun: its start goes to the server, whose result option and player show on the page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationTurntableOperateActivityTest {

    private static final long LIVE_ID = 44L;
    private AppServer server;
    /**
     * Null until the test builds the activity, which is why teardown checks it.
     */
    private ActivityController<LiveRoomOperationTurntableOperateActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        server = AppServer.start();
    }

    @After
    public void stop() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        SessionManager.getSessionHelper().logout();
    }

    /**
     * Builds the same wheel on each call, id 81 titled Dare with options 1 Sing, 2 Dance and 3
     * Joke, so the intent's wheel and the server's reply agree.
     */
    private static LiveTurntableTypeInfo wheel() {
        return new LiveTurntableTypeInfo(81L, "Dare", List.of(new LiveTruntableOptionInfo(1L, "Sing", 1L),
                new LiveTruntableOptionInfo(2L, "Dance", 1L), new LiveTruntableOptionInfo(3L, "Joke", 1L)));
    }

    @Test(timeout = 60000)
    public void thePointerStartsTheChosenWheelAndTheServersResultShows() throws Exception {
        // The reply has rcode 0 and names option 2 of the wheel, which is Dance, the text the test
        // later waits for.
        server.answer("startTurntable", new ResponseStartTurntable(0, null, new LiveTurntableInfo(wheel(), 2L, "Ann")));
        // What a tap on a row of the turntable list (LiveRoomOperationTurntableTypeItemView) opens.
        LiveRoomOperationTurntableInfoBizModel chosen = new LiveRoomOperationTurntableInfoBizModel();
        // The wheel is converted into the biz model that the intent carries as KEY_TURNTABLE_DATA.
        chosen.setTurntableTypeInfo(LiveRoomOperationTurntableTypeInfoBizModel.CREATOR.from(wheel()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomOperationTurntableOperateActivity.class)
                .putExtra(LiveRoomOperationTurntableOperateActivity.KEY_TURNTABLE_LIVE_ID, LIVE_ID)
                .putExtra(LiveRoomOperationTurntableOperateActivity.KEY_TURNTABLE_DATA, chosen)
                .putExtra(LiveRoomOperationTurntableOperateActivity.KEY_ENTRANCE_TYPE, 0);
        // setup() runs create, start and resume; the idle then lets posted main-looper work fill
        // the page before the title is read.
        screen = Robolectric.buildActivity(LiveRoomOperationTurntableOperateActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View page = screen.get().findViewById(R.id.flContainer);
        assertEquals("Dare", ((TextView) page.findViewById(R.id.tvTurntableTitle)).getText().toString());

        page.findViewById(R.id.turntableView).findViewById(R.id.ivIcon).performClick();

        TextView result = page.findViewById(R.id.tvResultDesc);
        // The result arrives after the server round trip, so waitFor polls the text rather than
        // reading it once.
        assertTrue("the spin's result", waitFor(() -> "Dance".contentEquals(result.getText())));
        // Each recorded call pairs a method name with its arguments; the request map of the first
        // startTurntable call is taken.
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("startTurntable"))
                .findFirst().orElseThrow().getValue().get("request");
        // Cast through Number and longValue, so the check holds whatever numeric type the map
        // stores.
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(81L, ((Number) request.get("turntableId")).longValue());
        assertEquals("Ann", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llResultDesc).getVisibility());
    }
}
