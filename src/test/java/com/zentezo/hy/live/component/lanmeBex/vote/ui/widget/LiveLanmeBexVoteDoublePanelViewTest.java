/*
 * Checks the two-player vote panel's left call entrance end to end. Setup logs in user 1001,
 * starts a test AppServer and a bare activity, and initializes the gift send entry manager with
 * that activity. The test answers op 4689 and getVoteInfo with a two-player vote whose gift is
 * product 770, places the panel and gives it a push for vote 9. It then clicks the left entrance
 * and the dialog's confirm, and parses the RequestLiveGiveGift the server received. Teardown
 * undoes setup in reverse.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;

import fm.lizhi.hy.live.protocol.BasicUserInfo;
import fm.lizhi.hy.live.protocol.LiveVoteBasicInfo;
import fm.lizhi.hy.live.protocol.LiveVoteMultipleInfo;
import fm.lizhi.hy.live.protocol.LiveVotePlayerInfo;
import fm.lizhi.hy.live.protocol.LiveVoteStateInfo;
import fm.lizhi.hy.live.protocol.RoomToolGiftInfo;
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Calling for a player in a two-player vote: the vote panel's player call entrance asks to send the vote's gift, and the confirm sends it to that player in the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveLanmeBexVoteDoublePanelViewTest {

    /**
     * Carried in the push and in getVoteInfo's answer; the gift request is expected to name it.
     */
    private static final long LIVE_ID = 54L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        // The gift entry manager is initialized right after this, because it needs the activity
        // built here.
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
        // What the room's screen sets up for sending gifts.
        LiveRoomGiftSendGiftEntryManager.Companion.get().initialize(screen.get(), () -> null);
    }

    @After
    public void stop() throws Exception {
        // The entry manager is destroyed before the activity it was initialized with.
        LiveRoomGiftSendGiftEntryManager.Companion.get().destroy();
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LiveLanmeBexVoteDataManager.get().clear();
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theLeftPlayersCallSendsTheVotesGiftToThatPlayer() throws Exception {
        // Answered before the panel exists, so the gift request gets a reply with rcode 0.
        server.answerOp(4689, LZLiveBusinessPtlbuf.ResponseLiveGiveGift.newBuilder().setRcode(0).buildPartial().toByteArray());
        // 601 "Left" is first in the list and 602 "Right" second; the left entrance is expected to
        // act for 601.
        List<LiveVotePlayerInfo> players = new ArrayList<>(List.of(
                new LiveVotePlayerInfo(new BasicUserInfo(601L, "Left", null, 0, 0), null, 3L),
                new LiveVotePlayerInfo(new BasicUserInfo(602L, "Right", null, 0, 0), null, 1L)));
        // Vote 9 in live 54. The multiple info carries the gift (product 770, "Rose") and the two
        // players, and this gift is what the request must send.
        server.answer("getVoteInfo", new ResponseGetVoteInfo(null, null, 1,
                new LiveVoteBasicInfo(9L, LIVE_ID, null, null, 1),
                new LiveVoteStateInfo(1, 60, null),
                new LiveVoteMultipleInfo(new RoomToolGiftInfo(770L, 10L, 1L, "", "Rose"), null, 4L, players, null), null));
        LiveLanmeBexVotePanelView panel = new LiveLanmeBexVotePanelView(screen.get());
        screen.get().setContentView(panel);
        LiveLanmeBexVotePushInfoBizModel push = new LiveLanmeBexVotePushInfoBizModel();
        push.setLiveId(LIVE_ID);
        push.setVoteId(9L);
        // Handing the panel the push starts its getVoteInfo fetch, and the two-player layout
        // appears from that answer.
        panel.initVoteParams(push);

        View[] call = new View[1];
        // isShown requires the entrance and every ancestor to be visible, not just present in the
        // tree.
        assertTrue("the two-player panel", waitFor(() -> (call[0] = panel.findViewById(R.id.leftCallEntranceView)) != null
                && call[0].isShown()));
        call[0].performClick();
        Dialog[] ask = new Dialog[1];
        // The click is expected to open the vote's own send-gift dialog, not some other dialog.
        assertTrue("the gift's confirmation", waitFor(() -> (ask[0] = ShadowDialog.getLatestDialog()) instanceof LiveLanmeBexVoteSendGiftDialog
                && ask[0].isShowing()));
        ask[0].findViewById(R.id.tvConfirm).performClick();

        // The confirm leads to a gift request with op 4689.
        assertTrue("the gift", waitFor(() -> server.opRequests.containsKey(4689)));
        LZLiveBusinessPtlbuf.RequestLiveGiveGift sent = LZLiveBusinessPtlbuf.RequestLiveGiveGift.parseFrom(server.opRequests.get(4689));
        assertEquals(LIVE_ID, sent.getLiveId());
        // The target is the left player, 601.
        assertEquals(601L, sent.getTargetUserId());
        // The first product in the request is the vote's gift, 770.
        assertEquals(770L, sent.getProductIdCountList(0).getProductId());
    }
}
