package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.common.AppContextHolder;
import app.core.AppCore;
import app.user2.LiveCache;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The network coming back while a listener is in a room (the phone on its mobile network, the user having asked to
 * be told of it): the room's network listener hears it through AppCore and the room's top bar says the mobile
 * network is in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveRoomNetworkReturnTest {

    private static final long LIVE_ID = 12L;

    private ActivityController<LiveStudioActivity> room;

    @After
    public void leave() {
        if (room != null) room.pause().stop().destroy();
        LiveDataManager.getInstance().exitMiniLive();
        LiveCache.getInstance().removeLive(LIVE_ID);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        NetWorkChangeListener.enabled = true;
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theNetworkComingBackOnMobileShowsTheMobileTipInTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPermissionUtils.setPermissionAgreed();
        // What the boot does for a user who has accepted the agreement (its net init, its Dorime task); this test's
        // boot ran before it was accepted.
        AppCore.initNetProxy(app);
        LiveInteractiveEngine.obtain().initEngine(app, FileModel.getInstance().getDorimeFilePath());
        SessionManager.getSessionHelper().login(1001L);
        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(app, LIVE_ID);
        Intent started = Start.nextStarted(app);
        room = Robolectric.buildActivity(LiveStudioActivity.class, started).setup();
        LiveStudioActivity studio = room.get();
        assertTrue(waitFor(() -> studio.mNetworkListener != null
                && AppCore.getInstance().networkListeners.contains(studio.mNetworkListener)));
        // The room's own first network check (3 s after entry) has run, before the user asked for the tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        app.getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0).edit().putBoolean("network_switch", true).commit();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }

        assertTrue(waitFor(() -> studio.screenTopMessageView != null
                && studio.getString(R.string.screen_top_message_using_mobile)
                .contentEquals(studio.screenTopMessageView.messageText.getText())));
    }
}
