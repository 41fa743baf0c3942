package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.chat_business.util.isPokeGif
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewDynamicImageBinding
import effect2.DisplayConfig
import effect2.EffectState
import io.rong.imlib.model.Message
import org.json.JSONException

class DynamicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = SocialViewDynamicImageBinding.inflate(LayoutInflater.from(context), this)

    companion object

    /**
     * Content that is not a DynamicImageMessage is ignored, and the view keeps its previous state.
     * Only one of the two child views is visible after a render.
     */
    @Throws(JSONException::class)
    fun render(message: Message) {
        (message.content as? DynamicImageMessage)?.let { dynamicMessage ->
            if (dynamicMessage.isSVGA()) {
                binding.hyEffectViewDynamicImage.setVisible()
                binding.ivDynamicImage.setGone()

                // The message width and height are converted through getDp, so the view size
                // follows the sender's dimensions.
                binding.hyEffectViewDynamicImage.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = dynamicMessage.width.toFloat().getDp()
                    height = dynamicMessage.height.toFloat().getDp()
                }

                val effect = EffectState(dynamicMessage.remoteUrl).apply {
                    isPending = true
                    isEnabled = false
                    callback = DisplayConfig().apply {
                        isShown = true
                        text = ModuleServiceUtil.HYViewService.service.getDynamicEmojiMemoryCacheKey()
                    }
                    // A poke gif plays once. Any other effect has its repeat count cleared, so a
                    // count from an earlier render does not carry over.
                    if (dynamicMessage.isPokeGif()) {
                        repeatCount = 1
                    } else {
                        clearRepeatCount()
                    }
                }
                binding.hyEffectViewDynamicImage.playAnim(effect)
            } else {
                binding.hyEffectViewDynamicImage.setGone()
                binding.ivDynamicImage.setVisible()

                binding.ivDynamicImage.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = dynamicMessage.width.toFloat().getDp()
                    height = dynamicMessage.height.toFloat().getDp()
                }

                // New options are built on each render, so circle crop applies only to gifs.
                val options = ImageLoaderOptions.Builder().apply {
                    if (dynamicMessage.isGif()) {
                        enableCircleCrop()
                    }
                }.build()
                LZImageLoader.getInstance().displayImage(dynamicMessage.remoteUrl, binding.ivDynamicImage, options)
            }
        }
    }

}
