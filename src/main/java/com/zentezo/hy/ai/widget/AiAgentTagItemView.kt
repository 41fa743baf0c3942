/*
 * Draws a single tag chip: a centered horizontal layout with 8dp by 4dp padding and a rounded
 * translucent background, holding an icon text and a content text. bindTag fills both texts and
 * hides the icon view when the bean has no icon.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.ai.databinding.AiViewAgentTagItemBinding
import com.zentezo.hy.ai.bean.AiAgentTagBean
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import shape.ShapeUtils

/**
 * 单个标签布局
 */
class AiAgentTagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    /**
     * Declared before init so the lazy holder exists when init reads it; the shape is built once
     * per view, at construction.
     */
    private val shapeBgDrawableLazy = lazy {
        ShapeUtils.getShape(0)
            .setCornerRadius(10.dp.toFloat())
            .setOrientation("LEFT_RIGHT")
            .setSolidColor("#33fde4ff")
            .build()
    }

    private fun getShapeBgDrawable(): Drawable {
        return shapeBgDrawableLazy.value
    }

    private val binding: AiViewAgentTagItemBinding

    init {
        binding = AiViewAgentTagItemBinding.inflate(LayoutInflater.from(context), this)
        setPadding(8.dp, 4.dp, 8.dp, 4.dp)
        background = getShapeBgDrawable()
        gravity = Gravity.CENTER
    }

    /**
     * 绑定数据
     *
     * @param tag AiAgentTagBean
     */
    fun bindTag(tag: AiAgentTagBean) {
        // TextUtils.isEmpty is true for both null and empty text, so either one hides the icon
        // view while its text is still set below.
        if (TextUtils.isEmpty(tag.icon)) {
            binding.tagIcon.setGone()
        } else {
            binding.tagIcon.setVisible()
        }
        binding.tagIcon.text = tag.icon
        binding.tvContent.text = tag.content
    }

}
