/*
 * MVP contract for editing a live room bulletin. The model reads the locally stored bulletin and
 * sends the edit request, reporting through a BaseSubscriber; the presenter starts both actions
 * and the view receives the text and a success or failure result.
 */
package com.dorvinia.cylavik.livebusiness.mylive.component;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.dorvinia.cylavik.livebusiness.common.base.presenters.IViewLifeCyclePresenter;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

public interface EditBulletinComponent {

    public interface IModel extends IBaseModel {

        String getLocalBulletin();

        void requestEditBulletin(String editBulletin, long liveId, BaseSubscriber<LZLiveBusinessPtlbuf.ResponseEditBulletin> subscriber);


    }

    public interface IView {
        // 获取公告的结果
        void onBulletinStringResponse(String localBulletin);

        // 修改公告结果回调
        void onEditSuccess();
        void onEditFail();
    }

    public interface IPresenter extends IBasePresenter, IViewLifeCyclePresenter {

        void getLocalBulletin();

        /**
         * The argument order here is liveId then text, the reverse of IModel.requestEditBulletin.
         */
        void requestEditBulletin(long liveId, String editBulletin);

    }

}
