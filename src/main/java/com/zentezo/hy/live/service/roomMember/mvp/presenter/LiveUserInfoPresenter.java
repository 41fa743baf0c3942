/*
 * Fetches live-room user info for a list of user ids through a network service. When the reply
 * holds at least one user, it stores those users in the shared LiveUserCache singleton and tells
 * the view to refresh. requestLiveUserInfo starts the fetch and passes onUserInfoLoaded as the
 * completion callback. onDestroy releases the network service after the base cleanup.
 */
package com.zentezo.hy.live.service.roomMember.mvp.presenter;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserInfoContract;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.zentezo.hy.live.service.roomMember.network.contract.LiveIUserInfoNetworkService;

import java.util.List;

import kotlin.Unit;

import app.user2.LiveUserCache;

public class LiveUserInfoPresenter extends BasePresenter implements LiveUserInfoContract.IPresenter {

    public LiveUserInfoContract.IView view;
    /**
     * Created once in the constructor and final, so every request goes through this same service
     * until onDestroy releases it.
     */
    public final LiveIUserInfoNetworkService networkService;

    public LiveUserInfoPresenter(LiveUserInfoContract.IView iView) {
        this.view = iView;
        this.networkService = new LiveUserInfoNetworkService();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17128);
        super.onDestroy();
        networkService.onDestroy();
        MethodTracer.o(17128);
    }

    @Override
    public void requestLiveUserInfo(long liveId, long currentPlayId, List<Long> userIds) {
        MethodTracer.i(17127);
        // The method reference is the completion callback, so results arrive later in
        // onUserInfoLoaded rather than through this method.
        networkService.fetchLiveUserInfo(liveId, currentPlayId, userIds, this::onUserInfoLoaded);
        MethodTracer.o(17127);
    }

    public final Unit onUserInfoLoaded(LiveUserInfoResponse response) {
        MethodTracer.i(17129);
        List<?> users = response.getUserList();
        // An empty user list leaves both the cache and the view untouched, so the view is asked to
        // update only after new users were cached.
        if (users.size() > 0) {
            LiveUserCache.getInstance().cacheUsers(response.getUserList());
            view.onUpdateUserData();
        }
        MethodTracer.o(17129);
        return null;
    }

}
