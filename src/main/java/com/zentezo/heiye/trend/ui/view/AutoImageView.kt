package com.zentezo.heiye.trend.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose height follows its width by the aspect (width / height) it is given, as
 * the square's video cover sets it from the video's size. With no aspect set it measures as a
 * plain image view.
 */
class AutoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var aspect: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspect > 0f) {
            val width = measuredWidth
            setMeasuredDimension(width, (width / aspect).toInt())
        }
    }
}
