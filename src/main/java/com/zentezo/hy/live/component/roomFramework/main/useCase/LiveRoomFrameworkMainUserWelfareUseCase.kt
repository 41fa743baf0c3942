/*
 * Shows or hides the new-user welfare layout through a lazily created LiveNewUserWelfareManager,
 * calling requestFirstChargeInfo with true to show and with false to hide.
 */
package com.zentezo.hy.live.component.roomFramework.main.useCase

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveNewUserWelfareManager

class LiveRoomFrameworkMainUserWelfareUseCase {

    companion object {
    }

    // 管理福利
    private var welfareManager: LiveNewUserWelfareManager? = null

    // 显示福利布局
    fun showWelfare(context: Context?, view: HYEffectView?, function: ((Boolean) -> Unit)?) {
        if (context == null) return;

        // The manager is created only for a FragmentActivity and only once, so later calls keep
        // the first view and the live id read at creation. For any other context every call does
        // nothing.
        if (welfareManager == null && context is  FragmentActivity) {
            welfareManager = LiveNewUserWelfareManager(
                context,
                1,
                view,
                LivePlayerHelper.getInstance().liveId
            )
        }

        welfareManager?.requestFirstChargeInfo(true)
        welfareManager?.setOnShowListener(function)
    }

    // 隐藏福利布局
    fun hideWelfare() {
        welfareManager?.requestFirstChargeInfo(false)
    }
}
