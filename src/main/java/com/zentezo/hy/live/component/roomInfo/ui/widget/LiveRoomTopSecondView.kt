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
 * 直播间顶部第二栏：持有榜单、热度、PP 数、访客数与活动信息，并带贵宾入口（liveVipEntrance）。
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

    var globalReceRank: LiveRoomGlobalReceRankBean? = null
        private set
    var hotRankList: List<LiveRoomInfoRankScrollInfoContent> = emptyList()
        private set
    var propRankIntro: LZModelsPtlbuf.propRankIntro? = null
        private set
    var visitorCount: Long = 0
        private set
    var sceneInfo: LiveRoomInfoActivitySceneInfoBean? = null
        private set
    var topSecondList: List<*> = emptyList<Any>()
        private set

    init {
        addView(vipEntrance, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun updateGlobalReceRank(rank: LiveRoomGlobalReceRankBean?) {
        globalReceRank = rank
    }

    fun setHotRankInfo(list: List<LiveRoomInfoRankScrollInfoContent>?) {
        hotRankList = list ?: emptyList()
    }

    fun updateLizhiRank(rankIntro: LZModelsPtlbuf.propRankIntro?) {
        propRankIntro = rankIntro
    }

    fun updatePersonNum(visitors: Long) {
        visitorCount = visitors
    }

    fun setActivitySceneInfo(sceneInfo: LiveRoomInfoActivitySceneInfoBean?) {
        this.sceneInfo = sceneInfo
    }

    fun updateTopSecondList(list: List<*>?) {
        topSecondList = list ?: emptyList<Any>()
    }

    /** Lays the bar out again; callers read its height right after a small-game switch. */
    fun refresh() {
        requestLayout()
    }

    fun refreshFenvaNiaState() {
        refresh()
    }

    fun resetState() {
        tag = null
    }

    fun resetViews() {
        vipEntrance.visibility = View.GONE
    }

    fun resetData() {
        globalReceRank = null
        hotRankList = emptyList()
        propRankIntro = null
        visitorCount = 0
        sceneInfo = null
        topSecondList = emptyList<Any>()
    }
}
