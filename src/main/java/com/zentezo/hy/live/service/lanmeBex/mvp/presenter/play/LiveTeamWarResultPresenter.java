/*
 * Requests a team war result for a live id and passes the winner to the attached view.
 * fetchLiveFunModeTeamWarResult sends the request through the presenter's own
 * LivePlayNetworkService and handles the reply in handleResult. That method drops replies for a
 * room the user is no longer in, shows any prompt, and forwards the win type and users. The view
 * is held in attachedView between bindView and unBindView; a reply that arrives while no view is
 * bound still shows its prompt but updates nothing.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveUserManager;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveTeamWarResultResponse;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveITeamWarResultContract;
import com.zentezo.hy.live.service.lanmeBex.network.LivePlayNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveIPlayNetworkService;

import kotlin.Unit;

import liveroom.LiveRoomInfoManager;

public class LiveTeamWarResultPresenter extends BasePresenter implements
    LiveITeamWarResultContract.IPresenter {

    public final String tag = "FunTeamWarInfoPresenter";
    public LiveITeamWarResultContract.IView attachedView;
    /**
     * Created in the constructor and owned by this presenter; onDestroy releases it after the base
     * teardown.
     */
    public final LiveIPlayNetworkService networkService;

    public LiveTeamWarResultPresenter() {
        networkService = new LivePlayNetworkService();
    }


    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(115503);
        super.onDestroy();
        if (networkService != null) {
            networkService.onDestroy();
        }
        MethodTracer.end(115503);
    }

    @Override
    public void onStartLogic() {

    }

    @Override
    public void onStopLogic() {

    }

    @Override
    public void fetchLiveFunModeTeamWarResult(long liveId) {
        MethodTracer.begin(115504);
        // The live id is captured in the callback so the reply can be checked against the current
        // room when it arrives.
        networkService.requestLiveTeamWarResult(liveId, liveTeamWarResultResponse -> handleResult(liveId,liveTeamWarResultResponse));
        MethodTracer.end(115504);
    }

    @Override
    public Object getView() {
        MethodTracer.begin(115505);
        LiveITeamWarResultContract.IView view = getAttachedView();
        MethodTracer.end(115505);
        return view;
    }
    private Unit handleResult(long liveId, LiveTeamWarResultResponse liveTeamWarResultResponse){
        MethodTracer.begin(115507);
        // A reply is kept if its id matches either manager. A request for 42 is handled when the
        // user manager holds 42 and the room manager holds 7, but it is dropped, with no prompt,
        // when they hold 7 and 9.
        if (liveId != LiveUserManager.getInstance().getLiveId() && liveId != LiveRoomInfoManager.getInstance().getLiveId()) {
            MethodTracer.end(115507);
            return null;
        }
        if (liveTeamWarResultResponse.getPrompt() != null) {
            liveTeamWarResultResponse.getPrompt().showPrompt();
        }
        // A win type of -1 is not forwarded, though its prompt has already been shown.
        if (liveTeamWarResultResponse.getWinTeamType() != -1) {
            if (attachedView != null) {
                attachedView.onUpdateWinInfo(liveTeamWarResultResponse.getWinTeamType(),liveTeamWarResultResponse.getWinUserLives());
            }
        }
        MethodTracer.end(115507);
        return null;
    }

    @Override
    public void bindView(Object attachedView) {
        MethodTracer.begin(115506);
        // The cast throws ClassCastException if the object is not an IView.
        setAttachedView((LiveITeamWarResultContract.IView) attachedView);
        MethodTracer.end(115506);
    }

    public void setAttachedView(LiveITeamWarResultContract.IView attachedView) {
        this.attachedView = attachedView;
    }

    public LiveITeamWarResultContract.IView getAttachedView() {
        return attachedView;
    }

    @Override
    public void unBindView() {
        attachedView = null;
    }
}
