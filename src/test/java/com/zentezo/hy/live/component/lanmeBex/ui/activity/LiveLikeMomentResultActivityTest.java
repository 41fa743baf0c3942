/*
 * Drives the room's fun mode presenter with pushed fun data and checks the result screen it asks
 * the room to open. Setup binds a presenter to a bare BaseActivity for live 51. The test pushes
 * two fun data messages through PushDispatcher, the like moment in state 1 and then in state 2
 * with three guests' choices, and runs the main looper after each. It then takes the next activity
 * the room started, builds that activity from the same intent and reads its result list. Teardown
 * resets the singletons the presenter touched, so live 51 does not leak into later tests.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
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

/** A heartbeat moment's result: once the room's fun data moves the moment from choosing (1) to chosen (2), the result page opens and shows the pairs who chose each other. */
@RunWith(RobolectricTestRunner.class)
public class LiveLikeMomentResultActivityTest {

    /**
     * Written into LivePlayerHelper, the presenter and every pushed payload, so all three name the
     * same live.
     */
    private static final long LIVE_ID = 51L;
    private LiveFunModePresenter presenter;
    private ActivityController<BaseActivity> room;
    private ActivityController<LiveLikeMomentResultActivity> screen;

    /** What the room's fun mode view does with its presenter, in the room's screen. */
    @Before
    public void openTheRoomsFunMode() {
        // LivePlayerHelper is a process-wide singleton; it is set before the presenter starts, and
        // teardown sets it back to 0.
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        room = Robolectric.buildActivity(BaseActivity.class).setup();
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        // The presenter is bound to the room activity, and that is the activity whose started
        // intents the test reads later.
        presenter.init(room.get());
    }

    @After
    public void leave() {
        // Null when the test failed before the result screen was built; the screen is torn down
        // before the room that started it.
        if (screen != null) screen.pause().stop().destroy();
        room.pause().stop().destroy();
        presenter.onDestroy();
        // The seat manager singleton outlives the test, so this live's seat data is dropped here.
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LivePlayerHelper.getInstance().setLiveId(0L);
    }

    /**
     * Builds a fun data payload for live 51: fun mode on with type 1, users 501, 502 and 503 on
     * seats 1 to 3 in state 3, plus the given like moment. The two pushes use timestamps 1 and
     * then 2.
     */
    private static byte[] funData(long timestamp, LZModelsPtlbuf.liveFunLikeMoment.Builder likeMoment) {
        return LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(timestamp)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(3).setUserId(502L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(3).setState(3).setUserId(503L))
                .setLikeMoment(likeMoment).build().toByteArray();
    }

    /**
     * One guest's result in state 2: the guest, the guest's seat and the user the guest picked.
     */
    private static LZModelsPtlbuf.liveFunGuestLikeMoment choice(long userId, int seat, long selectedUserId) {
        return LZModelsPtlbuf.liveFunGuestLikeMoment.newBuilder().setUserId(userId).setUserLikeMomentState(2)
                .setSeat(seat).setSelectedUserId(selectedUserId).build();
    }

    @Test(timeout = 60000)
    public void theChosenMomentOpensTheResultWithThePairsWhoChoseEachOther() throws Exception {
        PushDispatcher.handlePushData(1, funData(1L, LZModelsPtlbuf.liveFunLikeMoment.newBuilder().setLikeMomentState(1)));
        // Runs the work the push posted to the main thread, so the choosing state is in place
        // before the result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // 501 and 502 chose each other; 503 chose 501.
        PushDispatcher.handlePushData(1, funData(2L, LZModelsPtlbuf.liveFunLikeMoment.newBuilder().setLikeMomentState(2)
                .addLikeMomentResult(choice(501L, 1, 502L)).addLikeMomentResult(choice(502L, 2, 501L))
                .addLikeMomentResult(choice(503L, 3, 501L))));
        // Traced: 501 picks 502 and 502 picks 501, so that is one pair. 503 picks 501, who picked
        // 502, so 503 forms no pair. The result list therefore has exactly one row.
        shadowOf(Looper.getMainLooper()).idle();

        // Pops the next intent the room started, or null if it started none.
        Intent result = shadowOf(room.get()).getNextStartedActivity();
        assertNotNull("the result page", result);
        assertEquals(LiveLikeMomentResultActivity.class.getName(), result.getComponent().getClassName());
        // Built from the captured intent, so the screen gets the extras the presenter put on it.
        screen = Robolectric.buildActivity(LiveLikeMomentResultActivity.class, result).setup();

        RecyclerView pairs = screen.get().findViewById(R.id.rv_likeMomentResult);
        // waitFor polls because the adapter can be attached after setup returns; the one row is
        // the single mutual pair.
        assertTrue("the pairs", waitFor(() -> pairs.getAdapter() != null && pairs.getAdapter().getItemCount() == 1));
        // The match area is expected to be shown when at least one pair exists.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.ll_resultmatch).getVisibility());
    }
}
