/*
 * Group chat avatar view that inflates its own layout into this frame and loads an image URL into
 * the avatar ImageView through GlideImageLoader.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewGroupChatPortraitBinding

/**
 * 群聊头像视图
 */
class SocialGroupChatPortraitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): FrameLayout(context, attrs){
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout as soon
     * as the view is built.
     */
    private val portraitBinding: SocialViewGroupChatPortraitBinding = SocialViewGroupChatPortraitBinding.inflate(LayoutInflater.from(context), this,true)

    /**
     * 加载群头像
     * @param url 头像资源
     */
    fun loadPortrait(url: String){
        MethodTracer.i(21729)
        // Delegates loading to GlideImageLoader, which targets the ivPortrait view from the
        // inflated binding.
        GlideImageLoader.loadImage(context, url, portraitBinding.ivPortrait)
        MethodTracer.o(21729)
    }
}
