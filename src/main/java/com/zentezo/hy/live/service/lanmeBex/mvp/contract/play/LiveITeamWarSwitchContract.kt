/*
 * Pairs a model, which returns an Observable of the team war switch response, with a presenter
 * that takes the same live id, operation and war time.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play

import com.zentezo.hy.basic.mvp.model.IBaseModel
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarSwitch
import io.reactivex.Observable

/**
 * 组队派对开关Contract
 */
interface LiveITeamWarSwitchContract {
    interface IModel : IBaseModel {
        fun requestLiveTeamWarSwitch(liveId: Long, operation: Int, warTime: Int): Observable<ResponseLiveFunModeTeamWarSwitch>
    }

    interface IPresenter : IBasePresenter {
        /**
         * The callback defaults to null, so callers may leave it out.
         */
        fun fetchLiveTeamWarSwitch(liveId: Long, operation: Int, warTime: Int, callback: ((Boolean) -> Unit)? = null)
    }
}
