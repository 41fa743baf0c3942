package com.zentezo.hy.call.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.call.R
import com.zentezo.hy.call.bean.NorviRioNotifyOrderPendingBean
import com.zentezo.hy.call.lanvoTix.manager.NorviRioLanvoTixServiceManager

/**
 * 等待专家接单的顶部通知banner
 */
class NorviRioNotifyOrderPendingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NorviRioNotifyBannerView(context, attrs, R.layout.hy_call_view_notify_order_pending) {

    init {
        // The push carries no countdown, so the banner keeps the banner provider's own default of
        // three seconds.
        mTotalCountTimeSecond = 3
    }

    /**
     * Shows the pushed user and texts; a tap opens the pushed action.
     */
    fun bindBean(bean: NorviRioNotifyOrderPendingBean) {
        showUser(bean.avatarUrl, bean.nickName, bean.behavior, bean.subTitle)
        setOnClickListener {
            bean.actionJson.goAction(context)
        }
        NorviRioLanvoTixServiceManager.get().accompanyService.orderPendingNotifyElementExposure()
    }
}
