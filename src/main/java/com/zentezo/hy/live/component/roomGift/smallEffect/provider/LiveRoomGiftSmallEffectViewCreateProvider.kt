package com.zentezo.hy.live.component.roomGift.smallEffect.provider

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * Builds the pieces of a float screen's rich text row: single-line texts and fixed-size images,
 * each centred vertically in the row.
 */
class LiveRoomGiftSmallEffectViewCreateProvider {

    companion object {}

    /**
     * A text of textSize sp in textColor (a "#RRGGBB" or "#AARRGGBB" string); a missing or
     * unreadable colour gives white.
     */
    fun createTextView(context: Context, text: String?, textSize: Float, textColor: String?): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER_VERTICAL }
            setSingleLine()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            setTextColor(runCatching { Color.parseColor(textColor) }.getOrDefault(Color.WHITE))
            this.text = text.orEmpty()
        }
    }

    /**
     * An image of width by height pixels loading url.
     */
    fun createImageView(context: Context, url: String?, width: Int, height: Int): ImageView {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, height).apply { gravity = Gravity.CENTER_VERTICAL }
            scaleType = ImageView.ScaleType.FIT_CENTER
            GlideImageLoader.loadImage(context, url, this)
        }
    }
}
