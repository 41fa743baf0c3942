/*
 * Header for the message conversation list that inflates its binding lazily and exposes the
 * visitor header item; fromLive is only stored.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorvinia.cylavik.socialbusiness.databinding.SocialMessgeViewConversationHeaderBinding

class SocialMessageConversationHeaderView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var fromLive: Boolean = false

    /**
     * Nothing else reads mBinding, so the layout is inflated only when getVisitorHeaderView is
     * first called.
     */
    private val mBinding: SocialMessgeViewConversationHeaderBinding by lazy {
        SocialMessgeViewConversationHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getVisitorHeaderView(): ConversationHeaderItem {
        return mBinding.visitorHeader
    }

    fun setFromLive(from: Boolean) {
        fromLive = from
    }
}
