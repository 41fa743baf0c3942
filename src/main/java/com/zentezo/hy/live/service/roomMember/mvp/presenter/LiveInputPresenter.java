/*
 * Fetches a user's live info and stores the result in LiveUserCache. fetchLiveUserInfoSaveCache
 * sends the request only when a session helper exists, the user is logged in and the uid is
 * positive, and the static callback caches the first returned user on success. The presenter owns
 * its network service and destroys it in onDestroy.
 */
package com.zentezo.hy.live.service.roomMember.mvp.presenter;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveInputContract;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.user2.LiveUserCache;

public class LiveInputPresenter extends BasePresenter implements LiveInputContract.IPresenter {
    public final LiveUserInfoNetworkService userInfoNetworkService;
    public LiveInputPresenter() {
        userInfoNetworkService = new LiveUserInfoNetworkService();
    }

    @Override
    public void fetchLiveUserInfoSaveCache(long targetUserId) {
        MethodTracer.i(17103);
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        // Without a logged-in session with a positive uid, nothing is sent and no callback runs.
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn() && sessionDBHelper.getUid() > 0) {
            List<Long> longList = new ArrayList<>();
            longList.add(sessionDBHelper.getUid());
            // The target id goes in the first argument, the list holds only the logged-in uid, and
            // the channel is the current one from LivePlayerHelper.
            userInfoNetworkService.fetchLiveUserInfo(targetUserId, LivePlayerHelper.getInstance().getChannelId(), longList,
                    LiveInputPresenter::saveUserToCache);
        }
        MethodTracer.o(17103);
    }

    public static Unit saveUserToCache(LiveUserInfoResponse response) {
        MethodTracer.i(17104);
        // Caches only when rcode is 0 and the list has a non-null first user; for example rcode 0
        // with an empty list caches nothing.
        if(response.getRcode() == 0 && !response.getUserList().isEmpty()){
            LiveUser liveUser = response.getUserList().get(0);
            if (liveUser != null) {
                LiveUserCache.getInstance().cacheUser(liveUser);
            }
        }
        MethodTracer.o(17104);
        return null;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17102);
        super.onDestroy();
        if(null != userInfoNetworkService){
            userInfoNetworkService.onDestroy();
        }
        MethodTracer.o(17102);
    }

    @Override
    public void init(Context context) {
    }
}
