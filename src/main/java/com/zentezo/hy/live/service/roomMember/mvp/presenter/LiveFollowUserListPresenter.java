/*
 * Drives the follow list: toRefresh and toLoadMore ask the network service for the user's follow
 * list with a refresh flag, and each response is passed to the view with the same flag through a
 * matching handler. The presenter owns its network service and releases it in onDestroy.
 */
package com.zentezo.hy.live.service.roomMember.mvp.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveFollowUserListContract;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.zentezo.hy.live.service.roomMember.network.contract.LiveIUserInfoNetworkService;

import kotlin.Unit;

public class LiveFollowUserListPresenter extends BasePresenter implements LiveFollowUserListContract.IPresenter {

    public LiveFollowUserListContract.IView view;

    public LiveIUserInfoNetworkService networkService;

    /**
     * Builds its own network service, so each presenter has a separate one to destroy.
     */
    public LiveFollowUserListPresenter(LiveFollowUserListContract.IView iView) {
        this.view = iView;
        this.networkService = new LiveUserInfoNetworkService();
    }

    @Override
    public void toRefresh() {
        MethodTracer.i(17097);
        networkService.fetchMyFollowUserList(true, this::handleRefreshResponse);
        MethodTracer.o(17097);
    }

    @Override
    public void toLoadMore() {
        MethodTracer.i(17098);
        networkService.fetchMyFollowUserList(false, this::handleLoadMoreResponse);
        MethodTracer.o(17098);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17099);
        super.onDestroy();
        if(null != networkService){
            networkService.onDestroy();
        }
        MethodTracer.o(17099);
    }

    /**
     * Callback for the network service; it returns null as the Kotlin Unit result and calls the
     * view without a null check, so the view must still be set when a response arrives.
     */
    public final Unit handleRefreshResponse(LiveMyFollowUserListResponse response) {
        MethodTracer.i(17101);
        view.onUpdateListData(true, response);
        MethodTracer.o(17101);
        return null;
    }

    public final Unit handleLoadMoreResponse(LiveMyFollowUserListResponse response) {
        MethodTracer.i(17100);
        view.onUpdateListData(false, response);
        MethodTracer.o(17100);
        return null;
    }
}
