/*
 * Declares the MVP contract for fan notifications. The presenter requests the notification state
 * and sends a notification for a live id. The model carries out both requests and reports to a
 * BaseSubscriber. The view shows either a countdown dialog or a send dialog for the returned
 * state.
 */
package com.zentezo.hy.live.service.roomOperation.fansNotify.mvp;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

public interface LiveFansNotifyComponent {

    /**
     * In showCountDownDialog, the presenter passes true for a fresh reply with a positive
     * countdown, and false when it shows its cached state again without making a request.
     */
    interface IView {
        /**
         * 显示倒计时弹窗
         */
        void showCountDownDialog(boolean showDialog, LZLiveBusinessPtlbuf.ResponseFansNotifyState response);


        /**
         * 显示发送弹窗
         */
        void showSendNotifyDialog(LZLiveBusinessPtlbuf.ResponseFansNotifyState response);

    }

    interface IPresenter extends IBasePresenter, IViewLifeCyclePresenter {

        /**
         * 请求发送状态
         */
        void requestFansNotifyState();


        /**
         * 请求粉丝通知
         */
        void requestSendFansNotify(long liveId);


    }

    interface IModel extends IBaseModel {

        /**
         * 请求发送状态
         */
        void requestFansNotifyState(BaseSubscriber baseSubscriber);


        /**
         * 请求粉丝通知
         */
        void requestSendFansNotify(long liveId, BaseSubscriber baseSubscriber);


    }
}
