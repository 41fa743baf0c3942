/*
 * A ConstraintLayout that shows either of two decoration message types from one inflated layout.
 * bindMessage picks a bind method by runtime type. Each bind method first sets which icon, icon
 * background and border are shown, so a reused view does not keep widgets from the other type. It
 * then fills the title, expiry text and name, and loads the image with GlideImageLoader. The
 * background drawables are built lazily once per view and reused on every bind.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.view.core.ext.setInvisible
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationSuitMessageContent
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatSendDecorationMessageItemViewBinding
import io.rong.imlib.model.MessageContent
import shape.ShapeUtils

class SocialChatSendDecorationMessageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    /**
     * With attachToRoot true, the inflated layout is added as children of this view; lazy delays
     * this until first access, which happens in the init block.
     */
    private val mBinding by lazy {
        MethodTracer.i(21615)
        val inflate =
                SocialChatSendDecorationMessageItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        MethodTracer.o(21615)
        inflate
    }

    /**
     * A rounded border with a 1-unit stroke, used only for suit messages; it is built on the first
     * suit bind.
     */
    private val mDecorationBorder by lazy {
        MethodTracer.i(21617)
        val build = ShapeUtils.getShape(0)
            .radius(7.0f)
            .stroke(1, getColor(R.color.social_color_a280ff))
            .build()
        MethodTracer.o(21617)
        build
    }
    /**
     * A top-to-bottom gradient placed behind the plain decoration icon, applied once in init.
     */
    private val mDecorationIconBg by lazy {
        MethodTracer.i(21619)
        val build = ShapeUtils.getShape(0)
            .radius(10.0f)
            .gradientColors(R.color.social_color_eaecff, R.color.social_color_cacbff)
            .gradientOrientation("TOP_BOTTOM")
            .build()
        MethodTracer.o(21619)
        build
    }

    init {
        mBinding.decorationBg.setBackgroundDrawable(mDecorationIconBg)
    }

    fun bindSuitMessage(messageContent: SocialChatSendDecorationSuitMessageContent?) {
        MethodTracer.i(21626)
        // Visibility is set before the null check, so a reused view is switched to this layout
        // even when the content is null.
        mBinding.ivDecorationIcon.setInvisible()
        mBinding.decorationBg.setInvisible()
        mBinding.borderLayout.setVisible()
        mBinding.borderLayout.background = mDecorationBorder
        messageContent?.let { decorationMsg ->
            (mBinding.ivDecorationSuitIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.height = 90.dp.toInt()
                // The width follows the aspect ratio at a fixed 90dp height: a ratio of 1.5 gives
                // 135dp, and a missing ratio falls back to a square.
                it.width = (it.height * (decorationMsg.decorationInfo?.aspectRatio ?: 1f)).toInt()
                mBinding.ivDecorationSuitIcon.layoutParams = it
            }
            mBinding.messageTitle.text = decorationMsg.title
            // Suit messages show a fixed string here instead of an expiration time from the
            // content.
            mBinding.expiredTime.text = getString(R.string.social_chat_decoration_suit_date_desc)
            mBinding.decorationName.text = decorationMsg.decorationInfo?.name
            GlideImageLoader.loadImage(
                context,
                decorationMsg.decorationInfo?.resourceURL,
                mBinding.ivDecorationSuitIcon
            )
        }
        MethodTracer.o(21626)
    }

    fun bindDecorationMessage(messageContent: SocialChatSendDecorationMessageContent?) {
        MethodTracer.i(21625)
        mBinding.ivDecorationIcon.setVisible()
        mBinding.decorationBg.setVisible()
        mBinding.borderLayout.setInvisible()
        messageContent?.let {
            mBinding.messageTitle.text = it.title
            mBinding.expiredTime.text = it.expirationTime
            mBinding.decorationName.text = it.decorationInfo?.name
            GlideImageLoader.loadImage(context, it.decorationInfo?.resourceURL, mBinding.ivDecorationIcon)
            // Reassigning layoutParams makes the view lay out again at the fixed 64dp square size.
            mBinding.ivDecorationIcon.layoutParams.let { lp ->
                lp.width = 64.dp.toInt()
                lp.height = 64.dp.toInt()
                mBinding.ivDecorationIcon.layoutParams = lp
            }
        }
        MethodTracer.o(21625)
    }

    fun bindMessage(message: MessageContent) {
        MethodTracer.i(21624)
        // Any other MessageContent type is ignored, so the view keeps its previous content.
        if (message is SocialChatSendDecorationMessageContent) {
            bindDecorationMessage(message)
        }else if(message is SocialChatSendDecorationSuitMessageContent){
            bindSuitMessage(message)
        }
        MethodTracer.o(21624)
    }

    companion object
}
