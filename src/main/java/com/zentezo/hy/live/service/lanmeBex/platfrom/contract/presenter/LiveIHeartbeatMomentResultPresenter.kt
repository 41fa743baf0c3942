package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentResultPresenter

/**
 * 心动玩法最后结果计算Presenter
 */
interface LiveIHeartbeatMomentResultPresenter {
    /**
     * 心动玩法数据匹配
     * @param moments 心动数据
     * @param callback 匹配结果回调
     *
     * @see LiveHeartbeatMomentMatchResultBean
     */
    fun handleMatchData(moments: List<LiveFunGuestLikeMoment>?, callback: (LiveHeartbeatMomentMatchResultBean) -> Unit)
    /**
     * 心动玩法Bitmap回调
     *
     * @see LiveHeartbeatMomentResultPresenter.DrawViewCallBack
     */
    fun setDrawViewCallBack(callback: LiveHeartbeatMomentResultPresenter.DrawViewCallBack)

    /**
     * 分享心动结果
     */
    fun onShareHeartbeatMomentResult(callback: (Boolean, Boolean) -> Unit)
}
