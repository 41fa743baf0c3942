/*
 * Builds a fixed horizontal row in code: a 44dp avatar, then a column of four text lines that
 * takes the remaining width. bind fills it from a PPMessage, and since each call overwrites every
 * field, a view can be bound again to show another message.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.AppContextHolder
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * A row of the comment and like message lists: the sender's avatar, then the sender's name, the
 * message text, the trend it concerns and how long ago it came.
 */
class TrendMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val avatar = ImageView(context)
    private val nameText = TextView(context)
    private val contentText = TextView(context)
    private val trendText = TextView(context)
    private val timeText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        // The avatar keeps a fixed 44dp square whatever the text length.
        addView(avatar, LayoutParams(44.dp, 44.dp))
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.setPadding(12.dp, 0, 0, 0)
        texts.addView(nameText)
        texts.addView(contentText)
        texts.addView(trendText)
        texts.addView(timeText)
        // Zero width with weight 1 lets the text column fill whatever width the avatar and padding
        // leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun bind(data: PPMessage) {
        GlideImageLoader.loadImage(context, data.user?.portrait?.thumb?.file, avatar)
        nameText.text = data.user?.name
        contentText.text = data.content
        trendText.text = data.trendText
        // createTime is divided by 1000, so it is taken as milliseconds and passed on as the
        // seconds the formatter expects.
        timeText.text = TimeFormatUtils2.formatRelativeTime(AppContextHolder.getContext(), data.createTime / 1000)
    }
}
