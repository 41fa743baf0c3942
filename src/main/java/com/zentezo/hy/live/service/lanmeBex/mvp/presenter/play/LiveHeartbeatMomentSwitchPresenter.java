/*
 * Requests a heartbeat moment switch for a live room through a play network service and passes the
 * outcome to an optional bound view. fetchLiveHeartbeatMomentSwitch hands the service two lambdas:
 * success goes to onHeartbeatResponse and failure goes to onHeartbeatError. Each returns null as
 * the Kotlin Unit the callbacks expect. bindView and unBindView set and clear the view, and
 * onDestroy tears down the network service.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSwitchResponse;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentSwitchContract;
import com.zentezo.hy.live.service.lanmeBex.network.LivePlayNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveIPlayNetworkService;

import kotlin.Unit;

public class LiveHeartbeatMomentSwitchPresenter extends BasePresenter implements
        LiveIHeartbeatMomentSwitchContract.IPresenter {
    /**
     * Created with the presenter, so it is never null here; onDestroy releases it along with the
     * presenter.
     */
    public final LiveIPlayNetworkService networkService = new LivePlayNetworkService();
    public LiveIHeartbeatMomentSwitchContract.IView view;

    @Override
    public void bindView(LiveIHeartbeatMomentSwitchContract.IView view) {
        MethodTracer.i(17545);
        setView(view);
        MethodTracer.o(17545);
    }

    @Override
    public void init(Context context) {

    }

    public void setView(LiveIHeartbeatMomentSwitchContract.IView view) {
        this.view = view;
    }

    public LiveIHeartbeatMomentSwitchContract.IView getBoundView() {
        return view;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17542);
        super.onDestroy();
        if (networkService != null) {
            networkService.onDestroy();
        }
        MethodTracer.o(17542);
    }

    /**
     * The Throwable is not inspected. Any failure becomes onStartPlayError on the view, or is
     * dropped when no view is bound.
     */
    public final Unit onHeartbeatError(Throwable e) {
        MethodTracer.i(17546);
        if (view != null) {
            view.onStartPlayError();
        }
        MethodTracer.o(17546);
        return null;
    }

    public final Unit onHeartbeatResponse(LiveHeartbeatMomentSwitchResponse response) {
        MethodTracer.i(17547);
        if (view != null) {
            // Only rcode 0 counts as success, so onUpdateData(true); any other code, for example 1
            // or -1, gives onUpdateData(false).
            if (response.getRcode() == 0) {
                view.onUpdateData(true);
            } else {
                view.onUpdateData(false);
            }
        }
        // The prompt is shown whether or not a view is bound, because this check sits outside the
        // view null check.
        if (response.getPrompt() != null) {
            response.getPrompt().showPrompt();
        }
        MethodTracer.o(17547);
        return null;
    }

    @Override
    public void fetchLiveHeartbeatMomentSwitch(long liveId, int is) {
        MethodTracer.i(17543);
        networkService.requestLiveHeartbeatMomentSwitch(liveId, is
                , response -> {
                    return onHeartbeatResponse(response);
                }, error -> {
                    return onHeartbeatError(error);
                });
        MethodTracer.o(17543);
    }

    @Override
    public void unBindView() {
        this.view = null;
    }

    @Override
    public Object getView() {
        MethodTracer.i(17544);
        Object view = getBoundView();
        MethodTracer.o(17544);
        return view;
    }
}
