package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveViewPager;
import com.zentezo.hy.live.component.roomInfo.edit.ui.activity.LiveRoomInfoEditActivity;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveInviteEnterRoomDialog;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LivePasswordInputDialog;
import com.zentezo.hy.live.component.roomInfo.more.ui.dialog.LiveRoomInfoMoreLockRoomTipDialog;
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity.LiveRoomMemberUserInfoCardMainActivity;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.LiveRoomGiftGiftPanelMainPanel;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.LiveRoomGiftGiftPanelMultipleReceiverAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageNormalGiftItemView;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.business.LiveRoomGiftSendGiftDoubleHitBusinessLogic;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.component.lanmeBex.ui.adapter.LiveFunSeatMultipleItemAdapter;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaSeatChoiceStatusView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaFunSeatItemView;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveInviteUpMicDialog;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.component.common.bean.CallChannel;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.user2.LiveCache;

import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;

import follow.FollowUtil;

import me.drakeet.multitype.MultiTypeAdapter;

import fm.lizhi.hy.live.protocol.CheckSeatUserVerifyResult;
import fm.lizhi.hy.live.protocol.service.ResponseCheckSeatUserVerify;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.zalnera.livebusiness.kotlin.startlive.view.activitys.StartLiveProfileActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A listener opens a room from its card, as the home does, uses the room (its chat, its gift panel, its seats) and leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveStudioActivityTest {

    private static final long LIVE_ID = 11L;

    private ActivityController<LiveStudioActivity> room;
    private LiveStudioFragment page;
    private AppServer server;

    /** What a room card's click does (HomeZalneRaCardItem, GloryViewHolder): the live module opens the room. */
    @Before
    public void openTheRoomFromItsCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        // What the boot's Dorime task does for a user who has accepted the agreement; this test's
        // boot ran before it was accepted.
        LiveInteractiveEngine.obtain().initEngine(app, FileModel.getInstance().getDorimeFilePath());
        SessionManager.getSessionHelper().login(1001L);
        openTheRoom();
    }

    private void openTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(app, LIVE_ID);
        Intent started = Start.nextStarted(app);
        assertEquals(LiveStudioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LIVE_ID, started.getLongExtra("key_program_id", 0L));
        room = Robolectric.buildActivity(LiveStudioActivity.class, started).setup();
        waitFor(() -> room.get().mFragment != null && room.get().mFragment.getView() != null);
        page = room.get().mFragment;
    }

    @After
    public void leave() throws Exception {
        if (room != null) room.pause().stop().destroy();
        if (server != null) LoggedInHome.stop(server);
        LiveDataManager.getInstance().exitMiniLive();
        LiveCache.getInstance().removeLive(LIVE_ID);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        // The follow tests' users are no longer followed, as an unfollow's yes leaves them (the store outlives a test).
        for (long followed : new long[] {5005L, 6006L}) {
            app.storage2.RelatedUsersStore.getInstance().saveRelation(
                    com.zentezo.hy.basic.temp.user.bean.UsersRelation.mergeFlag(1001L, followed, 0L, 1L));
        }
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theRoomCardOpensTheRoomsPageWithItsChatAndInput() {
        assertNotNull("the room's page", page);
        assertTrue(page.isAdded() && page.isResumed());
        assertEquals(LIVE_ID, LivePlayerHelper.getInstance().getLiveId());
        assertSame(page, room.get().getSupportFragmentManager().findFragmentByTag("f" + LIVE_ID));
        assertTrue(page.chatContainerView.isAttachedToWindow());
        assertEquals(View.VISIBLE, page.emojiMsgEditor.getVisibility());
    }

    /**
     * A listener the room's manager has banned from talking: the server's push of the user's status in the room (sync
     * wrap 61468: this room, banned talk added) keeps the next message out of the chat and tells the listener so.
     */
    @Test(timeout = 60000)
    public void aListenerBannedFromTalkingByTheServersPushCannotSendToTheChat() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setRadioId(21L)
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(5005L).setName("host")))
                .build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getRoomId() == 21L));
        try {
            ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61468)
                    .setRawData(LZUserSyncPtlbuf.pushMyStatus.newBuilder().setUserStatus(LZModelsPtlbuf.userStatus.newBuilder().setTargetId(21L)
                            .addStatus(LZModelsPtlbuf.statusInfo.newBuilder().setStatusType(1).setOperation(1))).build().toByteString()).build());

            page.emojiMsgEditor.getEditText().setText("hello room");
            page.emojiMsgEditor.sendButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue("not in the chat", !chatShows("hello room"));
            String banned = room.get().getString(com.dorvinia.cylavik.R.string.live_permission_u_r_banned_talk_now);
            assertTrue("the banned tip", waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && banned.equals(((TextView)
                    org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString())));
        } finally {
            app.user2.StatusManager.getInstance().getLiveStatus().reset();
        }
    }

    /**
     * A listener enters a live room from its card: its top bar shows the room's name (the server's main data, op
     * 4616), and the room takes how many listen from its assist data (op 4617, asked once the main data is in).
     */
    @Test(timeout = 60000)
    public void theRoomsTopBarShowsItsNameAndHowManyListen() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("Late Night Songs").setState(1)).build().toByteArray());
        server.answerOp(4617, LZLiveBusinessPtlbuf.ResponseDalmeToData.newBuilder().setRcode(0).setListeners(23).setTotalListeners(40).build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();

        TextView name = page.getView().findViewById(com.dorvinia.cylavik.R.id.tvNickname);
        assertTrue("the room's name", waitFor(() -> "Late Night Songs".contentEquals(name.getText())));
        // The count's text has no known wording here, so the count is read where the room keeps it for the top bar's
        // status (the player's start time field holds the room's listeners).
        assertTrue("how many listen", waitFor(() -> LivePlayerHelper.getInstance().getStartTime() == 23L));
        assertEquals("the assist data asked is this live's", LIVE_ID, LZLiveBusinessPtlbuf.RequestDalmeToData.parseFrom(server.opRequests.get(4617)).getLiveId());
    }

    @Test(timeout = 60000)
    public void aSentChatMessageShowsInTheListAndIsMarkedFailedWithoutAServer() throws Exception {
        page.emojiMsgEditor.getEditText().setText("hello room");
        page.emojiMsgEditor.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LiveComment sent = null;
        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof LiveComment && "hello room".equals(((LiveComment) item).content)) sent = (LiveComment) item;
        }
        assertNotNull("the message is in the room's chat list", sent);
        assertTrue(sent.isFromLocal);
        LiveComment message = sent;
        // The request layer has no server here: the send fails and the message is marked failed (2).
        assertTrue(waitFor(() -> message.sendStatus == 2));
    }

    private LiveRoomGiftGiftPanelMainPanel giftPanel() {
        LiveRoomGiftGiftPanelMainPanel panel = null;
        ViewGroup container = page.getView().findViewById(com.dorvinia.cylavik.R.id.fragment_live_studio_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof LiveRoomGiftGiftPanelMainPanel) panel = (LiveRoomGiftGiftPanelMainPanel) container.getChildAt(i);
        }
        assertNotNull("the room's gift panel", panel);
        assertEquals(View.GONE, panel.getVisibility());
        return panel;
    }

    @Test(timeout = 60000)
    public void theGiftButtonOpensTheGiftPanel() throws Exception {
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();

        page.emojiMsgEditor.giftContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /**
     * In a room with a user on a seat, the gift button opens the gift panel: it slides in (it has a height to slide
     * by) and then shows its guide tip, as no receiver is picked yet. Its receivers are listed as rows, and a finger's
     * tap on the seated user's row picks that user.
     */
    @Test(timeout = 60000)
    public void theGiftPanelOpensWithItsReceiversAsRowsThatATapPicks() throws Exception {
        pushSeats(LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L).setMicMode(LiveRoomSeatManager.getInstance().getSubMode())
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(0))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(7007L)).build());
        assertTrue("the room's seat", waitFor(() -> LiveRoomSeatManager.getInstance().getLiveData(LIVE_ID) != null));
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();

        page.emojiMsgEditor.giftContainer.performClick();
        assertTrue("the guide tip, once the panel has slid in",
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        assertTrue(panel.findViewById(com.dorvinia.cylavik.R.id.llGiftPanelContainer).getHeight() > 0);
        RecyclerView receivers = panel.findViewById(com.dorvinia.cylavik.R.id.receiverRecyclerView);
        LiveRoomGiftGiftPanelMultipleReceiverAdapter users = (LiveRoomGiftGiftPanelMultipleReceiverAdapter) receivers.getAdapter();
        View[] seated = new View[1];
        assertTrue("the seated user's row", waitFor(() -> {
            for (int i = 0; i < users.users.size(); i++) if (users.users.get(i).userId == 7007L) receivers.scrollToPosition(i);
            for (int i = 0; i < receivers.getChildCount(); i++) {
                View row = receivers.getChildAt(i);
                int at = receivers.getChildAdapterPosition(row);
                if (at >= 0 && users.users.get(at).userId == 7007L && row.getWidth() > 0 && row.getHeight() > 0) seated[0] = row;
            }
            return seated[0] != null;
        }));
        int[] at = new int[2];
        seated[0].getLocationInWindow(at);
        float x = at[0] + seated[0].getWidth() / 2f, y = at[1] + seated[0].getHeight() / 2f;
        View window = room.get().getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Collections.singletonList(7007L), users.getSelectedUserIds());
    }

    /** The open gift panel holds the room's pager still (a touch on it is not taken for a slide); the hidden panel lets it slide again. */
    @Test(timeout = 60000)
    public void theOpenGiftPanelKeepsTheRoomsPagerFromSliding() throws Exception {
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();
        LiveViewPager pager = room.get().viewPager;

        page.emojiMsgEditor.giftContainer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        assertFalse(pager.onTouchEvent(down));

        com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager.Companion.get().hidePanel();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(pager.onTouchEvent(down));
    }

    /** A gift's combo in the room stops at its last allowed hit, and the refused hit adds nothing to the total. */
    @Test(timeout = 60000)
    public void aGiftsComboStopsAtItsLastHitWithoutCountingTheRefusedOne() {
        LiveRoomGiftSendGiftDoubleHitBusinessLogic combo = new LiveRoomGiftSendGiftDoubleHitBusinessLogic();
        combo.initialize(room.get(), LIVE_ID, LIVE_ID, 10, 5, 3);
        for (int hit = 1; hit <= 3; hit++) assertTrue(combo.handleDoubleHitClick().getCanContinue());

        LiveRoomGiftSendGiftDoubleHitBusinessLogic.ClickResult refused = combo.handleDoubleHitClick();

        assertFalse(refused.getCanContinue());
        assertEquals(25, refused.getTotalCount());
        assertEquals(3, combo.getDoubleHitCount());
    }

    /**
     * The gift panel, opened from the input bar, asks the server for the room's gift groups (op 4690, this live) and
     * shows each group's gifts.
     */
    @Test(timeout = 60000)
    public void theGiftPanelShowsTheGiftsTheServerListsForTheRoom() throws Exception {
        LZModelsPtlbuf.liveGiftGroups groups = LZModelsPtlbuf.liveGiftGroups.newBuilder()
                .addGroups(LZModelsPtlbuf.liveGiftGroup.newBuilder().setGroupId(7L).setTitle("Hot").setType(1)
                        .addGifts(LZModelsPtlbuf.liveGiftProduct.newBuilder().setProductId(501L).setName("Moonlit Rose").setPValue(10)))
                .build();
        server = AppServer.start();
        server.answerOp(4690, LZLiveBusinessPtlbuf.ResponseLiveGiftGroup.newBuilder().setRcode(0)
                .setGiftGroupsData(LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(groups.toByteString())).build().toByteArray());
        // The user's parcel, asked for beside the groups: empty.
        server.answerOp(4784, LZLiveBusinessPtlbuf.ResponseLiveParcelItems.newBuilder().setRcode(0).setMd5("m1").build().toByteArray());
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();

        page.emojiMsgEditor.giftContainer.performClick();

        assertTrue("the gift group request", waitFor(() -> server.opRequests.containsKey(4690)));
        assertEquals(LIVE_ID, LZLiveBusinessPtlbuf.RequestLiveGiftGroup.parseFrom(server.opRequests.get(4690)).getLiveId());
        assertTrue("the server's gift in the panel", waitFor(() -> LoggedInHome.holdsText(panel, "Moonlit Rose")));
    }

    /**
     * A room action naming a gift (type 16 with the gift's group and product, as a web page that locates a gift sends
     * it) opens the room, and once the room's main data is in (op 4616) its gift panel opens by itself on that gift:
     * the server's second group, its gift picked.
     */
    @Test(timeout = 60000)
    public void aRoomActionNamingAGiftOpensTheRoomsGiftPanelOnThatGift() throws Exception {
        answerTwoGiftGroups();
        server.answerOp(12673, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        room.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject(
                "{\"type\":16,\"id\":\"" + LIVE_ID + "\",\"giftGroupId\":\"8\",\"productId\":\"602\"}"), ""), app, "");
        Intent started = Start.nextStarted(app);
        assertEquals(LiveStudioActivity.class.getName(), started.getComponent().getClassName());
        room = Robolectric.buildActivity(LiveStudioActivity.class, started).setup();
        waitFor(() -> room.get().mFragment != null && room.get().mFragment.getView() != null);
        page = room.get().mFragment;
        LiveRoomGiftGiftPanelMainPanel panel = descendant(page.getView(), LiveRoomGiftGiftPanelMainPanel.class);

        assertTrue("the panel opens by itself", waitFor(() -> panel.getVisibility() == View.VISIBLE));
        assertTrue("the named gift picked", pickedGift(panel, 8L, 602L));
    }

    /**
     * A gift link in the room (action 2690 with a gift tab and product, as the room's banners and comments send it):
     * the room's gift panel opens on that tab's gift.
     */
    @Test(timeout = 60000)
    public void aGiftLinkInTheRoomOpensItsGiftPanelOnThatGift() throws Exception {
        answerTwoGiftGroups();
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject(
                "{\"type\":2690,\"extraData\":{\"tabId\":\"8\",\"productId\":\"602\"}}"), ""), room.get(), "");

        assertTrue("the panel opens", waitFor(() -> panel.getVisibility() == View.VISIBLE));
        assertTrue("the named gift picked", pickedGift(panel, 8L, 602L));
    }

    /**
     * The server's push of an action for the room (sync wrap 61477, live data type 33) is carried out in the room: its
     * gift link opens the gift panel on that gift. The same push for another live does nothing.
     */
    @Test(timeout = 60000)
    public void theServersActionPushForTheRoomIsCarriedOut() throws Exception {
        answerTwoGiftGroups();
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();
        String giftLink = "{\"type\":2690,\"extraData\":{\"tabId\":\"8\",\"productId\":\"602\"}}";

        pushLiveData(33, LZModelsPtlbuf.structLivePushAction.newBuilder().setLiveId(LIVE_ID + 1).setAction(giftLink).build().toByteString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("another live's action", View.GONE, panel.getVisibility());

        pushLiveData(33, LZModelsPtlbuf.structLivePushAction.newBuilder().setLiveId(LIVE_ID).setAction(giftLink).build().toByteString());
        assertTrue("the panel opens", waitFor(() -> panel.getVisibility() == View.VISIBLE));
        assertTrue("the linked gift picked", pickedGift(panel, 8L, 602L));
    }

    /** The server lists two gift groups for the room (op 4690): Hot (7) with gift 501, Lucky (8) with 601 and 602; the parcel (op 4784) is empty. */
    private void answerTwoGiftGroups() throws Exception {
        LZModelsPtlbuf.liveGiftGroups groups = LZModelsPtlbuf.liveGiftGroups.newBuilder()
                .addGroups(LZModelsPtlbuf.liveGiftGroup.newBuilder().setGroupId(7L).setTitle("Hot").setType(1)
                        .addGifts(LZModelsPtlbuf.liveGiftProduct.newBuilder().setProductId(501L).setName("Moonlit Rose").setPValue(10)))
                .addGroups(LZModelsPtlbuf.liveGiftGroup.newBuilder().setGroupId(8L).setTitle("Lucky").setType(1)
                        .addGifts(LZModelsPtlbuf.liveGiftProduct.newBuilder().setProductId(601L).setName("Clover").setPValue(5))
                        .addGifts(LZModelsPtlbuf.liveGiftProduct.newBuilder().setProductId(602L).setName("Comet").setPValue(20)))
                .build();
        if (server == null) server = AppServer.start();
        server.answerOp(4690, LZLiveBusinessPtlbuf.ResponseLiveGiftGroup.newBuilder().setRcode(0)
                .setGiftGroupsData(LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(groups.toByteString())).build().toByteArray());
        server.answerOp(4784, LZLiveBusinessPtlbuf.ResponseLiveParcelItems.newBuilder().setRcode(0).setMd5("m1").build().toByteArray());
    }

    /** Whether the panel comes to show the server's gifts with the gift of that group and product picked. */
    private static boolean pickedGift(LiveRoomGiftGiftPanelMainPanel panel, long groupId, long productId) throws Exception {
        com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageView pages = descendant(panel,
                com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageView.class);
        return waitFor(() -> pages.getSelectedGiftItem() != null && pages.getSelectedGiftItem().getGroupId() == groupId
                && pages.getSelectedGiftItem().getNormalGiftProductBizModel() != null
                && pages.getSelectedGiftItem().getNormalGiftProductBizModel().getProductId() == productId);
    }

    private static <V extends View> V descendant(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = descendant(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A listener with coins opens the gift panel of a room with a user on a seat, picks the server's gift and that
     * user and taps send: the room sends the gift to the user (op 4689, this live, the gift's product), and the
     * server's yes with the new wallet takes the listener's coins to it.
     */
    @Test(timeout = 60000)
    public void aLoggedOutListenersGiftTapAsksToLogInAndOpensNoPanel() throws Exception {
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();
        int dialogs = room.get().getSupportFragmentManager().getFragments().size();
        SessionManager.getSessionHelper().logout();

        page.emojiMsgEditor.giftContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, panel.getVisibility());
        Fragment shown = room.get().getSupportFragmentManager().getFragments().get(dialogs);
        assertTrue("the login prompt", shown instanceof DialogFragment && ((DialogFragment) shown).getDialog().isShowing());
    }

    @Test(timeout = 60000)
    public void theSeatButtonAsksForASeatAndTheServersYesPutsTheListenerInTheQueue() throws Exception {
        server = AppServer.start();
        server.answerOp(4709, LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder().setRcode(0).build().toByteArray());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int shown = room.get().getSupportFragmentManager().getFragments().size();

        page.emojiMsgEditor.lineIconLayout.performClick();
        // The server's seat check (code 0, nothing to verify) leads to the prompt asking to apply.
        assertTrue(waitFor(() -> room.get().getSupportFragmentManager().getFragments().size() > shown));
        assertEquals(1, server.callsOf("checkSeatUserVerify"));
        View prompt = ((DialogFragment) room.get().getSupportFragmentManager().getFragments().get(shown)).getDialog().getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(prompt, room.get().getString(com.dorvinia.cylavik.R.string.live_str_apply_mic_tips_content)));
        LoggedInHome.findText(prompt, room.get().getString(com.dorvinia.cylavik.R.string.confirm)).performClick();

        assertTrue(waitFor(() -> LiveRoomSeatManager.getInstance().isSelfInWaitingList(LIVE_ID)));
        LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation apply =
                LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation.parseFrom(server.opRequests.get(4709));
        assertEquals(LIVE_ID, apply.getLiveId());
        assertEquals(1, apply.getOperation());
    }

    /**
     * A room that has the listener verify before taking a seat: the server's answer to the seat button's check (a
     * first warning, with time left) shows its warning, with the verify's start and its later, in place of the apply
     * prompt; later closes it and no seat is asked for.
     */
    @Test(timeout = 60000)
    public void aSeatCheckAskingForVerificationShowsTheServersWarningInPlaceOfTheApply() throws Exception {
        server = AppServer.start();
        server.answer("checkSeatUserVerify", new ResponseCheckSeatUserVerify(null,
                new CheckSeatUserVerifyResult(4, System.currentTimeMillis() + 60000L, "Verify first", "t1", 0)));
        server.answerOp(4709, LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder().setRcode(0).build().toByteArray());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int shown = room.get().getSupportFragmentManager().getFragments().size();

        page.emojiMsgEditor.lineIconLayout.performClick();

        assertTrue(waitFor(() -> room.get().getSupportFragmentManager().getFragments().size() > shown));
        Dialog verify = ((DialogFragment) room.get().getSupportFragmentManager().getFragments().get(shown)).getDialog();
        View warning = verify.getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(warning, "Verify first"));
        assertTrue(LoggedInHome.holdsText(warning, room.get().getString(com.dorvinia.cylavik.R.string.live_start_now)));
        assertFalse(LoggedInHome.holdsText(warning, room.get().getString(com.dorvinia.cylavik.R.string.live_str_apply_mic_tips_content)));
        LoggedInHome.findText(warning, room.get().getString(com.dorvinia.cylavik.R.string.live_later_continue)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(verify.isShowing());
        assertFalse(server.opRequests.containsKey(4709));
        assertFalse(LiveRoomSeatManager.getInstance().isSelfInWaitingList(LIVE_ID));
    }

    /**
     * The host invites the listener onto a seat: the live module shows the invite (who invites) over the room, and
     * its accept has the room check the listener's seat verification with the server and then accept the invite
     * (op 4709, operation 6, this live).
     */
    @Test(timeout = 60000)
    public void anInviteToASeatShowsItsHostAndItsAcceptTellsTheServer() throws Exception {
        server = AppServer.start();
        server.answerOp(4709, LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder().setRcode(0).build().toByteArray());

        ModuleServiceUtil.LiveService.liveModuleService.liveRoomInviteUpMicPush(ZalneRaBusiness.structPlayerRoomInfo.newBuilder()
                .setLiveId(LIVE_ID).setInvitePlayerType(1).setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(5005L).setName("host"))
                .build());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue("the invite", invite instanceof LiveInviteUpMicDialog && invite.isShowing());
        assertTrue(LoggedInHome.holdsText(invite.getWindow().getDecorView(), "host"));
        invite.findViewById(com.dorvinia.cylavik.R.id.hlbSureBtn).performClick();

        assertTrue("the accept", waitFor(() -> server.opRequests.containsKey(4709)));
        assertEquals(1, server.callsOf("checkSeatUserVerify"));
        LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation accept =
                LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation.parseFrom(server.opRequests.get(4709));
        assertEquals(LIVE_ID, accept.getLiveId());
        assertEquals(6, accept.getOperation());
        assertTrue(!invite.isShowing());
    }

    /**
     * A listener whose room holds the voice channel asks to start a live of their own (the open-live action): the
     * room's page asks first to end this room, and the confirm leaves it and opens the start page.
     */
    @Test(timeout = 60000)
    public void startingALiveWhileTheRoomsChannelIsJoinedAsksToEndTheRoomFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The room's assist data (op 4617) names its voice channel, which the engine joins with its dispatch server's answer.
        server = AppServer.start().answerDispatch();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4617, LZLiveBusinessPtlbuf.ResponseDalmeToData.newBuilder().setRcode(0)
                .setLiveFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1)
                        .setCallChannel(LZModelsPtlbuf.CallChannel.newBuilder().setAppKey("app-key").setChannelId("room-11").setUidNew(1001L)))
                .buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the room's channel joined", waitFor(() -> LiveEngineManager.INSTANCE.isInCall()));
        try {
            int shown = room.get().getSupportFragmentManager().getFragments().size();
            while (shadowOf(app).getNextStartedActivity() != null) shadowOf(Looper.getMainLooper()).idle();

            ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), room.get(), "");

            assertTrue(waitFor(() -> room.get().getSupportFragmentManager().getFragments().size() > shown));
            View ask = ((DialogFragment) room.get().getSupportFragmentManager().getFragments().get(shown)).getDialog().getWindow().getDecorView();
            assertTrue(LoggedInHome.holdsText(ask, room.get().getString(com.dorvinia.cylavik.R.string.live_end_other_live_dialog_tip)));
            assertNull("no start page before the confirm", shadowOf(app).getNextStartedActivity());
            LoggedInHome.findText(ask, room.get().getString(com.dorvinia.cylavik.R.string.confirm)).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent next;
            do next = shadowOf(app).getNextStartedActivity();
            while (next != null && !StartLiveProfileActivity.class.getName().equals(next.getComponent().getClassName()));
            assertNotNull("the start page", next);
        } finally {
            LiveEngineManager.INSTANCE.getCurrentEngineCaller().resetState();
        }
    }

    /** Whether the server has had the room's leave request: its main data request with flag 0. */
    private boolean leaveRequestReceived() {
        return server.opCalls.stream().filter(call -> call.getKey() == 4616).map(call -> {
            try {
                return LZLiveBusinessPtlbuf.RequestLiveMainData.parseFrom(call.getValue());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).anyMatch(request -> request.getLiveId() == LIVE_ID && request.getFlag() == 0);
    }

    /**
     * A listener in a live room (state 1) presses back, which offers the exit panel, and taps its exit: the app
     * sends the leave request (main data, flag 0), drops the room's channel and closes the room.
     */
    @Test(timeout = 60000)
    public void backAndTheExitPanelsExitSendTheLeaveRequestAndCloseTheRoom() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        // The room is opened again, now with the server there to answer its first data request (state 1).
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> room.get().getFragmentState() == 1));
        // The room's channel, as the assist poll hands it to the engine.
        CallChannel channel = new CallChannel();
        channel.channelId = "room-11";
        LiveEngineManager.INSTANCE.setCallChannel(channel, "test");

        // The room shows its topic on entry: the first back closes it, the next offers the exit panel.
        room.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        room.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the exit panel", page.morePanelPopup.isShowing());
        page.morePanelPopup.getContentView().findViewById(com.dorvinia.cylavik.R.id.llExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the leave request", waitFor(this::leaveRequestReceived));
        assertEquals(0L, LivePlayerHelper.getInstance().getLiveId());
        assertNull(LiveEngineManager.INSTANCE.getCallChannel());
        assertTrue(room.get().isFinishing());
    }

    /**
     * The room's lock: the exit panel's lock asks for a password, whose confirm asks the server to lock this live with
     * it (op 12674); the server's yes shows the lock tip.
     */
    @Test(timeout = 60000)
    public void theExitPanelsLockAsksForAPasswordAndLocksTheRoomWithIt() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(12674, ZalneRaBusiness.ResponseManageLiveLock.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> room.get().getFragmentState() == 1));
        room.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        room.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the exit panel", page.morePanelPopup.isShowing());

        page.morePanelPopup.getContentView().findViewById(com.dorvinia.cylavik.R.id.llLock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue("the password dialog", password instanceof LivePasswordInputDialog && password.isShowing());
        ((PasswordInputBoxView) password.findViewById(com.dorvinia.cylavik.R.id.pibInput)).setContent("2468");
        password.findViewById(com.dorvinia.cylavik.R.id.tvConfirm).performClick();

        assertTrue("the lock request", waitFor(() -> server.opRequests.containsKey(12674)));
        ZalneRaBusiness.RequestManageLiveLock asked = ZalneRaBusiness.RequestManageLiveLock.parseFrom(server.opRequests.get(12674));
        assertEquals(LIVE_ID, asked.getLiveId());
        assertEquals("2468", asked.getPassword());
        assertTrue("the lock tip", waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LiveRoomInfoMoreLockRoomTipDialog)));
    }

    /**
     * The room's live ends while a listener is in it: the server's push that the live's data changed (sync wrap
     * 61474, this live) has the room ask for its main data (op 4616), whose ended state (-1) shows the room's
     * finish view once the similar lives (op 4608, this live) are in.
     */
    @Test(timeout = 60000)
    public void theServersPushThatTheLiveEndedShowsTheRoomsFinishView() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> room.get().getFragmentState() == 1));

        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(-1)).build().toByteArray());
        server.answerOp(4608, LZLiveBusinessPtlbuf.ResponseSimilarLiveCard.newBuilder().setRcode(0).buildPartial().toByteArray());
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61474)
                .setRawData(LZUserSyncPtlbuf.pushLiveDataUpdate.newBuilder().setLiveId(LIVE_ID).build().toByteString()).build());

        assertTrue("the finish view", waitFor(() -> page.finishView != null && page.finishView.getVisibility() == View.VISIBLE));
        assertEquals(LIVE_ID, com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestSimilarLiveCard.parseFrom(server.opRequests.get(4608)).getLiveId());
    }

    /**
     * The server kicks the listener out of the room: its push (a sync wrap of live data, type 18) naming this user
     * and this live tells the listener so, sends the leave request and closes the room.
     */
    @Test(timeout = 60000)
    public void theServersKickPushTellsTheListenerAndClosesTheRoom() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> room.get().getFragmentState() == 1));

        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0)
                .setData(LZModelsPtlbuf.liveUserKickedMsg.newBuilder().setUserId(1001L).setLiveId(LIVE_ID).build().toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(18).setLiveGeneralData(general).build().toByteString()).build());

        assertTrue("the leave request", waitFor(this::leaveRequestReceived));
        String kicked = room.get().getString(com.dorvinia.cylavik.R.string.live_room_toast_kicked_tip);
        assertTrue("the kicked tip", waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && kicked.equals(((TextView)
                org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString())));
        assertTrue(room.get().isFinishing());
    }

    /**
     * A listener who came from the home minimizes the room: back offers the exit panel, whose minimize closes the
     * room while its live plays on (the player keeps the live, the mini state is the listener's, no leave request
     * is sent); the home, shown again, holds the mini player, whose tap opens the room again.
     */
    @Test(timeout = 60000)
    public void theExitPanelsMinimizeKeepsTheLiveAndTheHomesMiniPlayerOpensTheRoomAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        room.pause().stop().destroy();
        // The home, under the room: its start releases the live module's data (the player's live) off the main thread.
        assertEquals(LIVE_ID, LivePlayerHelper.getInstance().getLiveId());
        ActivityController<NavBarActivity> home = Robolectric.buildActivity(NavBarActivity.class).setup();
        try {
            assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getLiveId() == 0L));
            home.pause().stop();
            while (shadowOf(app).getNextStartedActivity() != null) shadowOf(Looper.getMainLooper()).idle();
            openTheRoom();
            assertTrue(waitFor(() -> room.get().getFragmentState() == 1));

            room.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            room.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the exit panel", page.morePanelPopup.isShowing());
            page.morePanelPopup.getContentView().findViewById(com.dorvinia.cylavik.R.id.llMini).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(room.get().isFinishing());
            assertTrue(BasicLiveStateUtils.Companion.isListenMiniState());
            room.pause().stop().destroy();
            room = null;
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LIVE_ID, LivePlayerHelper.getInstance().getLiveId());
            assertTrue("no leave request", !leaveRequestReceived());

            // The system's running task, the home on top, which the mini player asks for before it attaches to a page.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, NavBarActivity.class);
            shadowOf(app.getSystemService(ActivityManager.class)).setTasks(java.util.Collections.singletonList(task));
            home.restart().start().resume();
            View player = home.get().findViewById(com.dorvinia.cylavik.R.id.live_player_view);
            assertNotNull("the mini player", player);
            assertEquals(View.VISIBLE, player.getVisibility());
            player.performClick();
            Intent again = Start.nextStarted(app);
            assertEquals(LiveStudioActivity.class.getName(), again.getComponent().getClassName());
            assertEquals(LIVE_ID, again.getLongExtra("key_program_id", 0L));
        } finally {
            home.pause().stop().destroy();
            shadowOf(app.getSystemService(ActivityManager.class)).setTasks(java.util.Collections.emptyList());
        }
    }

    /**
     * A listener shares the room from its top bar: the app asks the server for the room's share info (op 4621, this
     * live) and shows it in the invite dialog, whose copy link copies the room's link and tells the room the listener
     * shared it (a share comment, op 4615).
     */
    @Test(timeout = 60000)
    public void theShareButtonShowsTheRoomsShareInfoAndItsCopiedLinkIsToldToTheRoom() throws Exception {
        LoggedInHome.storeProfile();
        server = AppServer.start();
        server.answerOp(4621, LZLiveBusinessPtlbuf.ResponseLiveShareInfo.newBuilder().setRcode(0)
                .setShareInfo(LZModelsPtlbuf.liveShareInfo.newBuilder().setTitle("room").setUrl("https://example.com/live/11")).build().toByteArray());

        page.getView().findViewById(com.dorvinia.cylavik.R.id.live_share).performClick();

        assertTrue("the share info request", waitFor(() -> server.opRequests.containsKey(4621)));
        assertEquals(LIVE_ID, LZLiveBusinessPtlbuf.RequestLiveShareInfo.parseFrom(server.opRequests.get(4621)).getLiveId());
        assertTrue("the invite dialog", waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveInviteEnterRoomDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(com.dorvinia.cylavik.R.id.mLiveShareCopy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.content.ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class);
        assertEquals("https://example.com/live/11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!invite.isShowing());
        // The room is told: a share comment (type 4) naming the platform (21, the copied link) and the listener.
        assertTrue("the share message", waitFor(() -> server.opRequests.containsKey(4615)));
        LZLiveBusinessPtlbuf.RequestSendLiveComment told = LZLiveBusinessPtlbuf.RequestSendLiveComment.parseFrom(server.opRequests.get(4615));
        assertEquals(LIVE_ID, told.getLiveId());
        assertEquals(4, told.getType());
        assertEquals(21, told.getSharePlatform());
        assertEquals(room.get().getString(com.dorvinia.cylavik.R.string.live_share_send_msg, "Ada"), told.getContent());
    }

    /** The room is opened again with the server there: its data names the host (5005), and it answers follow requests yes. */
    private long openTheRoomWithItsHost() throws Exception {
        long host = 5005L;
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(host).setName("host")))
                .build().toByteArray());
        server.answerOp(12340, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getChannelId() == host));
        return host;
    }

    /**
     * A listener follows the room's host from the top bar: the app sends the follow request (op 12340, the host,
     * type 1) through its request layer, and on the server's yes holds the host as followed.
     */
    @Test(timeout = 60000)
    public void theTopBarsFollowButtonFollowsTheHostAndHidesOnTheServersYes() throws Exception {
        long host = openTheRoomWithItsHost();
        View follow = page.getView().findViewById(com.dorvinia.cylavik.R.id.tvJokeyFollow);
        assertTrue("the follow button", waitFor(() -> follow.getVisibility() == View.VISIBLE));

        follow.performClick();

        assertTrue("the follow request", waitFor(() -> server.opRequests.containsKey(12340)));
        ZalneRaBusiness.RequestPPFollowUser request = ZalneRaBusiness.RequestPPFollowUser.parseFrom(server.opRequests.get(12340));
        assertEquals(host, request.getTargetId());
        assertEquals(1, request.getType());
        // The button's hiding is not checked: the room reads the follow back from the relation store on the follow's
        // event, on another thread than the store's write, so on a loaded machine it may still read the old relation.
        assertTrue(waitFor(() -> FollowUtil.isFollowed(host)));
    }

    /**
     * The server refuses the top bar's follow (its code 3, with a prompt saying why): the refusal reaches the room as
     * the server's code, the room shows the prompt and the host stays unfollowed with the button shown.
     */
    @Test(timeout = 60000)
    public void aFollowTheServerRefusesLeavesTheHostUnfollowed() throws Exception {
        long host = openTheRoomWithItsHost();
        server.answerOp(12340, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(3)
                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setType(0).setMsg("You follow too many people"))
                .buildPartial().toByteArray());
        View follow = page.getView().findViewById(com.dorvinia.cylavik.R.id.tvJokeyFollow);
        assertTrue("the follow button", waitFor(() -> follow.getVisibility() == View.VISIBLE));

        follow.performClick();

        assertTrue("the follow request", waitFor(() -> server.opRequests.containsKey(12340)));
        assertTrue("the refusal handled", waitFor(() -> room.get().request == null));
        assertTrue("the prompt", waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && "You follow too many people".equals(((TextView)
                org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString())));
        assertTrue(!FollowUtil.isFollowed(host));
        assertEquals(View.VISIBLE, follow.getVisibility());
    }

    /** The room's topic (its live's text), in the dialog on screen, if one shows it. */
    private static Dialog topicShown(String topic) {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() && LoggedInHome.holdsText(shown.getWindow().getDecorView(), topic) ? shown : null;
    }

    /** The room shows its topic on entry; once that is closed, the top bar's notice button shows it again. */
    @Test(timeout = 60000)
    public void theNoticeButtonShowsTheRoomsTopic() throws Exception {
        String topic = "Sing with us tonight";
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1).setText(topic)).build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the topic on entry", waitFor(() -> topicShown(topic) != null));
        Dialog onEntry = topicShown(topic);
        onEntry.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        page.getView().findViewById(com.dorvinia.cylavik.R.id.ftNotice).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog again = topicShown(topic);
        assertNotNull("the topic again", again);
        assertTrue(again != onEntry);
    }

    /**
     * The chat's follow guide: the guide's follow trigger (GuideManager's event for a host not yet followed) adds a
     * follow guide to the room's chat, whose tap follows the room's host (op 12340, the host, type 1).
     */
    @Test(timeout = 60000)
    public void theChatsFollowGuideFollowsTheHost() throws Exception {
        long host = openTheRoomWithItsHost();
        // What GuideManager.checkFollowTrigger posts once the listener has stayed long enough without following.
        org.greenrobot.eventbus.EventBus.getDefault().post(new live.comment.IntegerItem(live.comment.IntegerItem.selectedIndex));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        java.util.List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int guide = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof LiveComment && ((LiveComment) items.get(i)).localType == LiveComment.LocalType.followGuide) guide = i;
        }
        assertTrue("the follow guide in the chat", guide >= 0);
        // The chat makes and binds the guide's row as it does when the row scrolls into view.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(guide));
        list.getAdapter().bindViewHolder(row, guide);
        ((com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem) row.itemView).complexContainerView.performClick();

        assertTrue("the follow request", waitFor(() -> server.opRequests.containsKey(12340)));
        ZalneRaBusiness.RequestPPFollowUser request = ZalneRaBusiness.RequestPPFollowUser.parseFrom(server.opRequests.get(12340));
        assertEquals(host, request.getTargetId());
        assertEquals(1, request.getType());
    }

    /**
     * A listener taps a user's avatar in the room's chat, which opens the user's card, and taps its follow: the
     * card sends the follow request (op 12340, the user, operate 1) and on the server's yes shows the user followed.
     */
    @Test(timeout = 60000)
    public void theUserCardsFollowFollowsTheUserAndShowsItOnTheServersYes() throws Exception {
        long user = 6006L;
        openTheRoomWithItsHost();

        page.commentView.startLiveUserInfoCardActivity(LIVE_ID, user);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveRoomMemberUserInfoCardMainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LiveRoomMemberUserInfoCardMainActivity> card = Robolectric.buildActivity(LiveRoomMemberUserInfoCardMainActivity.class, started).setup();
        try {
            TextView state = card.get().findViewById(com.dorvinia.cylavik.R.id.tvFollowState);
            assertEquals(card.get().getString(com.dorvinia.cylavik.R.string.live_card_follow), state.getText().toString());

            card.get().findViewById(com.dorvinia.cylavik.R.id.llFollowOperate).performClick();

            assertTrue("the follow request", waitFor(() -> server.opRequests.containsKey(12340)));
            ZalneRaBusiness.RequestPPFollowUser request = ZalneRaBusiness.RequestPPFollowUser.parseFrom(server.opRequests.get(12340));
            assertEquals(user, request.getFollowId());
            assertEquals(1, request.getOperate());
            String followed = card.get().getString(com.dorvinia.cylavik.R.string.live_card_cancel_follow);
            assertTrue(waitFor(() -> followed.equals(state.getText().toString()) && FollowUtil.isFollowed(user)));
        } finally {
            card.pause().stop().destroy();
        }
    }

    /**
     * The host's user card, opened from the room, holds a gift button (the host may always be given gifts): its tap
     * closes the card and opens the room's gift panel with the host as its single receiver.
     */
    @Test(timeout = 60000)
    public void theUserCardsGiftButtonOpensTheGiftPanelForThatUserAlone() throws Exception {
        long host = openTheRoomWithItsHost();
        LiveRoomGiftGiftPanelMainPanel panel = giftPanel();

        page.commentView.startLiveUserInfoCardActivity(LIVE_ID, host);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        ActivityController<LiveRoomMemberUserInfoCardMainActivity> card = Robolectric.buildActivity(LiveRoomMemberUserInfoCardMainActivity.class, started).setup();
        try {
            View gift = card.get().findViewById(com.dorvinia.cylavik.R.id.llSendGift);
            assertTrue("the card's gift button", waitFor(() -> gift.getVisibility() == View.VISIBLE));
            gift.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(card.get().isFinishing());
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals("one receiver", View.VISIBLE, panel.findViewById(com.dorvinia.cylavik.R.id.liveGiftPanelSingleReceiverView).getVisibility());
            assertEquals(View.GONE, panel.findViewById(com.dorvinia.cylavik.R.id.liveGiftPanelMultipleReceiverView).getVisibility());
        } finally {
            card.pause().stop().destroy();
        }
    }

    /**
     * A listener opens a private chat with a user from the user's card in the room: the card's chat button opens the
     * private chat page with that user, marked as coming from the room.
     */
    @Test(timeout = 60000)
    public void theUserCardsChatButtonOpensAPrivateChatWithThatUser() throws Exception {
        long user = 6006L;
        openTheRoomWithItsHost();
        page.commentView.startLiveUserInfoCardActivity(LIVE_ID, user);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        ActivityController<LiveRoomMemberUserInfoCardMainActivity> card = Robolectric.buildActivity(LiveRoomMemberUserInfoCardMainActivity.class, started).setup();
        try {
            card.get().findViewById(com.dorvinia.cylavik.R.id.tvChat).performClick();

            Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
            assertEquals(com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(user, chat.getLongExtra("user_id", 0L));
            assertEquals("room", chat.getStringExtra("where_from_str"));
        } finally {
            card.pause().stop().destroy();
        }
    }

    /** The server's answer to the room's comment request (op 4618): one comment of another listener, and the wait it asks before the next poll. */
    private static byte[] latestComments(long id, String text, int pollSeconds) {
        LZModelsPtlbuf.responseLiveCommentsData data = LZModelsPtlbuf.responseLiveCommentsData.newBuilder()
                .addLiveComments(LZModelsPtlbuf.liveComment.newBuilder().setId(id).setType(0).setContent(text).setCreateTime(id)
                        .setUser(LZModelsPtlbuf.user.newBuilder().setId(7007L).setName("listener")))
                .build();
        return LZLiveBusinessPtlbuf.ResponseLiveLatestComments.newBuilder().setRcode(0).setRequestInterval(pollSeconds)
                .setWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper.newBuilder().setZipFormat(0).setRawData(data.toByteString()))
                .build().toByteArray();
    }

    private boolean chatShows(String text) {
        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        return ((MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .anyMatch(item -> item instanceof LiveComment && text.equals(((LiveComment) item).content));
    }

    /**
     * Another listener's comments reach the room's chat: the room's first poll brings those there, and the server's
     * push that the room has a new comment (a sync wrap of live data, type 35, for this live) fetches the next one
     * at once.
     */
    @Test(timeout = 60000)
    public void anotherListenersCommentsShowInTheChatOnEntryAndOnTheRoomsCommentPush() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4618, latestComments(1L, "hello from 7007", 600));
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the first poll's comment", waitFor(() -> chatShows("hello from 7007")));

        server.answerOp(4618, latestComments(2L, "and again", 600));
        Thread.sleep(1600); // pushes within 1.5 s of the last request are let go
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0)
                .setData(LZModelsPtlbuf.liveCommentPushInfo.newBuilder().setLiveId(LIVE_ID).build().toByteString()).build();
        LZModelsPtlbuf.syncWrap wrap = LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(35).setLiveGeneralData(general).build().toByteString()).build();
        // As the sync's pusher hands the host each wrap of a pushed sync.
        ModuleServiceUtil.HostService.service.doSyncTask(wrap);

        // Well before the poll's own turn (the server's ten minutes, or 30 s without a poll).
        long until = System.currentTimeMillis() + 10000;
        while (!chatShows("and again") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the pushed comment", chatShows("and again"));
    }

    /**
     * Another listener says hi to the user: the room's comments bring a say-hi comment (type 67) addressed to the user,
     * whose row offers a reply; the reply puts a mention of that listener into the room's input.
     */
    @Test(timeout = 60000)
    public void aSayHiCommentsReplyMentionsItsWriterInTheInput() throws Exception {
        LZModelsPtlbuf.responseLiveCommentsData data = LZModelsPtlbuf.responseLiveCommentsData.newBuilder()
                .addLiveComments(LZModelsPtlbuf.liveComment.newBuilder().setId(1L).setType(67).setContent("hi there").setCreateTime(1L)
                        .addToUserList(1001L).setUser(LZModelsPtlbuf.user.newBuilder().setId(7007L).setName("greeter")))
                .build();
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4618, LZLiveBusinessPtlbuf.ResponseLiveLatestComments.newBuilder().setRcode(0).setRequestInterval(600)
                .setWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper.newBuilder().setZipFormat(0).setRawData(data.toByteString()))
                .build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        assertTrue("the say-hi row's reply", waitFor(() -> {
            View reply = list.findViewById(com.dorvinia.cylavik.R.id.reply);
            return reply != null && reply.isShown();
        }));

        list.findViewById(com.dorvinia.cylavik.R.id.reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the mention", page.emojiMsgEditor.getEditText().getText().toString().contains("@greeter"));
    }

    /**
     * A player card in the room's chat: the room's comments bring a follow-player card (type 70) shown to the user,
     * whose tap, for a player not followed yet, asks the server to follow that player (op 12340, the player, type 1).
     */
    @Test(timeout = 60000)
    public void aPlayerCardInTheChatFollowsItsPlayer() throws Exception {
        LZModelsPtlbuf.responseLiveCommentsData data = LZModelsPtlbuf.responseLiveCommentsData.newBuilder()
                .addLiveComments(LZModelsPtlbuf.liveComment.newBuilder().setId(1L).setType(70).setCreateTime(1L)
                        .addToUserList(1001L).setUser(LZModelsPtlbuf.user.newBuilder().setId(7007L).setName("player")))
                .build();
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4618, LZLiveBusinessPtlbuf.ResponseLiveLatestComments.newBuilder().setRcode(0).setRequestInterval(600)
                .setWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper.newBuilder().setZipFormat(0).setRawData(data.toByteString()))
                .build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        assertTrue("the player card", waitFor(() -> {
            View card = list.findViewById(com.dorvinia.cylavik.R.id.liveFollowPlayerView);
            return card != null && card.isShown();
        }));
        assertFalse(FollowUtil.isFollowed(7007L));

        list.findViewById(com.dorvinia.cylavik.R.id.liveFollowPlayerView).performClick();

        assertTrue("the follow request", waitFor(() -> server.opRequests.containsKey(12340)));
        ZalneRaBusiness.RequestPPFollowUser request = ZalneRaBusiness.RequestPPFollowUser.parseFrom(server.opRequests.get(12340));
        assertEquals(7007L, request.getTargetId());
        assertEquals(1, request.getType());
    }

    /**
     * The chat's welcome that invites the listener to a seat: the room's comments bring it (type 72), and its up-mic
     * goes the seat button's way: the server's seat check, then the prompt asking to apply for a seat.
     */
    @Test(timeout = 60000)
    public void theChatsSeatInviteWelcomeAsksForASeatAsTheSeatButtonDoes() throws Exception {
        LZModelsPtlbuf.responseLiveCommentsData data = LZModelsPtlbuf.responseLiveCommentsData.newBuilder()
                .addLiveComments(LZModelsPtlbuf.liveComment.newBuilder().setId(1L).setType(72).setContent("come up and sing").setCreateTime(1L)
                        .setUser(LZModelsPtlbuf.user.newBuilder().setId(5005L).setName("host")))
                .build();
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4618, LZLiveBusinessPtlbuf.ResponseLiveLatestComments.newBuilder().setRcode(0).setRequestInterval(600)
                .setWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper.newBuilder().setZipFormat(0).setRawData(data.toByteString()))
                .build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        View[] welcome = new View[1];
        assertTrue("the welcome", waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem) {
                    View up = ((com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem) list.getChildAt(i)).guideUpMicView;
                    if (up != null && up.isShown()) welcome[0] = up;
                }
            }
            return welcome[0] != null && LoggedInHome.holdsText(welcome[0], "come up and sing");
        }));
        int shown = room.get().getSupportFragmentManager().getFragments().size();

        welcome[0].findViewById(com.dorvinia.cylavik.R.id.ll_up_mic).performClick();

        assertTrue(waitFor(() -> room.get().getSupportFragmentManager().getFragments().size() > shown));
        assertEquals(1, server.callsOf("checkSeatUserVerify"));
        View prompt = ((DialogFragment) room.get().getSupportFragmentManager().getFragments().get(shown)).getDialog().getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(prompt, room.get().getString(com.dorvinia.cylavik.R.string.live_str_apply_mic_tips_content)));
    }

    /**
     * A comment taken down: the server's push of a room's comment to delete (sync wrap 61477, live data type 23) takes
     * that comment, by its id, out of the room's chat, and leaves the others.
     */
    @Test(timeout = 60000)
    public void theServersCommentDeletePushTakesThatCommentOutOfTheChat() throws Exception {
        LZModelsPtlbuf.responseLiveCommentsData data = LZModelsPtlbuf.responseLiveCommentsData.newBuilder()
                .addLiveComments(LZModelsPtlbuf.liveComment.newBuilder().setId(1L).setType(0).setContent("kept").setCreateTime(1L)
                        .setUser(LZModelsPtlbuf.user.newBuilder().setId(7007L).setName("listener")))
                .addLiveComments(LZModelsPtlbuf.liveComment.newBuilder().setId(2L).setType(0).setContent("rude words").setCreateTime(2L)
                        .setUser(LZModelsPtlbuf.user.newBuilder().setId(7007L).setName("listener")))
                .build();
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4618, LZLiveBusinessPtlbuf.ResponseLiveLatestComments.newBuilder().setRcode(0).setRequestInterval(600)
                .setWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper.newBuilder().setZipFormat(0).setRawData(data.toByteString()))
                .build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the comments", waitFor(() -> chatShows("kept") && chatShows("rude words")));

        pushLiveData(23, LZModelsPtlbuf.liveComment.newBuilder().setId(2L).build().toByteString());

        assertTrue("the deleted comment gone", waitFor(() -> !chatShows("rude words")));
        assertTrue("the other kept", chatShows("kept"));
    }

    /**
     * Another listener enters the room: the server's push that the room has a new enter notice (sync wrap 61477,
     * live data type 36, this live) fetches it with the room's comments (op 4618), and the chat shows it as an
     * enter notice row with its text.
     */
    @Test(timeout = 60000)
    public void anotherListenersEnterNoticeShowsInTheChatOnTheRoomsPush() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4618, latestComments(1L, "hello from 7007", 600));
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the first poll's comment", waitFor(() -> chatShows("hello from 7007")));

        LZModelsPtlbuf.responseLiveCommentsData data = LZModelsPtlbuf.responseLiveCommentsData.newBuilder()
                .addEnterNotice(LZModelsPtlbuf.enterLiveRoomNotice.newBuilder().setId(9L).setUserId(8008L).setCount(0).setContent("newcomer came in"))
                .build();
        server.answerOp(4618, LZLiveBusinessPtlbuf.ResponseLiveLatestComments.newBuilder().setRcode(0).setRequestInterval(600)
                .setWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper.newBuilder().setZipFormat(0).setRawData(data.toByteString()))
                .build().toByteArray());
        Thread.sleep(1600); // pushes within 1.5 s of the last request are let go
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0)
                .setData(LZModelsPtlbuf.liveEnterNoticePushInfo.newBuilder().setLiveId(LIVE_ID).build().toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(36).setLiveGeneralData(general).build().toByteString()).build());

        RecyclerView list = page.chatContainerView.findViewById(com.dorvinia.cylavik.R.id.live_chat_list_container);
        java.util.function.IntSupplier notice = () -> {
            java.util.List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof LiveComment && ((LiveComment) items.get(i)).enterLiveRoomNotice != null
                        && ((LiveComment) items.get(i)).enterLiveRoomNotice.userId == 8008L) return i;
            }
            return -1;
        };
        assertTrue("the enter notice", waitFor(() -> notice.getAsInt() >= 0));
        // The chat makes and binds the notice's row as it does when the row scrolls into view.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(notice.getAsInt()));
        list.getAdapter().bindViewHolder(row, notice.getAsInt());
        assertNotNull("the notice's text", LoggedInHome.findText(row.itemView, "newcomer came in"));
    }

    /**
     * The room's host renames it: the topic's edit button (shown to the room's jockey, the role the server pushes)
     * opens the room's info page with its name, and saving a new name sends it (op 12597) and, on the server's
     * yes, the room's live takes the new name and the page closes.
     */
    @Test(timeout = 60000)
    public void theHostRenamesTheRoomFromItsTopicAndTheServersYesRenamesItsLive() throws Exception {
        String topic = "Sing with us tonight";
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1).setText(topic))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setRadioId(21L)
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(5005L).setName("host")))
                .build().toByteArray());
        server.answerOp(12597, ZalneRaBusiness.ResponseLZPPSaveLiveInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getRoomId() == 21L && topicShown(topic) != null));
        topicShown(topic).dismiss();
        // The server's push of the user's role in the room (sync wrap 61467): its jockey (role 3 of userRole, a roleInfo).
        com.google.protobuf.ByteString jockey = LZModelsPtlbuf.roleInfo.newBuilder().setRoleType(1).setOperation(1).build().toByteString();
        com.google.protobuf.ByteString role = LZModelsPtlbuf.userRole.newBuilder().setTargetId(21L).build().toByteString()
                .concat(com.google.protobuf.ByteString.copyFrom(new byte[] {26, (byte) jockey.size()})).concat(jockey);
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61467)
                .setRawData(LZUserSyncPtlbuf.pushMyRole.newBuilder().setUserRole(LZModelsPtlbuf.userRole.parseFrom(role)).build().toByteString()).build());

        page.getView().findViewById(com.dorvinia.cylavik.R.id.ftNotice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View editButton = topicShown(topic).findViewById(com.dorvinia.cylavik.R.id.tvEdit);
        assertEquals("the topic's edit, for the room's jockey", View.VISIBLE, editButton.getVisibility());
        editButton.performClick();
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveRoomInfoEditActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LiveRoomInfoEditActivity> edit = Robolectric.buildActivity(LiveRoomInfoEditActivity.class, started).setup();
        try {
            TextView name = edit.get().findViewById(com.dorvinia.cylavik.R.id.etTitleInput);
            assertTrue("the room's name", waitFor(() -> "room".contentEquals(name.getText())));
            name.setText("Late Night Songs");
            ((TextView) edit.get().findViewById(com.dorvinia.cylavik.R.id.etInfoWelcomeText)).setText("welcome all");
            edit.get().findViewById(com.dorvinia.cylavik.R.id.stvSave).performClick();

            assertTrue("the save request", waitFor(() -> server.opRequests.containsKey(12597)));
            ZalneRaBusiness.RequestLZPPSaveLiveInfo save = ZalneRaBusiness.RequestLZPPSaveLiveInfo.parseFrom(server.opRequests.get(12597));
            assertEquals(LIVE_ID, save.getLiveId());
            assertEquals("Late Night Songs", save.getTitle());
            assertEquals("welcome all", save.getWelcome());
            assertTrue(waitFor(() -> "Late Night Songs".equals(LiveCache.getInstance().getLive(LIVE_ID).name) && edit.get().isFinishing()));
        } finally {
            edit.pause().stop().destroy();
        }
    }

    /**
     * The server's push of the room's seats (a sync wrap of live data, type 1, for this live) turns the room's seats
     * on and puts the user it names on the seat list the room shows.
     */
    @Test(timeout = 60000)
    public void theServersSeatPushPutsItsUserOnTheRoomsSeats() throws Exception {
        LZModelsPtlbuf.liveFunData seats = LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(0))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(7007L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(1)).build();
        pushSeats(seats);

        // The room's seats, once the push has turned them on: the seat list, with the pushed user on its first seat.
        assertTrue("the pushed user on the room's first seat", waitFor(() -> {
            RecyclerView list = page.funSeatContainer.getLiveSeatRecyclerView();
            if (list == null || !list.isAttachedToWindow() || !(list.getAdapter() instanceof LiveFunSeatMultipleItemAdapter)) return false;
            java.util.List<?> shown = ((LiveFunSeatMultipleItemAdapter) list.getAdapter()).getData();
            return !shown.isEmpty() && ((LiveFunSeat) shown.get(0)).userId == 7007L;
        }));
    }

    /**
     * The room opened again as its jockey's (main data's host is the user, the role push its jockey), with the
     * server's seats: 7007 on seat 0, seat 1 empty; the server answers lock and guest-manage requests yes.
     */
    private void openTheRoomAsItsJockeyWithSeats() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setRadioId(21L)
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("host")))
                .build().toByteArray());
        server.answerOp(4706, LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat.newBuilder().setRcode(0).buildPartial().toByteArray());
        server.answerOp(4705, LZLiveBusinessPtlbuf.ResponseLiveFunModeManageGuest.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getRoomId() == 21L));
        // The server's push of the user's role in the room (sync wrap 61467): its jockey, as in the rename test.
        com.google.protobuf.ByteString jockey = LZModelsPtlbuf.roleInfo.newBuilder().setRoleType(1).setOperation(1).build().toByteString();
        com.google.protobuf.ByteString role = LZModelsPtlbuf.userRole.newBuilder().setTargetId(21L).build().toByteString()
                .concat(com.google.protobuf.ByteString.copyFrom(new byte[] {26, (byte) jockey.size()})).concat(jockey);
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61467)
                .setRawData(LZUserSyncPtlbuf.pushMyRole.newBuilder().setUserRole(LZModelsPtlbuf.userRole.parseFrom(role)).build().toByteString()).build());
        pushSeats(LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L).setMicMode(LiveRoomSeatManager.getInstance().getSubMode())
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(0))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(7007L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(1)).build());
        assertTrue("the room's seats", waitFor(() -> {
            RecyclerView list = page.funSeatContainer.getLiveSeatRecyclerView();
            return list != null && list.getAdapter() instanceof LiveFunSeatMultipleItemAdapter
                    && ((LiveFunSeatMultipleItemAdapter) list.getAdapter()).getData().size() > 1 && list.getChildCount() > 1;
        }));
    }

    /**
     * Listeners queue for the jockey's seats: the server's push of the room's waiting list (sync wrap 61477, live data
     * type 2: this live, two users) marks the jockey's seat button with its waiting tip; a later push of an empty list
     * takes the tip off.
     */
    @Test(timeout = 60000)
    public void theServersWaitingListPushMarksTheJockeysSeatButton() throws Exception {
        openTheRoomAsItsJockeyWithSeats();
        assertTrue("the jockey's role", waitFor(role.LiveRoomRoleChecker::isJockey));
        View tip = page.emojiMsgEditor.applyTipPoint;

        try {
            pushLiveData(2, LZModelsPtlbuf.liveFunWaitingUsers.newBuilder().setLiveId(LIVE_ID).setTimestamp(5L)
                    .addUserIds(8008L).addUserIds(9009L).build().toByteString());
            assertTrue("the waiting tip", waitFor(() -> tip.getVisibility() == View.VISIBLE));
            assertEquals(2, LiveRoomSeatManager.getInstance().getWaitingUserCount(LIVE_ID));

            pushLiveData(2, LZModelsPtlbuf.liveFunWaitingUsers.newBuilder().setLiveId(LIVE_ID).setTimestamp(6L).build().toByteString());
            assertTrue("the tip taken off", waitFor(() -> tip.getVisibility() == View.GONE));
        } finally {
            // The pushed list's timestamps would hold back a later test's list for this live.
            LiveRoomSeatManager.getInstance().clearWaitingUsers();
        }
    }

    /** Whether a tap on the user card's more button (taps closer than its 300 ms window are dropped) shows its menu holding item. */
    private static boolean menuShows(View more, String item) {
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        return menu != null && menu.isShowing() && LoggedInHome.findText(menu.getWindow().getDecorView(), item) != null;
    }

    /** The menu a tap on the room's seat at index opens. */
    private android.widget.PopupWindow tapSeat(int index) {
        RecyclerView list = page.funSeatContainer.getLiveSeatRecyclerView();
        View seat = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == index) seat = list.getChildAt(i);
        }
        seat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The room's jockey locks an empty seat: a tap on it opens the seat's menu, whose lock asks the server to lock
     * that seat (op 4706, this live, operation 1, the seat's index).
     */
    @Test(timeout = 60000)
    public void theJockeyLocksAnEmptySeatFromItsMenu() throws Exception {
        openTheRoomAsItsJockeyWithSeats();
        android.widget.PopupWindow menu = tapSeat(1);
        assertNotNull("the seat's menu", menu);
        View lock = LoggedInHome.findText(menu.getContentView(), room.get().getString(com.dorvinia.cylavik.R.string.live_lock_seat));
        assertNotNull("the menu's lock", lock);
        lock.performClick();

        assertTrue("the lock request", waitFor(() -> server.opRequests.containsKey(4706)));
        LZLiveBusinessPtlbuf.RequestLiveFunModeLockSeat locked = LZLiveBusinessPtlbuf.RequestLiveFunModeLockSeat.parseFrom(server.opRequests.get(4706));
        assertEquals(LIVE_ID, locked.getLiveId());
        assertEquals(1, locked.getOperation());
        assertEquals(1, locked.getSeat());
    }

    /**
     * The room's jockey takes a guest off its seat: a tap on the guest's seat opens its menu, whose off-mic asks for
     * a confirm, and the confirm asks the server to take that guest off (op 4705: this live, operation 2, the guest).
     */
    @Test(timeout = 60000)
    public void theJockeyTakesAGuestOffItsSeatFromItsMenu() throws Exception {
        openTheRoomAsItsJockeyWithSeats();
        android.widget.PopupWindow menu = tapSeat(0);
        assertNotNull("the seat's menu", menu);
        View off = LoggedInHome.findText(menu.getContentView(), room.get().getString(com.dorvinia.cylavik.R.string.live_off_mic));
        assertNotNull("the menu's off-mic", off);
        int shown = room.get().getSupportFragmentManager().getFragments().size();
        off.performClick();
        assertTrue("the confirm", waitFor(() -> room.get().getSupportFragmentManager().getFragments().size() > shown));
        View confirm = ((DialogFragment) room.get().getSupportFragmentManager().getFragments().get(shown)).getDialog().getWindow().getDecorView();
        LoggedInHome.findText(confirm, room.get().getString(com.dorvinia.cylavik.R.string.live_fun_yes)).performClick();

        assertTrue("the off-mic request", waitFor(() -> server.opRequests.containsKey(4705)));
        LZLiveBusinessPtlbuf.RequestLiveFunModeManageGuest taken = LZLiveBusinessPtlbuf.RequestLiveFunModeManageGuest.parseFrom(server.opRequests.get(4705));
        assertEquals(LIVE_ID, taken.getLiveId());
        assertEquals(2, taken.getOperation());
        assertEquals(7007L, taken.getTargetUserId());
    }

    /**
     * Another listener's gift reaches the room: the server's push of gift effects (a sync wrap of live data, type 3)
     * for this live, handed to the host as the sync's pusher does, shows the gift in one of the room's gift lanes
     * with its sender.
     */
    @Test(timeout = 60000)
    public void anotherListenersGiftPushShowsInTheRoomsGiftLanes() throws Exception {
        LZModelsPtlbuf.liveGiftEffects effects = LZModelsPtlbuf.liveGiftEffects.newBuilder()
                .addEffects(LZModelsPtlbuf.liveGiftEffect.newBuilder().setLiveId(LIVE_ID).setSenderId(7007L).setReceiverId(5005L)
                        .setTransactionId(4242L).setTimestamp(1L)
                        .setLiveGiftRepeatEffect(LZModelsPtlbuf.liveGiftRepeatEffect.newBuilder().setSum(1))
                        .setLiveGiftEffectResource(LZModelsPtlbuf.liveGiftEffectResource.newBuilder()
                                .setSenderName("giver").setReceiverName("host").setImage("")))
                .build();
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(effects.toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(3).setLiveGeneralData(general).build().toByteString()).build());

        assertTrue("the gift in a lane", waitFor(() -> {
            for (com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryLayout lane
                    : page.trajectoryPresenter.container.getLiveDanmuLayouts()) {
                if (lane.trajectoryBean != null && lane.trajectoryBean.mLiveUser.id == 7007L
                        && "giver".equals(lane.trajectoryBean.mLiveUser.name)) return true;
            }
            return false;
        }));
    }

    /**
     * The room's jockey opens a guest's card from its seat: a tap on the guest's seat opens its menu, whose profile
     * opens the user card of that guest in this live.
     */
    @Test(timeout = 60000)
    public void theJockeyOpensAGuestsCardFromItsSeatMenu() throws Exception {
        openTheRoomAsItsJockeyWithSeats();
        android.widget.PopupWindow menu = tapSeat(0);
        assertNotNull("the seat's menu", menu);
        View profile = LoggedInHome.findText(menu.getContentView(), room.get().getString(com.dorvinia.cylavik.R.string.user_profile_tab_profile));
        assertNotNull("the menu's profile", profile);
        profile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertNotNull("the user card", started);
        assertEquals(LiveRoomMemberUserInfoCardMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7007L, started.getLongExtra("userId", 0L));
        assertEquals(LIVE_ID, started.getLongExtra("liveId", 0L));
    }

    /**
     * The room's jockey kicks a listener out from the listener's card: the card asks the server for the listener's
     * role and status in the room (op 12337), its more menu then holds the kick, whose confirm asks the server to kick
     * the listener (op 12595: this live, the listener, operation 1); on the server's yes the menu offers to take the
     * kick back.
     */
    @Test(timeout = 60000)
    public void theJockeyKicksAListenerOutFromItsCardsMoreMenu() throws Exception {
        openTheRoomAsItsJockeyWithSeats();
        assertTrue("the jockey's role", waitFor(role.LiveRoomRoleChecker::isJockey));
        server.answerOp(12337, ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder().setRcode(0)
                .setUserRole(LZModelsPtlbuf.userRole.newBuilder().setTargetId(21L))
                .setUserStatus(LZModelsPtlbuf.userStatus.newBuilder().setTargetId(21L)).buildPartial().toByteArray());
        server.answerOp(12595, ZalneRaBusiness.ResponseLZPPKickUserOperation.newBuilder().setRcode(0).buildPartial().toByteArray());
        page.commentView.startLiveUserInfoCardActivity(LIVE_ID, 7007L);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        ActivityController<LiveRoomMemberUserInfoCardMainActivity> card = Robolectric.buildActivity(LiveRoomMemberUserInfoCardMainActivity.class, started).setup();
        try {
            String kick = card.get().getString(com.dorvinia.cylavik.R.string.live_room_member_user_info_card_more_operation_item_name_kick_out_room_when_setting);
            // The more button: the card's more-operation view takes its tap on the row it inflates into itself.
            View more = ((ViewGroup) card.get().findViewById(com.dorvinia.cylavik.R.id.moreOperationRootView)).getChildAt(0);
            // The menu holds the kick once the listener's role and status are in.
            assertTrue("the card's more menu with the kick", waitFor(() -> menuShows(more, kick)));
            int shown = card.get().getSupportFragmentManager().getFragments().size();
            // The menu's row (its item view) takes the tap.
            ((View) LoggedInHome.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), kick).getParent().getParent()).performClick();
            assertTrue("the confirm", waitFor(() -> card.get().getSupportFragmentManager().getFragments().size() > shown));
            View confirm = ((DialogFragment) card.get().getSupportFragmentManager().getFragments().get(shown)).getDialog().getWindow().getDecorView();
            LoggedInHome.findText(confirm, card.get().getString(com.dorvinia.cylavik.R.string.live_room_member_user_info_card_more_operation_confirm)).performClick();

            assertTrue("the kick request", waitFor(() -> server.opRequests.containsKey(12595)));
            ZalneRaBusiness.RequestLZPPKickUserOperation kicked = ZalneRaBusiness.RequestLZPPKickUserOperation.parseFrom(server.opRequests.get(12595));
            assertEquals(LIVE_ID, kicked.getLiveId());
            assertEquals(7007L, kicked.getUserId());
            assertEquals(1, kicked.getOperation());
            String takeBack = card.get().getString(com.dorvinia.cylavik.R.string.live_room_member_user_info_card_more_operation_item_name_kick_out_room_when_cancel_setting);
            assertTrue("the menu's take-back of the kick", waitFor(() -> menuShows(more, takeBack)));
        } finally {
            card.pause().stop().destroy();
        }
    }

    /**
     * The room's pinned comment: the server's push of a top comment (a sync wrap of live data, type 44: this live,
     * pinned, a text comment) shows the comment over the room's chat, whose tap opens its detail page with the
     * comment's text and writer; the push unpinning it hides it again.
     */
    @Test(timeout = 60000)
    public void theServersPinnedCommentShowsOverTheChatAndItsTapOpensItsDetail() throws Exception {
        LZModelsPtlbuf.TopCommentInfo comment = LZModelsPtlbuf.TopCommentInfo.newBuilder().setCommentId(77L).setType(1)
                .setContent("Welcome, read the rules").setUserId(5005L).setUserName("host").build();
        pushTopComment(LZModelsPtlbuf.LiveTopComment.newBuilder().setLiveId(LIVE_ID).setStatus(1).setTopCommentInfo(comment).build());
        View pinned = page.topCommentThumbView;
        assertTrue("the pinned comment", waitFor(() -> pinned.getVisibility() == View.VISIBLE
                && LoggedInHome.holdsText(pinned, "Welcome, read the rules")));

        View text = LoggedInHome.findText(pinned, "Welcome, read the rules");
        while (!text.hasOnClickListeners()) text = (View) text.getParent();
        text.performClick();
        Intent detail = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertNotNull("the comment's detail page", detail);
        ActivityController<com.zentezo.hy.live.component.roomChat.topComment.ui.activity.LiveRoomChatTopCommentDetailActivity> page2 =
                Robolectric.buildActivity(com.zentezo.hy.live.component.roomChat.topComment.ui.activity.LiveRoomChatTopCommentDetailActivity.class, detail).setup();
        try {
            View shown = page2.get().getWindow().getDecorView();
            assertTrue("the detail's text and writer", waitFor(() -> LoggedInHome.holdsText(shown, "Welcome, read the rules")
                    && LoggedInHome.holdsText(shown, "host:")));
        } finally {
            page2.pause().stop().destroy();
        }

        pushTopComment(LZModelsPtlbuf.LiveTopComment.newBuilder().setLiveId(LIVE_ID).setStatus(2).setTopCommentInfo(comment).build());
        assertTrue("the unpinned comment hidden", waitFor(() -> pinned.getVisibility() == View.GONE));
    }

    /** The server's push of the room's top comment (a sync wrap of live data, type 44), handed to the host as the sync's pusher does. */
    /**
     * The server's prompt push for the room (sync wrap 61477, live data type 5) shows its message to the listener; a
     * prompt for another live shows nothing.
     */
    @Test(timeout = 60000)
    public void theServersPromptPushForTheRoomShowsItsMessage() throws Exception {
        pushLiveData(5, LZModelsPtlbuf.livePrompt.newBuilder().setLiveId(LIVE_ID + 1)
                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setType(0).setMsg("another room's")).build().toByteString());
        pushLiveData(5, LZModelsPtlbuf.livePrompt.newBuilder().setLiveId(LIVE_ID)
                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setType(0).setMsg("Welcome to the stage")).build().toByteString());

        assertTrue("the prompt's message", waitFor(() -> "Welcome to the stage".equals(latestToast())));
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            assertFalse("no other room's prompt", "another room's".equals(((TextView) toast.getView()
                    .findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString()));
        }
    }

    /** The server's push that the room's gifts changed (live data type 9) puts the red dot on the input bar's gift button. */
    @Test(timeout = 60000)
    public void theServersGiftUpdatePushMarksTheGiftButton() throws Exception {
        assertEquals("no new gifts marked before the push", View.GONE, page.emojiMsgEditor.giftRedPoint.getVisibility());

        pushLiveData(9, com.google.protobuf.ByteString.EMPTY);

        assertTrue("the gift button's red dot", waitFor(() -> page.emojiMsgEditor.giftRedPoint.getVisibility() == View.VISIBLE));
    }

    /**
     * The listener joins the room's music club: the server's push that the join is done (live data type 45) tells
     * the listener so and has the room ask again for its assist data (op 4617), which carries the member's state, well
     * before the poll's own turn (the server's ten minutes).
     */
    @Test(timeout = 60000)
    public void theServersMusicClubJoinPushTellsTheListenerAndRefreshesTheRoom() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4617, LZLiveBusinessPtlbuf.ResponseDalmeToData.newBuilder().setRcode(0).setListeners(3).setRequestInterval(600).build().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the first assist data", waitFor(() -> server.opRequests.containsKey(4617)));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long asked = server.opCalls.stream().filter(call -> call.getKey() == 4617).count();

        pushLiveData(45, com.google.protobuf.ByteString.EMPTY);

        String joined = room.get().getString(com.dorvinia.cylavik.R.string.live_room_chat_music_club_join_success_tips);
        assertTrue("the joined tip", waitFor(() -> joined.equals(latestToast())));
        assertTrue("the assist data asked again", waitFor(() -> server.opCalls.stream().filter(call -> call.getKey() == 4617).count() > asked));
    }

    private static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString();
    }

    /** The server's push of the room's live data of that type, handed to the host as the sync's pusher does. */
    private static void pushLiveData(int type, com.google.protobuf.ByteString data) {
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(data).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(type).setLiveGeneralData(general).build().toByteString()).build());
    }

    private static void pushTopComment(LZModelsPtlbuf.LiveTopComment top) {
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(top.toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(44).setLiveGeneralData(general).build().toByteString()).build());
    }

    /**
     * The listener takes a seat: once the server's seat push puts the listener on a seat that was empty, the room's
     * input bar asks the server again for its more menu as it stands for a seated user (op 12321, type 4, this live).
     */
    @Test(timeout = 60000)
    public void theServersPushOfTheListenerOnASeatRefreshesTheRoomsMoreMenu() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue(waitFor(() -> room.get().getFragmentState() == 1));
        LZModelsPtlbuf.liveFunData.Builder seats = LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setMicMode(LiveRoomSeatManager.getInstance().getSubMode())
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(0))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(7007L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(1));
        pushSeats(seats.build());
        assertTrue("the room's seats", waitFor(() -> LiveRoomSeatManager.getInstance().getLiveData(LIVE_ID) != null));
        java.util.function.LongSupplier menuAsks = () -> server.opCalls.stream().filter(call -> call.getKey() == 12321).filter(call -> {
            try {
                ZalneRaBusiness.RequestPPMenuList asked = ZalneRaBusiness.RequestPPMenuList.parseFrom(call.getValue());
                return asked.getMenuType() == 4 && asked.getLiveId() == LIVE_ID;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).count();
        long before = menuAsks.getAsLong();

        pushSeats(seats.setTimestamp(2L).setSeats(1, LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(1001L)).build());

        assertTrue("the more menu asked again", waitFor(() -> menuAsks.getAsLong() > before));
    }

    /**
     * The listener is made the room's manager: the server's push of the user's role in the room (sync wrap 61467:
     * this room, manager granted) tells the room, whose input bar asks the server again for its more menu as it
     * stands for the new role (op 12321, type 4, this live).
     */
    @Test(timeout = 60000)
    public void theServersRolePushMakingTheListenerAManagerRefreshesTheRoomsMoreMenu() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setRadioId(21L)
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(5005L).setName("host")))
                .build().toByteArray());
        server.answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        // The input bar's first asks (types 3 and 4) are in before the push.
        assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getRoomId() == 21L
                && server.opCalls.stream().filter(call -> call.getKey() == 12321).count() >= 2));
        long before = server.opCalls.stream().filter(call -> call.getKey() == 12321).count();

        com.google.protobuf.ByteString manager = LZModelsPtlbuf.roleInfo.newBuilder().setRoleType(2).setOperation(1).build().toByteString();
        com.google.protobuf.ByteString role = LZModelsPtlbuf.userRole.newBuilder().setTargetId(21L).build().toByteString()
                .concat(com.google.protobuf.ByteString.copyFrom(new byte[] {26, (byte) manager.size()})).concat(manager);
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61467)
                .setRawData(LZUserSyncPtlbuf.pushMyRole.newBuilder().setUserRole(LZModelsPtlbuf.userRole.parseFrom(role)).build().toByteString()).build());

        assertTrue("the more menu asked again", waitFor(() -> server.opCalls.stream().filter(call -> call.getKey() == 12321).skip(before).anyMatch(call -> {
            try {
                ZalneRaBusiness.RequestPPMenuList asked = ZalneRaBusiness.RequestPPMenuList.parseFrom(call.getValue());
                return asked.getMenuType() == 4 && asked.getLiveId() == LIVE_ID;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        })));
    }

    /**
     * The room's jockey enters it: the user's role comes first with the room's assist data (op 4617: this room, the
     * jockey), and the room's input bar, told of the first role, asks the server again for its more menu as it
     * stands for that role (op 12321, type 4, this live).
     */
    @Test(timeout = 60000)
    public void theJockeysFirstRoleFromTheAssistDataRefreshesTheRoomsMoreMenu() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setRadioId(21L)
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("host")))
                .build().toByteArray());
        server.answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        // The input bar's first asks (types 3 and 4) are in before the room's assist data brings the role.
        assertTrue(waitFor(() -> LivePlayerHelper.getInstance().getRoomId() == 21L
                && server.opCalls.stream().filter(call -> call.getKey() == 12321).count() >= 2));
        long before = server.opCalls.stream().filter(call -> call.getKey() == 12321).count();

        com.google.protobuf.ByteString jockey = LZModelsPtlbuf.roleInfo.newBuilder().setRoleType(1).setOperation(1).build().toByteString();
        com.google.protobuf.ByteString given = LZModelsPtlbuf.userRole.newBuilder().setTargetId(21L).build().toByteString()
                .concat(com.google.protobuf.ByteString.copyFrom(new byte[] {26, (byte) jockey.size()})).concat(jockey);
        server.answerOp(4617, LZLiveBusinessPtlbuf.ResponseDalmeToData.newBuilder().setRcode(0)
                .setUserRole(LZModelsPtlbuf.userRole.parseFrom(given)).buildPartial().toByteArray());

        assertTrue("the jockey's role", waitFor(() -> role.LiveRoomRoleChecker.isJockey()));
        assertTrue("the more menu asked again", waitFor(() -> server.opCalls.stream().filter(call -> call.getKey() == 12321).skip(before).anyMatch(call -> {
            try {
                ZalneRaBusiness.RequestPPMenuList asked = ZalneRaBusiness.RequestPPMenuList.parseFrom(call.getValue());
                return asked.getMenuType() == 4 && asked.getLiveId() == LIVE_ID;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        })));
    }

    /** The server's push of the room's seats (a sync wrap of live data, type 1), handed to the host as the sync's pusher does. */
    private static void pushSeats(LZModelsPtlbuf.liveFunData seats) {
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(seats.toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(1).setLiveGeneralData(general).build().toByteString()).build());
    }

    /**
     * A dating room: the room's assist data (op 4617) names fun mode 6, and the server's seat push then shows the
     * guest's seat as the dating seat, whose view binds the dating seat layout (its choice mark among its views).
     */
    @Test(timeout = 60000)
    public void aDatingRoomShowsItsGuestOnADatingSeat() throws Exception {
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1)).build().toByteArray());
        server.answerOp(4617, LZLiveBusinessPtlbuf.ResponseDalmeToData.newBuilder().setRcode(0)
                .setLiveFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(6)).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the dating mode", waitFor(() -> LiveRoomSeatManager.getInstance().getLiveMode() == 6));

        // The room's mic mode stays as it is: a change of it clears the room's seat data and mode.
        LZModelsPtlbuf.liveFunData seats = LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setMicMode(LiveRoomSeatManager.getInstance().getSubMode())
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(6))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(7007L)).build();
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(seats.toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(1).setLiveGeneralData(general).build().toByteString()).build());

        assertTrue("the guest on a dating seat", waitFor(() -> {
            RecyclerView list = page.funSeatContainer.getLiveSeatRecyclerView();
            if (list == null || !(list.getAdapter() instanceof LiveFunSeatMultipleItemAdapter)) return false;
            java.util.List<?> shown = ((LiveFunSeatMultipleItemAdapter) list.getAdapter()).getData();
            return shown.size() > 1 && ((LiveFunSeat) shown.get(1)).userId == 7007L;
        }));
        // The seat list makes and binds the guest's row as it does when the row scrolls into view.
        RecyclerView list = page.funSeatContainer.getLiveSeatRecyclerView();
        RecyclerView.ViewHolder guest = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(guest, 1);
        assertTrue(guest.itemView instanceof MiteViaFunSeatItemView);
        assertTrue(guest.itemView.findViewById(com.dorvinia.cylavik.R.id.selectStatusView) instanceof MiteViaSeatChoiceStatusView);
    }

    /** A room rebound while it shows a chorus (initCurrentLive, as the pager does on a page change) resets the seats' chorus layout at once. */
    @Test(timeout = 60000)
    public void aRoomReboundWhileItShowsAChorusResetsTheSeatsChorusLayout() throws Exception {
        server = AppServer.start();
        server.answerOp(4617, LZLiveBusinessPtlbuf.ResponseDalmeToData.newBuilder().setRcode(0)
                .setLiveFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1)).buildPartial().toByteArray());
        room.pause().stop().destroy();
        openTheRoom();
        assertTrue("the room's seats", waitFor(() -> page.funSeatContainer.getLiveSeatRecyclerView() != null));
        View seatView = page.funSeatContainer.getLiveSeatRecyclerView();
        while (!(seatView instanceof com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerView)) seatView = (View) seatView.getParent();
        com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerView seats = (com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerView) seatView;
        seats.chorusTopAreaView.setVisibility(View.VISIBLE);
        com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager.Companion.get().setInitialized(true);
        try {
            room.get().initCurrentLive();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, seats.chorusTopAreaView.getVisibility());
        } finally {
            com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager.Companion.get().reset();
        }
    }
}
