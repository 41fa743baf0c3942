/*
 * Inflates the layout it is given into itself, finds the avatar, name, content and subtitle views
 * once, and lets subclasses fill them through showUser. Toward the top-banner contract it hands
 * itself out as the view, reports priority 0 and not single-instance, and does nothing on dismiss.
 * Subclasses set mTotalCountTimeSecond.
 */
package com.zentezo.hy.call.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.hy.call.R
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract

/**
 * A top notification banner of the call module: a user's avatar and name with two lines of text,
 * from the given layout.
 */
abstract class NorviRioNotifyBannerView(
    context: Context,
    attrs: AttributeSet?,
    layoutRes: Int
) : FrameLayout(context, attrs), SpiderTopBannerViewContract {

    /**
     * Seconds the banner stays.
     */
    var mTotalCountTimeSecond: Int = 0

    private val ivAvatar: ImageView
    private val tvNickName: TextView
    private val tvContent: TextView
    private val tvSubTitle: TextView

    init {
        // Attaching to this makes the layout's root a child of the banner, so the lookups below
        // find its views.
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        // Each layoutRes passed in must hold all four of these ids.
        ivAvatar = findViewById(R.id.ivAvatar)
        tvNickName = findViewById(R.id.tvNickName)
        tvContent = findViewById(R.id.tvContent)
        tvSubTitle = findViewById(R.id.tvSubTitle)
    }

    protected fun showUser(avatarUrl: String?, nickName: String?, content: String?, subTitle: String?) {
        GlideImageLoader.loadImage(context, avatarUrl, ivAvatar)
        tvNickName.text = nickName
        tvContent.text = content
        tvSubTitle.text = subTitle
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
