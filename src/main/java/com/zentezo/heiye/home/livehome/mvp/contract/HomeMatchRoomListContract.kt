/*
 * Groups the model, view and presenter interfaces of the home match room list with the listener
 * interfaces the model reports through. The model fetches match cards and sends a match operation,
 * and each request answers on its own success/error listener.
 */
package com.zentezo.heiye.home.livehome.mvp.contract

import com.zentezo.hy.basic.temp.live.bean.LiveHomeMatchCardBean
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCateMatchCards
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCateMatchOperate

interface HomeMatchRoomListContract {

    interface IModel {
        /**
         * cateId is nullable here but not for the operate request; the model leaves a null or
         * non-numeric id out of the card request.
         */
        fun requestPPCateMatchCards(cateId: String?, callBack: IMatchCardCallBackListener)
        fun requestPPCateMatchOperate(cateId: String, callBack: IMatchOperateCallBackListener)
    }

    interface IView {
        fun setPresenter(presenter: IPresenter)
        fun onUpdateListData(data: ResponsePPCateMatchCards)
        fun onUpdateCacheListData(data: LiveHomeMatchCardBean)
        fun onEmpty()
    }

    interface IPresenter {
        fun toRefresh(forceRefresh: Boolean,cateId: String?)
        fun onMatch(roomId: String, matchInfoId: String)
    }

    interface IDownLoadSVGAListener {
        fun onCompleted(path: String)
    }

    interface IMatchCardCallBackListener {
        fun onSuccess(matchCards: ResponsePPCateMatchCards)
        fun onError(throwable: Throwable)
    }

    interface IMatchOperateCallBackListener {
        fun onSuccess(matchOperate: ResponsePPCateMatchOperate)
        /**
         * Unlike the card listener, this onError takes a nullable Throwable, because the model
         * passes null when the server sends a prompt or a non-zero rcode.
         */
        fun onError(throwable: Throwable?)
    }


}
