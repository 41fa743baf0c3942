/*
 * Logs in, stores a profile and a value under key 14, opens the home and clicks the mine tab, then
 * checks that the stored name "Ada" is shown. It then queues the server's answer to the profile op
 * and pushes, as op 129, a sync response whose only entry has command 61473. After starting the
 * recorded NotifyService by hand, it waits for the profile request before checking the same tab's
 * text.
 */
package com.dorvinia.cylavik.boot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.google.protobuf.ByteString;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The server telling the app its user's profile changed (a sync's 61473, here pushed whole as op 129): the app asks
 * for the profile (op 12338 through UserPlusInfoRequest), keeps it, and the open mine tab shows the new name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ProfileSyncTest {

    private static final int USER_PLUS_INFO_OP = 12338;
    private static final int SYNC_MY_USER_PLUS_INFO = 61473;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aProfileSyncFetchesTheProfileAndTheMineTabShowsTheNewName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        SessionManager.getSessionHelper().putValue(14, "session-key");
        NavBarActivity nav = home.openHome();
        // The mine tab's view is kept so that the same view, not a reopened one, is checked after
        // the sync.
        View mine = LoggedInHome.clickTab(nav, LoggedInHome.MINE_TAB).getView();
        assertTrue(LoggedInHome.showsText(mine, "Ada"));
        // The answer is queued before the push because the profile request goes out while the
        // service handles it; it carries user id 1001 and the new name "Ada Byron".
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada Byron"))
                        .setBand("8881001")
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L)))
                .buildPartial().toByteArray());

        // The sync entry's raw data carries no profile; the new name can only reach the tab
        // through the op 12338 answer queued above.
        byte[] sync = LZUserSyncPtlbuf.ResponseNetSceneSync.newBuilder().setRcode(0)
                .addSyncData(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(SYNC_MY_USER_PLUS_INFO)
                        .setRawData(ByteString.copyFromUtf8("changed")))
                .buildPartial().toByteArray();
        // Op 129 delivers the whole sync response as the push body, so no sync request is made
        // first.
        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 129, sync));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);

        // The name check runs only once the profile request has been recorded by the fake server.
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(USER_PLUS_INFO_OP)));
        // Passing shows the open tab picked up the stored profile in place, with no reopening.
        assertTrue(LoggedInHome.showsText(mine, "Ada Byron"));
    }
}
