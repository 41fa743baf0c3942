/*
 * Renders one service-order entry of the pendant. bindModel stores the model, plays its gift icon
 * effect and shows the order name. The click listener installed in init reads the stored model
 * only when the user clicks, so each click uses whichever model was bound last. Until bindModel
 * runs, the nullable fields turn into the string "null" when sent.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent
import com.zentezo.hy.live.component.roomPendant.serviceOrder.lanvoTix.LiveRoomPendantServiceOrderLanvoTixService
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantServiceOrderListItemViewBinding
import effect2.EffectState

class LiveRoomPendantServiceOrderItemView constructor(
    context: Context,
    attr: AttributeSet? = null,
) : ConstraintLayout(context, attr) {

    /**
     * Written only by bindModel and read inside the click handler.
     */
    private var bizModel: LiveRoomPendantServiceOrderBizModel? = null

    /**
     * The layout is inflated with attachToRoot set to true, so its children sit directly under
     * this ConstraintLayout.
     */
    val mBinding: LiveRoomPendantServiceOrderListItemViewBinding =
        LiveRoomPendantServiceOrderListItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initListener()
    }

    private fun initListener() {
        // One tap opens the gift panel for the bound order's group and product, then reports the
        // tap.
        mBinding.contentLayout.limitClick {
            //单个点击
            LiveOpenLiveGiftPanelEvent.post(bizModel?.groupId.toString(), bizModel?.productId.toString(), 2)
            // Reports the order name, product id and current live id of the player.
            LiveRoomPendantServiceOrderLanvoTixService.get().reportServiceOrderSwitchItemClick(
                bizModel?.orderName.toString(),
                bizModel?.productId.toString(),
                LivePlayerHelper.getInstance().getLiveId()
            )
        }
    }

    /**
     * 1、绑定特效
     * 2、绑定文案
     */
    fun bindModel(serviceOrderModel: LiveRoomPendantServiceOrderBizModel) {
        // The model is stored first, so a click after this call reports this model and not the one
        // bound before.
        bizModel = serviceOrderModel
        val effectState = EffectState(serviceOrderModel.giftIconUrl)
        mBinding.giftEffectView.playAnim(effectState)
        mBinding.orderDescText.text = serviceOrderModel.orderName
    }
}
