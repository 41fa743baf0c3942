package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvinia.cylavik.livebusiness.R

/**
 * 直播间上下滑切换房间的引导提示，铺满直播间内容区，点击任意处由宿主移除
 */
class LiveSlideTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_slide_room_guide, this)
    }
}
