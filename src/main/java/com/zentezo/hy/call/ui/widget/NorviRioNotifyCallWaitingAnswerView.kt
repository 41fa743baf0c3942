package com.zentezo.hy.call.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.hy.call.R
import com.zentezo.hy.call.bean.NorviRioCallInfoBean
import com.zentezo.hy.call.bean.NorviRioNotifyCallWaitingAnswerBean
import com.zentezo.hy.call.lanvoTix.manager.NorviRioLanvoTixServiceManager
import com.zentezo.hy.call.ui.activity.NorviRioCallMainActivity
import com.zentezo.hy.common.call.manager.CommonCallInNotifyManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract

/**
 * 等待接听的顶部通知banner
 */
class NorviRioNotifyCallWaitingAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SpiderTopBannerViewContract {

    /**
     * Seconds the banner stays: the pushed countdown, set by bindBean.
     */
    var mTotalCountTimeSecond: Int = 0

    private val ivAvatar: ImageView
    private val tvNickName: TextView
    private val tvContent: TextView
    private val tvSubTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.hy_call_view_notify_call_waiting_answer, this, true)
        ivAvatar = findViewById(R.id.ivAvatar)
        tvNickName = findViewById(R.id.tvNickName)
        tvContent = findViewById(R.id.tvContent)
        tvSubTitle = findViewById(R.id.tvSubTitle)
    }

    /**
     * Shows the caller and texts; a tap opens the call page for this call, with the pushed role
     * as this user's role and the caller as the other side.
     */
    fun bindBean(bean: NorviRioNotifyCallWaitingAnswerBean) {
        mTotalCountTimeSecond = bean.countDown
        GlideImageLoader.loadImage(context, bean.avatarUrl, ivAvatar)
        tvNickName.text = bean.nickName
        tvContent.text = bean.behavior
        tvSubTitle.text = bean.subTitle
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

    override fun getView(): View {
        return this
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun isSingleInstance(): Boolean {
        return false
    }

    override fun onDismiss(isManual: Boolean) {
    }
}
