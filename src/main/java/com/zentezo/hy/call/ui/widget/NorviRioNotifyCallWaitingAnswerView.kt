package com.zentezo.hy.call.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.hy.call.R
import com.zentezo.hy.call.bean.NorviRioCallInfoBean
import com.zentezo.hy.call.bean.NorviRioNotifyCallWaitingAnswerBean
import com.zentezo.hy.call.lanvoTix.manager.NorviRioLanvoTixServiceManager
import com.zentezo.hy.call.ui.activity.NorviRioCallMainActivity
import com.zentezo.hy.common.call.manager.CommonCallInNotifyManager

/**
 * 等待接听的顶部通知banner
 */
class NorviRioNotifyCallWaitingAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NorviRioNotifyBannerView(context, attrs, R.layout.hy_call_view_notify_call_waiting_answer) {

    /**
     * Shows the caller and texts and stays for the pushed countdown; a tap opens the call page for
     * this call, with the pushed role as this user's role and the caller as the other side.
     */
    fun bindBean(bean: NorviRioNotifyCallWaitingAnswerBean) {
        mTotalCountTimeSecond = bean.countDown
        showUser(bean.avatarUrl, bean.nickName, bean.behavior, bean.subTitle)
        setOnClickListener {
            // The answering page mode is given nowhere in the tree, so it is left at 0.
            NorviRioCallMainActivity.startActivity(
                context,
                0,
                NorviRioCallInfoBean().apply {
                    callRole = bean.roleType
                    bizType = bean.bizType
                    callId = bean.callId
                    mineUserId = bean.toUserId
                    oppositeSideUserId = bean.fromUserId
                },
            )
        }
        NorviRioLanvoTixServiceManager.get().accompanyService.callWaitingAnswerNotifyElementExposure(bean.roleType)
    }

    /**
     * The router rings once per banner it shows, so the ring is released when the banner leaves,
     * whether by timeout, by hand or by a later dismiss push.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CommonCallInNotifyManager.get().stopRinging()
    }
}
