/*
 * Lays out a rounded, translucent pill that holds an optional animated icon followed by a room's
 * non-empty status texts, with a thin divider image between consecutive texts. The background,
 * horizontal orientation, padding and vertical centering are set once in init, so bindData only
 * has to add children. bindData appends views and removes none, so what it adds always lands after
 * any children the view already holds.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.effect.ui.widget.HYEffectView
import effect2.DisplayConfig
import effect2.EffectState
import shape.ShapeUtils

class HomeRoomFeedHotRankCardRoomStateInfoView constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    /**房间状态信息背景*/
    private val mBgDrawable: Drawable by lazy {
        ShapeUtils.getShape(0)
            .cornerRadius(50.dp)
            .solidColor("#33FFFFFF")
            .build()
    }

    init {
        orientation = LinearLayoutCompat.HORIZONTAL
        setBackgroundDrawable(mBgDrawable)
        setPadding(7.dp, 3.dp, 7.dp, 3.dp)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**UI赋值显示*/
    fun bindData(data: HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel?) {
        // A null model adds nothing, leaving only the empty background and padding.
        if (data == null) return
        //判断加载效果资源URI
        if (!TextUtils.isEmpty(data.iconURL)) {
            val effectView = HYEffectView(context)
            val layoutParams = LayoutParams(18.dp, 15.dp).apply {
                marginEnd = 1.dp
            }
            addView(effectView, layoutParams)
            EffectState(data.iconURL).apply {
                displayConfig = DisplayConfig().apply {
                    shown = false
                }
                clearRepeatCount()
                effectView.playAnim(this)
            }
        }
        //循环判断加载文本
        data.descContents.forEachIndexed { index, content ->
            if (!TextUtils.isEmpty(content)) {
                //房间直播状态的文字控件
                val tvDesc = TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    setTextColor(R.color.white.getColor())
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    this.isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    text = content
                }
                addView(tvDesc, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                //分割线图片
                if (data.descContents.drop(index + 1).any { !TextUtils.isEmpty(it) }) {
                    val ivDivide = ImageView(context).apply {
                        setImageResource(R.drawable.home_room_feed_hot_rank_activity_title_line)
                    }
                    val layoutParams = LayoutParams(1.dp, 9.dp).apply {
                        marginStart = 4.dp
                        marginEnd = 4.dp
                    }
                    addView(ivDivide, layoutParams)
                }
            }
        }
    }

    companion object
}
