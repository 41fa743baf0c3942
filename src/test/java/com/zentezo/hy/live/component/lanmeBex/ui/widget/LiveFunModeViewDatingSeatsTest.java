/*
 * Builds a LiveFunModeView for live 53 on a bare activity and shows its seat view as the content.
 * The test pushes fun data that switches the room to type 6, with two guests seated and one empty
 * seat. It then binds the recycler's row at position 1 by hand and checks that the row is a
 * MiteViaFunSeatItemView holding user 502. Teardown destroys the view and clears the dating and
 * seat singletons.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaFunSeatItemView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A dating room's seats: once the room's fun data switches to the dating mode (type 6), its guests' seats are the dating seat rows. */
@RunWith(RobolectricTestRunner.class)
public class LiveFunModeViewDatingSeatsTest {

    /**
     * Set in LivePlayerHelper, passed to the view and carried in the pushed data, so all three
     * match.
     */
    private static final long LIVE_ID = 53L;
    private ActivityController<BaseActivity> room;
    private LiveFunModeView mode;

    /** What the room's seat panel (LiveFunSeatContainerLayout) does with its fun mode view. */
    @Before
    public void openTheRoom() {
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        room = Robolectric.buildActivity(BaseActivity.class).setup();
        mode = new LiveFunModeView(room.get(), LIVE_ID, false);
        // getSeatView's result is cast to View so it can be the activity's whole content.
        room.get().setContentView((View) mode.getSeatView());
        // Lets the view's posted setup run before any push arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        room.pause().stop().destroy();
        mode.destroy();
        // MiteViaManager is a singleton that holds the dating data from the push, so its current
        // data is cleared for later tests.
        MiteViaManager.Companion.get().clearCurrentData();
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LivePlayerHelper.getInstance().setLiveId(0L);
    }

    @Test(timeout = 60000)
    public void theGuestsSeatsAreDatingSeatRows() throws Exception {
        // Type 6 with 501 on seat 0, 502 on seat 1 (both in state 3), and seat 2 in state 1 with
        // no user.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(6))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(502L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(1))
                .build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView seats = room.get().findViewById(R.id.fun_seat_recycler_view);
        // At least two rows is enough for position 1 below; the exact count is not checked.
        assertTrue("the seats", waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() >= 2));
        // The guest on seat 1, as the list binds its row.
        RecyclerView.Adapter adapter = seats.getAdapter();
        // The holder for position 1 is created and bound directly, so the check does not depend on
        // the recycler having laid out any children.
        RecyclerView.ViewHolder row = adapter.createViewHolder(seats, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertTrue(row.itemView instanceof MiteViaFunSeatItemView);
        // The row holds the guest it shows, the seat its refreshes (user, status, nickname) read.
        LiveFunSeat shown = ((MiteViaFunSeatItemView) row.itemView).seat;
        // A null seat reads as 0L, so the assertion fails with a value rather than a
        // NullPointerException; position 1 is expected to show user 502.
        assertEquals(502L, shown == null ? 0L : shown.userId);
    }
}
