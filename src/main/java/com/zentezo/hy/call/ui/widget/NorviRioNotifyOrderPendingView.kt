package com.zentezo.hy.call.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.call.R
import com.zentezo.hy.call.bean.NorviRioNotifyOrderPendingBean
import com.zentezo.hy.call.lanvoTix.manager.NorviRioLanvoTixServiceManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract

/**
 * 等待专家接单的顶部通知banner
 */
class NorviRioNotifyOrderPendingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SpiderTopBannerViewContract {

    /**
     * Seconds the banner stays. The push carries no countdown, so this keeps the banner
     * provider's own default of three seconds.
     */
    var mTotalCountTimeSecond: Int = 3

    private val ivAvatar: ImageView
    private val tvNickName: TextView
    private val tvContent: TextView
    private val tvSubTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.hy_call_view_notify_order_pending, this, true)
        ivAvatar = findViewById(R.id.ivAvatar)
        tvNickName = findViewById(R.id.tvNickName)
        tvContent = findViewById(R.id.tvContent)
        tvSubTitle = findViewById(R.id.tvSubTitle)
    }

    /**
     * Shows the pushed user and texts; a tap opens the pushed action.
     */
    fun bindBean(bean: NorviRioNotifyOrderPendingBean) {
        GlideImageLoader.loadImage(context, bean.avatarUrl, ivAvatar)
        tvNickName.text = bean.nickName
        tvContent.text = bean.behavior
        tvSubTitle.text = bean.subTitle
        setOnClickListener {
            bean.actionJson.goAction(context)
        }
        NorviRioLanvoTixServiceManager.get().accompanyService.orderPendingNotifyElementExposure()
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
