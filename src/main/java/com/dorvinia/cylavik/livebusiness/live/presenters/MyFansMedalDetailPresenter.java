/*
 * Requests one fan medal's detail through the model and passes replies with rcode 0 to the view.
 * requestMyFanMedalDetail builds an observer and hands it to the model, which runs the request.
 * onDestroy releases the model after the base cleanup.
 */
package com.dorvinia.cylavik.livebusiness.live.presenters;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.livebusiness.live.component.MyFansMedalDetailComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import base.app.core.live.business.models.impl.MyFansMedalDetailModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;

public class MyFansMedalDetailPresenter extends BasePresenter implements MyFansMedalDetailComponent.IPresenter {
    public long medalId;
    public MyFansMedalDetailComponent.IView view;
    public MyFansMedalDetailComponent.IModel model;

    public MyFansMedalDetailPresenter(long medalId, MyFansMedalDetailComponent.IView view) {
        this.medalId = medalId;
        this.view = view;
        model = new MyFansMedalDetailModel();
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(84124);
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        MethodTracer.exit(84124);
    }

    @Override
    public void requestMyFanMedalDetail(long id) {
        MethodTracer.enter(84123);
        // The observer is built before the model check. When the model is null, no request is sent
        // and the observer is simply dropped.
        ApiObserver<LZLiveBusinessPtlbuf.ResponseMyFanMedalDetail> observer =
                new ApiObserver<LZLiveBusinessPtlbuf.ResponseMyFanMedalDetail>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseMyFanMedalDetail op) {
                MethodTracer.enter(41268);
                handleDetail(op);
                MethodTracer.exit(41268);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                MethodTracer.enter(41267);
                super.onError(throwable);
                MethodTracer.exit(41267);
            }

            private void handleDetail(LZLiveBusinessPtlbuf.ResponseMyFanMedalDetail op) {
                MethodTracer.enter(41266);
                // A reply with a non-zero rcode, or one arriving when no view is attached, is
                // dropped without notice.
                if (op.getRcode() == 0 && view != null) {
                    view.onResponseMyFanMedalDetail(op);
                }
                MethodTracer.exit(41266);
            }
        };
        if (model != null) {
            model.requestMyFanMedalDetail(id, observer);
        }
        MethodTracer.exit(84123);
    }

    @Override
    public void onIWantRankClick() {

    }

    @Override
    public void onDetailClick() {

    }


}
