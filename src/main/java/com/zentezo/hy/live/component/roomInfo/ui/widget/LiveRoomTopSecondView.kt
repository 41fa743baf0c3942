package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 直播间顶部第二栏，带贵宾入口（liveVipEntrance）。
 * The tag stays null until the topic popup has been shown for the room; resetState clears it.
 */
class LiveRoomTopSecondView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vipEntrance = TextView(context).apply {
        id = R.id.liveVipEntrance
        visibility = View.GONE
    }

    init {
        addView(vipEntrance, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    // The ranks, heat, visitor count, activity and list the room hands the bar are not shown by it.

    fun updateGlobalReceRank(rank: LiveRoomGlobalReceRankBean?) {}

    fun setHotRankInfo(list: List<LiveRoomInfoRankScrollInfoContent>?) {}

    fun updateLizhiRank(rankIntro: LZModelsPtlbuf.propRankIntro?) {}

    fun updatePersonNum(visitors: Long) {}

    fun setActivitySceneInfo(sceneInfo: LiveRoomInfoActivitySceneInfoBean?) {}

    fun updateTopSecondList(list: List<*>?) {}

    fun resetData() {}

    /** Lays the bar out again; callers read its height right after a small-game switch. */
    fun refresh() {
        requestLayout()
    }

    fun resetState() {
        tag = null
    }

    fun resetViews() {
        vipEntrance.visibility = View.GONE
    }
}
