/*
 * Defines the model, view and presenter roles for loading gift groups and box-gift window info.
 * The model makes each request and answers through a ResponseCallback typed to the matching
 * protocol response. The view receives gift groups as a list and window info as a map keyed by
 * Long id. It also receives error, refresh and loading signals. The presenter starts both requests
 * and sets the group source.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import callback.ResponseCallback;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;

import java.util.List;
import java.util.Map;

public interface LiveGiftProductsContract {
    interface IModel {

        void requestLiveGiftGroup(String appId, int
                source, long roomId, ResponseCallback<LZLiveBusinessPtlbuf.ResponseLiveGiftGroup> task);

        /**
         * Window info is requested for a list of ids, and it reaches the view as a map from id to
         * BoxGiftWindowInfo.
         */
        void requestPPGetBoxGiftWindowInfo(List<Long> ids, ResponseCallback<ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo> task);


    }

    interface IView {
        void onGetGiftError();

        void onListLiveGiftGroup(List<LiveGiftGroup> mList);

        void onBoxGiftWindowInfo(Map<Long, BoxGiftWindowInfo> mWindowInfos, boolean mRefreshToGift);

        void showRefreshView();

        void hideRefreshView();

        void showLoadingView();

        void hideLoadingView();
    }

    interface IPresenter {
        /**
         * The flag is passed in by the caller and handed to the implementation.
         */
        void requestLiveGiftGroup(boolean isFilterStateDirty);

        void requestPPGetBoxGiftWindowInfo(List<Long> ids, boolean hideProgressDialog);

        void setGroupSource(int source);
    }
}
