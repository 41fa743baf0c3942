/*
 * Renders a chat card that previews a trend post, reading its fields from the JSON string inside a
 * TrendSayHiMsg. The constructor inflates the layout and gives the card and the title badge
 * rounded shapes. render then parses the JSON and fills the text, image or voice widgets. If the
 * JSON marks the post as system-created, the card is hidden but the title is still set. The same
 * view can be rendered again for another message, so each branch resets the widgets that the other
 * branch changes.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.quickVisible
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.models.bean.TrendSayHiMsg
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatTrendMsgViewBinding
import org.json.JSONObject
import shape.ShapeUtils

class ChatTrendMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = SocialViewChatTrendMsgViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used by every non-voice render: a missing or failing image URL shows the default image
     * resource instead.
     */
    private val imageOptions = ImageLoaderOptions.Builder()
        .setErrorResId(R.drawable.base_default_image)
        .setFallbackResId(R.drawable.base_default_image)
        .build()
    
    init {
        // White card with all corners rounded by 8, while the title badge rounds only its top-left
        // and bottom-right corners over a translucent black fill.
        ShapeUtils.getShape(0).cornerRadius(8f).solidColor(R.color.white).into(binding.rlTrenMsgLayout)

        ShapeUtils.getShape(0).topLeftRadius(5f).bottomRightRadius(5f).solidColor(R.color.black_30).into(binding.trendMsgTitle)
    }

    fun render(message: TrendSayHiMsg){
        // Any exception, such as malformed JSON, is caught and dropped, so the views keep whatever
        // the previous render left in them.
        kotlin.runCatching {
            if (!message.content.isNullOrEmpty()){
                val jsonObject = JSONObject(message.content)
                // Missing keys fall back to their defaults, so a content of {"type":3} alone
                // yields a voice card with empty texts and a duration of 0.
                val id = jsonObject.optLong("id", 0)
                val userId = jsonObject.optLong("userId", 0)
                val type = jsonObject.optInt("type", 0)
                val title = jsonObject.optString("title", "")
                val content = jsonObject.optString("content", "")
                val dataStr = jsonObject.optString("dataStr", "")
                val img = jsonObject.optString("img", "")
                val duration = jsonObject.optInt("duration", 0)
                val operate = jsonObject.optInt("operate", 0)
                val createdBySystem = jsonObject.optBoolean("createdBySystem", false)

                if (!createdBySystem) {
                    binding.rlTrenMsgLayout.quickVisible(true)

                    binding.trendContent.text = content
                    binding.trendData.text = dataStr
                    // Type 3 is drawn as a voice item: no picture, a gradient tile and a duration
                    // label, so a duration of 12 shows as 12″.
                    if (type == 3) {
                        binding.trendVideoPlay.quickVisible(false)
                        binding.trendVoicePlay.quickVisible(true)
                        // Clears any picture a non-voice render loaded into this view earlier.
                        binding.trendImage.setImageDrawable(null)

                        ShapeUtils.getShape(0)
                            .cornerRadius(5f).gradientColors("#4096fd", "#60fdff").gradientOrientation("TR_BL")
                            .solidColor(R.color.white)
                            .into(binding.trendImage)

                        binding.trendVoiceDuration.text = "${duration}″"
                    } else {
                        binding.trendVoicePlay.quickVisible(false)
                        // The video badge shows only for type 5, and every other non-3 type shows
                        // just the picture.
                        binding.trendVideoPlay.quickVisible(type == 5)

                        // Removes the shape that a type-3 render may have applied to this view
                        // before the picture is loaded.
                        binding.trendImage.background = null
                        LZImageLoader.getInstance().displayImage(img, binding.trendImage, imageOptions)
                    }
                } else {
                    binding.rlTrenMsgLayout.quickVisible(false)
                }

                // Runs for system-created posts too, so a title can appear while the card itself
                // is hidden.
                binding.trendTitle.quickVisible(title.isNotEmpty())
                binding.trendTitle.text = title

                // the click is consumed without any further action
                binding.rlTrenMsgLayout.click {
                }
            }
        }
    }
}
