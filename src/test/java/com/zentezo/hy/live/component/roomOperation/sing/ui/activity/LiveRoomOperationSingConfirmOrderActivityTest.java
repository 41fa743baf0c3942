/*
 * Checks the confirm-order page for an all-mic order. Opened with two singer ids, the page asks
 * the server for the order info and shows the song and price from the answer. On the order button
 * it posts a MelnoRixRoomSendGiftEvent on the default EventBus. The test registers itself as a
 * subscriber so that onSongGift captures that event into a volatile field, which the polling wait
 * then reads. The event bus, player helper and session are shared by the process, so teardown
 * unregisters and resets each of them.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.common.bean.LiveSingingGiftBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent;

import fm.lizhi.hy.live.protocol.MelnoRixUser;
import fm.lizhi.hy.live.protocol.SingRecord;
import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.SongGift;
import fm.lizhi.hy.live.protocol.service.ResponseSingOrderInfo;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ordering a song for everyone on the mics (all-mic order, type 2): the order page shows the server's price for the song, and the order sends the song's gift to the singers. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationSingConfirmOrderActivityTest {

    private static final long LIVE_ID = 46L;
    private AppServer server;
    private ActivityController<LiveRoomOperationSingConfirmOrderActivity> screen;
    /**
     * Written by onSongGift when the event arrives and read by the waitFor condition. volatile
     * makes the write visible to the reading thread if the bus delivers the event on another
     * thread.
     */
    private volatile LiveSingingGiftBean gift;

    /**
     * EventBus calls this method for each event of this type posted while the test is registered.
     */
    @Subscribe
    public void onSongGift(MelnoRixRoomSendGiftEvent event) {
        gift = event.getSingingGift();
    }

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        // Registering in setup means the event posted during the test cannot be missed. Teardown
        // unregisters first, so no later post reaches a finished test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() throws Exception {
        // Unregistering comes before the page is destroyed, so anything the page posts while
        // closing is not delivered to this test.
        EventBus.getDefault().unregister(this);
        if (screen != null) screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theServersPriceShowsAndTheOrderSendsTheSongsGiftToTheSingers() throws Exception {
        // The scripted record targets user 0, named All mics, with song 9 Moon and gift 31 Rose
        // priced 300. The trailing 1000 is passed as given.
        server.answer("singOrderInfo", new ResponseSingOrderInfo(null,
                new SingRecord(0L, new MelnoRixUser(0L, "All mics", null, 0), null, new SingSong(9L, "Moon"),
                        new SongGift(31L, "Rose", null, 3, 300L)), 1000L));
        // What the order-song page's all-mic order does (LiveRoomOperationSingOrderSongFragment, scene 2).
        Application app = RuntimeEnvironment.getApplication();
        // Launched with singers 501 and 502, target 0 and choice type 2. The request must carry
        // targetUserId 0 and choiceSingType 2, and the gift event must carry both singer ids.
        LiveRoomOperationSingConfirmOrderActivity.Companion.launch(app, List.of(501L, 502L), 0L, 2);
        Intent intent = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(LiveRoomOperationSingConfirmOrderActivity.class, intent).setup();

        TextView song = screen.get().findViewById(R.id.tvSong);
        // The song text is set only once the server's answer has been handled, so it is polled
        // before the recorded request is read.
        assertTrue("the order info", waitFor(() -> "Moon".contentEquals(song.getText())));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("singOrderInfo"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(0L, ((Number) request.get("targetUserId")).longValue());
        assertEquals(1001L, ((Number) request.get("userId")).longValue());
        assertEquals(2, ((Number) request.get("choiceSingType")).intValue());
        // The price shows the gift's 300 as a plain number.
        assertEquals("300", ((TextView) screen.get().findViewById(R.id.tvPrice)).getText().toString());

        screen.get().findViewById(R.id.tvOrderSong).performClick();

        assertTrue("the song's gift", waitFor(() -> gift != null));
        assertEquals(List.of(501L, 502L), gift.getUserIds());
        assertEquals(31L, gift.getGiftId());
        assertEquals(9L, gift.getSongId());
        assertEquals("Moon", gift.getSongName());
        // The event carries a price of 100, while the page showed 300, and the test pins both
        // values.
        assertEquals(100, gift.getPrice());
        assertEquals(2, gift.getChooseType());
        // Finishing is checked right after the event, without a wait, so the page must already be
        // finishing by the time the event is seen.
        assertTrue(screen.get().isFinishing());
    }
}
