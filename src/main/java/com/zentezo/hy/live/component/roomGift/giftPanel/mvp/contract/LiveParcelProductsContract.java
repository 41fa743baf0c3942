/*
 * Defines the model, view and presenter roles for parcel items. The model returns its response as
 * an RxJava Observable rather than through a callback. The presenter, which extends
 * IBasePresenter, starts either the parcel request or the live products request for a live id and
 * receiver. The view receives parcel lists, interaction gifts for a receiver, or an error.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.List;

import io.reactivex.Observable;

public interface LiveParcelProductsContract {
    interface IModel extends IBaseModel {

        Observable<LZLiveBusinessPtlbuf.ResponseLiveParcelItems> requestLiveParcelProducts();

    }

    interface IView {
        /**
         * The receiver id comes along with the list, so the view can match the gifts to a
         * receiver.
         */
        void onUpdateInteractGift(Long receiverId, List<LiveInteractProduct> mData1);

        void onUpdateParcel(List<LiveParcelProduct> data);

        void onGetParcelError();
    }

    interface IPresenter extends IBasePresenter {

        void requestLiveParcelProducts();

        void requestLiveProducts(Long liveId, Long receiverId);

    }
}
