/*
 * Fetches the gift-count list for a live room and passes the raw response to the view.
 * requestLiveGiftCountList subscribes to the model's request on IoSchedulers.io() and observes it
 * on SchedulerProvider.mainThread(), and onDestroy releases the model.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.content.Context;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveMultipleGiftContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.livegift.LiveMultipleGiftModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;

import schedulers.IoSchedulers;

import scheduler.SchedulerProvider;

public class LiveMultipleGiftPresenter extends BasePresenter implements LiveMultipleGiftContract.IPersenter {
    public LiveMultipleGiftContract.IView view;
    public LiveMultipleGiftContract.IModel model;

    public LiveMultipleGiftPresenter(LiveMultipleGiftContract.IView view) {
        this.view = view;
        model = new LiveMultipleGiftModel();
    }


    @Override
    public void onDestroy() {
        MethodTracer.enter(98603);
        super.onDestroy();
        if(model!=null){
            model.onDestroy();
        }
        MethodTracer.exit(98603);
    }

    @Override
    public void requestLiveGiftCountList(String liveId) {
        MethodTracer.enter(98604);
        // liveId goes to the model unchanged; only onSuccess is overridden, so failures are left
        // to ApiObserver's own handling.
        model.requestLiveGiftCountList(liveId).subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread()).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveGiftCountList>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiftCountList responseLiveGiftCountList) {
                MethodTracer.enter(75994);
                handleCountList(responseLiveGiftCountList);
                MethodTracer.exit(75994);
            }
            // The response object is passed through unchanged; a cleared view simply skips the
            // update.
            private void handleCountList(LZLiveBusinessPtlbuf.ResponseLiveGiftCountList responseLiveGiftCountList){
                MethodTracer.enter(75993);
                if(view!=null){
                    view.onUpdateData(responseLiveGiftCountList);
                }
                MethodTracer.exit(75993);
            }
        });
        MethodTracer.exit(98604);
    }

    /**
     * Has no body, so calling it has no effect on this presenter.
     */
    @Override
    public void init(Context context) {

    }

}
