package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveAdminUserActivity;
import com.zentezo.hy.live.component.roomOperation.main.ui.activity.LiveRoomOperationMainFunCallListActivity;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveRoomManagerPermissionDescActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.user2.LiveCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The room's more menu (the input bar's more button), as the server lists its items for the room's host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveRoomMoreMenuTest {

    private static final long LIVE_ID = 12L;

    private ActivityController<LiveStudioActivity> room;
    private AppServer server;

    @After
    public void leave() throws Exception {
        if (room != null) room.pause().stop().destroy();
        if (server != null) LoggedInHome.stop(server);
        LiveDataManager.getInstance().exitMiniLive();
        LiveCache.getInstance().removeLive(LIVE_ID);
        SessionManager.getSessionHelper().logout();
    }

    /**
     * The host's room opens with the server there: its main data names the user as its host, the user's role push
     * makes the user its jockey, and the room's more menu (op 12321) lists one item, named name, with this action.
     */
    private LiveStudioFragment openTheHostsRoomWithItsMenuItem(String name, String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        SessionManager.getSessionHelper().login(1001L);
        LoggedInHome.storeProfile();
        server = AppServer.start();
        server.answerOp(4616, LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder().setRcode(0)
                .setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID).setName("room").setState(1))
                .setUserPlus(LZModelsPtlbuf.userPlus.newBuilder().setRadioId(22L)
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("host")))
                .build().toByteArray());
        server.answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0)
                .addMenus(ZalneRaBusiness.structPPMenuGroup.newBuilder().addItems(ZalneRaBusiness.structPPMenuItem.newBuilder()
                        .setName(name).setAction(action)))
                .buildPartial().toByteArray());
        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(app, LIVE_ID);
        room = Robolectric.buildActivity(LiveStudioActivity.class, Start.nextStarted(app)).setup();
        assertTrue(waitFor(() -> room.get().mFragment != null && room.get().mFragment.getView() != null
                && LivePlayerHelper.getInstance().getRoomId() == 22L));
        // The server's push of the user's role in the room (sync wrap 61467): its jockey (role 3 of userRole, a roleInfo).
        com.google.protobuf.ByteString jockey = LZModelsPtlbuf.roleInfo.newBuilder().setRoleType(1).setOperation(1).build().toByteString();
        com.google.protobuf.ByteString role = LZModelsPtlbuf.userRole.newBuilder().setTargetId(22L).build().toByteString()
                .concat(com.google.protobuf.ByteString.copyFrom(new byte[] {26, (byte) jockey.size()})).concat(jockey);
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61467)
                .setRawData(LZUserSyncPtlbuf.pushMyRole.newBuilder().setUserRole(LZModelsPtlbuf.userRole.parseFrom(role)).build().toByteString()).build());
        return room.get().mFragment;
    }

    /** The input bar's more button opens the menu, where the item named name is tapped. */
    private static void tapMenuItem(LiveStudioFragment page, String name) throws Exception {
        page.getView().findViewById(com.dorvinia.cylavik.R.id.live_control_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the more menu", menu);
        assertTrue("the server's item", waitFor(() -> LoggedInHome.findText(menu.getContentView(), name) != null));
        View item = LoggedInHome.findText(menu.getContentView(), name);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
    }

    /**
     * The host notifies the room's fans: the menu's notify-fans item (a built-in item, action type 2682, item 10)
     * asks the server whether fans may be notified now (op 4622); with no countdown left it shows the server's alert,
     * whose confirm asks the server to notify this live's fans (op 4623).
     */
    @Test(timeout = 60000)
    public void theHostsNotifyFansItemAsksTheServerAndItsConfirmNotifiesThisLivesFans() throws Exception {
        LiveStudioFragment page = openTheHostsRoomWithItsMenuItem("Notify fans", "{\"type\":2682,\"extraData\":{\"itemId\":10}}");
        String alert = "Tell your fans you are live?";
        server.answerOp(4622, LZLiveBusinessPtlbuf.ResponseFansNotifyState.newBuilder().setRcode(0).setCountDown(0)
                .setEnableAlert(alert).buildPartial().toByteArray());
        server.answerOp(4623, LZLiveBusinessPtlbuf.ResponseSendFansNotify.newBuilder().setRcode(0).buildPartial().toByteArray());

        tapMenuItem(page, "Notify fans");

        assertTrue("the notify state request", waitFor(() -> server.opRequests.containsKey(4622)));
        assertTrue("the server's alert", waitFor(() -> alertShown(page, alert) != null));
        alertShown(page, alert).getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();

        assertTrue("the notify request", waitFor(() -> server.opRequests.containsKey(4623)));
        assertEquals(LIVE_ID, LZLiveBusinessPtlbuf.RequestSendFansNotify.parseFrom(server.opRequests.get(4623)).getLiveId());
    }

    /**
     * An emotion from the menu (action type 2683, the server's emotion id) is sent to the room as an emotion comment
     * (op 4615: this live, type 32, that emotion).
     */
    @Test(timeout = 60000)
    public void theMenusEmotionIsSentToTheRoomAsAnEmotionComment() throws Exception {
        LiveStudioFragment page = openTheHostsRoomWithItsMenuItem("Wave", "{\"type\":2683,\"extraData\":{\"emotionId\":5}}");
        server.answerOp(4615, LZLiveBusinessPtlbuf.ResponseSendLiveComment.newBuilder().setRcode(0).buildPartial().toByteArray());

        tapMenuItem(page, "Wave");

        assertTrue("the emotion comment", waitFor(() -> server.opRequests.containsKey(4615)));
        LZLiveBusinessPtlbuf.RequestSendLiveComment sent = LZLiveBusinessPtlbuf.RequestSendLiveComment.parseFrom(server.opRequests.get(4615));
        assertEquals(LIVE_ID, sent.getLiveId());
        assertEquals(32, sent.getType());
        assertEquals(5L, sent.getEmotionId());
    }

    /**
     * The host lifts a listener's ban from the menu's banned users (a built-in item, action type 2682, item 9): the
     * page that opens asks the server for the room's banned users (op 12598, this live) and lists them; a row's
     * cancel asks the server to lift that user's ban in the room (op 100: the room, type 1, the user, operation 2),
     * and on the server's yes the row leaves the list, which shows its empty tip.
     */
    @Test(timeout = 60000)
    public void theHostLiftsABanFromTheMenusBannedUsers() throws Exception {
        LiveStudioFragment page = openTheHostsRoomWithItsMenuItem("Banned", "{\"type\":2682,\"extraData\":{\"itemId\":9}}");
        assertTrue("the jockey's role", waitFor(role.LiveRoomRoleChecker::isJockey));
        server.answerOp(12598, ZalneRaBusiness.ResponseLZPPLiveRoomGetBanUserList.newBuilder().setRcode(0)
                .addBanUsers(LZModelsPtlbuf.liveBanUserInfo.newBuilder().setUserId(7007L).setName("noisy"))
                .buildPartial().toByteArray());
        server.answerOp(100, com.dorvinia.cylavik.protocol.LZUserPtlbuf.ResponseManageUser.newBuilder().setRcode(0).buildPartial().toByteArray());

        tapMenuItem(page, "Banned");
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertNotNull("the banned users page", started);
        ActivityController<com.zentezo.hy.live.component.roomMember.ui.activity.LiveManageUserActivity> banned =
                Robolectric.buildActivity(com.zentezo.hy.live.component.roomMember.ui.activity.LiveManageUserActivity.class, started).setup();
        try {
            assertTrue("the ban list request", waitFor(() -> server.opRequests.containsKey(12598)));
            assertEquals(LIVE_ID, ZalneRaBusiness.RequestLZPPLiveRoomGetBanUserList.parseFrom(server.opRequests.get(12598)).getLiveId());
            View list = banned.get().banUserListFragment.getView();
            assertTrue("the banned user's row", waitFor(() -> LoggedInHome.findText(list, "noisy") != null));
            View row = LoggedInHome.findText(list, "noisy");
            while (row.findViewById(com.dorvinia.cylavik.R.id.tv_live_manager_cancel) == null) row = (View) row.getParent();
            row.findViewById(com.dorvinia.cylavik.R.id.tv_live_manager_cancel).performClick();

            assertTrue("the lift request", waitFor(() -> server.opRequests.containsKey(100)));
            com.dorvinia.cylavik.protocol.LZUserPtlbuf.RequestManageUser lift =
                    com.dorvinia.cylavik.protocol.LZUserPtlbuf.RequestManageUser.parseFrom(server.opRequests.get(100));
            assertEquals(22L, lift.getTargetId());
            assertEquals(1, lift.getTargetType());
            assertEquals(7007L, lift.getTargetUserId());
            assertEquals(2, lift.getOperation());
            // The list, emptied, gives way to its empty tip.
            assertTrue("the row gone", waitFor(() -> banned.get().banUserListFragment.banUserList.isEmpty()
                    && banned.get().banUserListFragment.emptyTips.getVisibility() == View.VISIBLE));
        } finally {
            banned.pause().stop().destroy();
        }
    }

    /**
     * The host lets a kicked listener back from the same page's kicked tab (the jockey's): the tab asks the server for
     * the room's kicked users (op 12596, this live) and lists them; a row's cancel asks to confirm, and the confirm
     * asks the server to take the kick back (op 12595: this live, the user, operation 2); on its yes the
     * emptied list shows its empty tip.
     */
    @Test(timeout = 60000)
    public void theHostTakesAKickBackFromTheManagePagesKickedTab() throws Exception {
        LiveStudioFragment page = openTheHostsRoomWithItsMenuItem("Banned", "{\"type\":2682,\"extraData\":{\"itemId\":9}}");
        assertTrue("the jockey's role", waitFor(role.LiveRoomRoleChecker::isJockey));
        server.answerOp(12596, ZalneRaBusiness.ResponseLZPPGetKickedUsers.newBuilder().setRcode(0)
                .addKickedUsers(ZalneRaBusiness.structLZPPKickedUser.newBuilder()
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(7007L).setName("rowdy")))
                .buildPartial().toByteArray());
        server.answerOp(12595, ZalneRaBusiness.ResponseLZPPKickUserOperation.newBuilder().setRcode(0).buildPartial().toByteArray());

        tapMenuItem(page, "Banned");
        ActivityController<com.zentezo.hy.live.component.roomMember.ui.activity.LiveManageUserActivity> manage =
                Robolectric.buildActivity(com.zentezo.hy.live.component.roomMember.ui.activity.LiveManageUserActivity.class,
                        Start.nextStarted(RuntimeEnvironment.getApplication())).setup();
        try {
            assertNotNull("the kicked tab", manage.get().kickUserListFragment);
            manage.get().viewPager.setCurrentItem(1);
            assertTrue("the kicked list request", waitFor(() -> server.opRequests.containsKey(12596)));
            assertEquals(LIVE_ID, ZalneRaBusiness.RequestLZPPGetKickedUsers.parseFrom(server.opRequests.get(12596)).getLiveId());
            View list = manage.get().kickUserListFragment.getView();
            assertTrue("the kicked user's row", waitFor(() -> LoggedInHome.findText(list, "rowdy") != null));
            View row = LoggedInHome.findText(list, "rowdy");
            while (row.findViewById(com.dorvinia.cylavik.R.id.tv_live_manager_cancel) == null) row = (View) row.getParent();
            int shown = manage.get().getSupportFragmentManager().getFragments().size();
            row.findViewById(com.dorvinia.cylavik.R.id.tv_live_manager_cancel).performClick();
            assertTrue("the confirm", waitFor(() -> manage.get().getSupportFragmentManager().getFragments().size() > shown));
            DialogFragment confirm = null;
            for (Fragment f : manage.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) confirm = (DialogFragment) f;
            }
            confirm.getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();

            assertTrue("the take-back request", waitFor(() -> server.opRequests.containsKey(12595)));
            ZalneRaBusiness.RequestLZPPKickUserOperation back = ZalneRaBusiness.RequestLZPPKickUserOperation.parseFrom(server.opRequests.get(12595));
            assertEquals(LIVE_ID, back.getLiveId());
            assertEquals(7007L, back.getUserId());
            assertEquals(2, back.getOperation());
            assertTrue("the row gone", waitFor(() -> manage.get().kickUserListFragment.kickedUsers.isEmpty()
                    && manage.get().kickUserListFragment.emptyTips.getVisibility() == View.VISIBLE));
        } finally {
            manage.pause().stop().destroy();
        }
    }

    /**
     * The host reads what a room manager may do: the menu's room admins (a built-in item, action type 2682, item 8)
     * opens the admin page, whose permission button opens the permissions' description; a tap outside the
     * description closes it and, through its dismiss event, the admin page under it.
     */
    @Test(timeout = 60000)
    public void theMenusAdminsPageShowsThePermissionsWhoseOutsideTapClosesBoth() throws Exception {
        LiveStudioFragment page = openTheHostsRoomWithItsMenuItem("Admins", "{\"type\":2682,\"extraData\":{\"itemId\":8}}");
        Application app = RuntimeEnvironment.getApplication();

        tapMenuItem(page, "Admins");
        ActivityController<LiveAdminUserActivity> admins = Robolectric.buildActivity(LiveAdminUserActivity.class, Start.nextStarted(app)).setup();
        ActivityController<LiveRoomManagerPermissionDescActivity> desc = null;
        try {
            admins.get().findViewById(com.dorvinia.cylavik.R.id.tvPermissionDesc).performClick();
            desc = Robolectric.buildActivity(LiveRoomManagerPermissionDescActivity.class, Start.nextStarted(app)).setup();
            desc.get().findViewById(com.dorvinia.cylavik.R.id.live_abstract_parent_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(desc.get().isFinishing());
            assertTrue("the admin page closed", admins.get().isFinishing());
        } finally {
            if (desc != null) desc.pause().stop().destroy();
            admins.pause().stop().destroy();
        }
    }

    /**
     * The jockey's play settings: the menu's play item (a built-in item, action type 2682, item 7) opens this live's
     * seat settings page (LiveRoomOperationMainFunCallListActivity) on its play tab (source play).
     */
    @Test(timeout = 60000)
    public void theMenusPlayItemOpensThisLivesSeatSettingsOnItsPlayTab() throws Exception {
        LiveStudioFragment page = openTheHostsRoomWithItsMenuItem("Play", "{\"type\":2682,\"extraData\":{\"itemId\":7}}");
        assertTrue("the jockey's role", waitFor(role.LiveRoomRoleChecker::isJockey));

        tapMenuItem(page, "Play");

        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveRoomOperationMainFunCallListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LIVE_ID, started.getLongExtra("LIVE_ID", 0L));
        assertEquals("play", started.getStringExtra(LiveRoomOperationMainFunCallListActivity.KEY_SOURCE));
    }

    private static DialogFragment alertShown(LiveStudioFragment page, String alert) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                    && LoggedInHome.holdsText(((DialogFragment) f).getDialog().getWindow().getDecorView(), alert)) return (DialogFragment) f;
        }
        return null;
    }
}
