/*
 * Asks the server to clear charm for a live id and tells the bound view when the request succeeds.
 * fetchLiveFunModeClearCharm passes onClearCharmResponse as the network callback. unBindView and
 * onDestroy null the view, so a response arriving later no longer reaches it.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveClearCharmResponse;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.network.LivePlayNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveIPlayNetworkService;

import kotlin.Unit;

public class LiveClearCharmPresenter extends BasePresenter implements LiveIClearCharmContract.IPresenter {

    /**
     * One network service is created with each presenter and torn down in onDestroy.
     */
    final public LiveIPlayNetworkService playNetworkService = new LivePlayNetworkService();
    public LiveIClearCharmContract.IView view;


    @Override
    public void init(Context context) {

    }

    @Override
    public void bindView(LiveIClearCharmContract.IView view) {
        MethodTracer.i(17512);
        setView(view);
        MethodTracer.o(17512);
    }

    public void setView(LiveIClearCharmContract.IView view) {
        this.view = view;
    }

    public LiveIClearCharmContract.IView getClearCharmView() {
        return view;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17510);
        super.onDestroy();
        if (playNetworkService != null) {
            playNetworkService.onDestroy();
        }
        view = null;
        MethodTracer.o(17510);
    }

    @Override
    public void fetchLiveFunModeClearCharm(long liveId) {
        MethodTracer.i(17509);
        playNetworkService.requestLiveClearCharm(liveId, this::onClearCharmResponse);
        MethodTracer.o(17509);
    }

    /**
     * Returns the same view as getClearCharmView, typed as Object to satisfy the interface.
     */
    @Override
    public Object getView() {
        MethodTracer.i(17511);
        LiveIClearCharmContract.IView clearCharmView = getClearCharmView();
        MethodTracer.o(17511);
        return clearCharmView;
    }

    @Override
    public void unBindView() {
        view = null;
    }

    /**
     * The Unit return type lets this method serve as the callback in fetchLiveFunModeClearCharm;
     * it returns null.
     */
    public final Unit onClearCharmResponse(LiveClearCharmResponse response) {
        MethodTracer.i(17513);
        // An rcode of 0 means success. Any other code shows the response's prompt, and stays
        // silent if there is none.
        if (response.getRcode() == 0) {
            if (view != null) {
                view.onClearCharmSuccess();
            }
        } else if (response.getPrompt() != null) {
            response.getPrompt().showPrompt();
        }
        MethodTracer.o(17513);
        return null;
    }


}
