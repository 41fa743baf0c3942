/*
 * Checks the room's countdown tool against a local app server. Setup logs in user 1001, sets live
 * id 67 on the player helper, starts the server and a bare activity. The test answers
 * getLiveCountDownInfo with a canned detail, makes the countdown view the activity's content,
 * switches it to the live, and dispatches a type-41 push naming detail 9. It then checks that
 * exactly one fetch was made with that live id and detail id, that the view becomes visible, and
 * that its minutes field reads "02". Teardown undoes setup, with logout last.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import fm.lizhi.hy.live.protocol.LiveCountDownDetailInfo;
import fm.lizhi.hy.live.protocol.service.ResponseGetLiveCountDownInfo;

import java.util.Map;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The room's countdown tool: the room's countdown push (type 41) has the room fetch the countdown it names, and the countdown shows over the room, minutes and seconds. */
@RunWith(RobolectricTestRunner.class)
public class LiveLanmeBexCountDownToolMainViewTest {

    /**
     * One id is used for the player helper, the view's room switch and the push, and it is read
     * back as the request's liveId.
     */
    private static final long LIVE_ID = 67L;
    private AppServer server;
    private ActivityController<BaseActivity> room;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        room = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        // Detaching the view unregisters its service and stops the countdown.
        room.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void thePushedCountdownIsFetchedAndShown() throws Exception {
        // Of the canned detail's fields, only detail id 9 is checked, against the request; the
        // view's minutes field is expected to read "02".
        server.answer("getLiveCountDownInfo", new ResponseGetLiveCountDownInfo(null,
                new LiveCountDownDetailInfo(1, 9L, 125, 10, 3)));
        // What the room's screen does with its countdown view (LiveStudioFragment.initCountDownTool).
        LiveLanmeBexCountDownToolMainView countDown = new LiveLanmeBexCountDownToolMainView(room.get());
        // The view is made the content view before the room switch and the push, so it is attached
        // to the activity when they happen.
        room.get().setContentView(countDown);
        countDown.switchLiveRoom(LIVE_ID);

        PushDispatcher.handlePushData(41, LZModelsPtlbuf.liveCountdownPushInfo.newBuilder().setLiveId(LIVE_ID).setDetailId(9L)
                .build().toByteArray());

        // The condition is true only at exactly one call, so if the count passes 1 before a poll
        // sees it, waitFor returns false and the assertion fails.
        assertTrue("the countdown fetched", waitFor(() -> server.callsOf("getLiveCountDownInfo") == 1));
        // Takes the first recorded getLiveCountDownInfo call and reads its "request" map; the ids
        // are read through Number because the map's value type isn't fixed here.
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("getLiveCountDownInfo"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(9L, ((Number) request.get("detailId")).longValue());
        // Polled like the call count rather than checked once, since the view changes only after
        // the answer has come back.
        assertTrue("the countdown shows", waitFor(() -> countDown.getVisibility() == View.VISIBLE));
        TextView minutes = countDown.findViewById(R.id.tvMinuteCountDown);
        assertEquals("02", minutes.getText().toString());
    }
}
