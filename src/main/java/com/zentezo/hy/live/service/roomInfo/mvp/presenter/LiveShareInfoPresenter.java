/*
 * Connects a share-info view to LiveShareInfoModel: requestShareInfo subscribes to the model's
 * Observable on the provided scheduler, turns the protobuf response into a LiveShareInfoBean,
 * hands it to the bound view, and shows a short toast on errors. bindView must run before results
 * can be delivered, since mView stays null until then. onDestroy cancels any pending request,
 * destroys the model and unbinds the view.
 */
package com.zentezo.hy.live.service.roomInfo.mvp.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean;
import com.zentezo.hy.live.service.roomInfo.mvp.contract.LiveShareInfoContract;
import com.zentezo.hy.live.service.roomInfo.mvp.model.LiveShareInfoModel;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import subscriber.LiveConfigSubscriber;

import scheduler.SchedulerProvider;

/**
 * 直播分享信息实现类
 */
public class LiveShareInfoPresenter extends BasePresenter implements LiveShareInfoContract.IPresenter {


    public LiveShareInfoContract.IModel mModel;
    public LiveShareInfoContract.IView mView;

    public LiveShareInfoPresenter() {
        mModel = new LiveShareInfoModel();
    }

    public void setView(LiveShareInfoContract.IView view) {
        this.mView = view;
    }

    @Override
    public void bindView(Object element) {
        MethodTracer.i(17049);
        // The cast throws ClassCastException if the element does not implement IView.
        setView((LiveShareInfoContract.IView) element);
        MethodTracer.o(17049);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17047);
        super.onDestroy();
        if (mModel != null) {
            mModel.cancelLastRequest();
            mModel.onDestroy();
        }
        // A result arriving after this finds mView null and is not delivered.
        unBindView();
        MethodTracer.o(17047);
    }

    @Override
    public void requestShareInfo(long liveId) {
        MethodTracer.i(17048);
        // Non-positive live ids are ignored with no callback to the view.
        if (liveId > 0 && mModel != null) {
            mModel.getLiveShareInfo(liveId)
                    .subscribeOn(SchedulerProvider.getScheduler())
                    .observeOn(SchedulerProvider.getScheduler())
                    .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseLiveShareInfo>(this) {
                        @Override
                        public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveShareInfo response) {
                            MethodTracer.i(17046);
                            handleShareInfo(response);
                            MethodTracer.o(17046);
                        }

                        public void handleShareInfo(LZLiveBusinessPtlbuf.ResponseLiveShareInfo response) {
                            MethodTracer.i(17044);
                            // The bean is built even when the response lacks share info; it is
                            // delivered only when hasShareInfo is true and a view is bound.
                            LiveShareInfoBean shareInfoBean = LiveShareInfoBean.from(response.getShareInfo());
                            if (response.hasShareInfo() && mView != null) {
                                mView.callBackLiveShareInfo(shareInfoBean);
                            }
                            MethodTracer.o(17044);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MethodTracer.i(17045);
                            super.onError(e);
                            // The exception message is shown to the user as a short toast after
                            // the base handler runs.
                            SpiderToastManagerKt.toastShort(e.getMessage());
                            MethodTracer.o(17045);
                        }
                    });
        }
        MethodTracer.o(17048);
    }

    @Override
    public void unBindView() {
        this.mView = null;
    }
}
