/*
 * Contract for handing out the gift show presenter, the new user welfare effect view and its
 * Boolean callback; each getter may return null.
 */
package com.zentezo.hy.live.component.roomFramework.main.contract

import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter

interface LiveRoomFrameworkMainOperationUnderTakeContract {

    /**
     * 获取Presenter
     */
    fun getLiveGiftShowPresenter(): LiveGiftShowPresenter?

    /**
     * 获取新用户福利Rlott view
     */
    fun getNewUserWelfareView(): HYEffectView?

    /**
     * 获取新用户福利Rlott回调
     */
    fun getNewUserWelfareCallBack(): ((Boolean) -> Unit)?

}
