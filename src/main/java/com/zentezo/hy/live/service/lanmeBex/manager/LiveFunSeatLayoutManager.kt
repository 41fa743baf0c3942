package com.zentezo.hy.live.service.lanmeBex.manager

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusFiveLayoutManager
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusFourLayoutManager
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusMinorityLayoutManager
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusSingleLayoutManager
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKSeatLayoutUseCase
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat.LiveFunSeatItemStyle

/**
 * 麦位布局：按玩法（liveMode）、麦位样式（seatMode）和进行中的玩法（跨房PK、小游戏、多人演唱、合唱）
 * 给座位定 seatItemStyle，并给座位列表选 LayoutManager 和间距。
 *
 * Seats sit four to a row, as the team war decoration and the cross-room PK seats count them;
 * mode 4 has six seats in rows of three. A dating or personal host seat takes a whole row.
 */
class LiveFunSeatLayoutManager private constructor() {

    companion object {
        private const val SPAN_COUNT = 4
        // Mode 4 keeps six seats (see the seat panel's seat counts), three to a row.
        private const val SPAN_COUNT_MODE_FOUR = 3

        private val instance: LiveFunSeatLayoutManager by lazy { LiveFunSeatLayoutManager() }

        fun get(): LiveFunSeatLayoutManager = instance
    }

    /**
     * Marks every seat with the item style its delegate matches. The running play comes first:
     * cross-room PK, then a small game, round singing and chorus; otherwise the live mode decides.
     */
    fun applySeatItemStyle(list: List<*>?, seatMode: Int) {
        val seats = list?.filterIsInstance<LiveFunSeat>() ?: return
        val liveMode = LiveRoomSeatManager.getInstance().getLiveMode()
        val chorus = LiveLanmeBexChorusDataManager.get()
        for (seat in seats) {
            seat.seatItemStyle = when {
                isCrossRoomPk() -> LiveFunSeatItemStyle.CROSS_ROOM_PK
                isSmallGame() -> LiveFunSeatItemStyle.SMALL_GAME
                isRoundSinging() -> LiveFunSeatItemStyle.SING_ROUND
                chorus.isChorusShowing() -> if (chorus.isPlayingUser(seat.userId)) {
                    // Singers go to the top area: one big seat when solo, middle seats otherwise.
                    if (chorus.isSolo()) LiveFunSeatItemStyle.CHORUS_TOP_BIG else LiveFunSeatItemStyle.CHORUS_TOP_MIDDLE
                } else {
                    if (chorus.isSolo()) LiveFunSeatItemStyle.CHORUS_BOTTOM_MIDDLE else LiveFunSeatItemStyle.CHORUS_BOTTOM_TINY
                }
                else -> styleOfMode(liveMode, seatMode, seat)
            }
        }
    }

    private fun styleOfMode(liveMode: Int, seatMode: Int, seat: LiveFunSeat): Int {
        return when (liveMode) {
            // 相亲：0 号麦是主持位
            6 -> if (seat.seat == 0) LiveFunSeatItemStyle.DATING_HOST else LiveFunSeatItemStyle.DATING
            // K歌：麦位样式 2 为横版，其余为竖版
            7 -> if (seatMode == 2) LiveFunSeatItemStyle.SING_HORIZONTAL else LiveFunSeatItemStyle.SING_VERTICAL
            // 组CP
            8 -> LiveFunSeatItemStyle.CP
            // 个播：0 号麦是主播位
            9 -> if (seat.seat == 0) LiveFunSeatItemStyle.PERSONAL_HOST else LiveFunSeatItemStyle.NORMAL
            // 音乐个播
            10 -> LiveFunSeatItemStyle.MUSIC_PERSONAL
            else -> LiveFunSeatItemStyle.NORMAL
        }
    }

    /**
     * A chorus has its own layout managers, chosen by the number of singers; every other case is a
     * grid. The chorus managers read the seat list on every layout pass.
     */
    fun createLayoutManager(context: Context, seatMode: Int, liveMode: Int, seats: List<*>): RecyclerView.LayoutManager {
        val chorus = LiveLanmeBexChorusDataManager.get()
        if (!isCrossRoomPk() && !isSmallGame() && !isRoundSinging() && chorus.isChorusShowing()) {
            val onSeatList: () -> List<LiveFunSeat> = { seats.filterIsInstance<LiveFunSeat>() }
            return when {
                chorus.isSolo() -> LiveLanmeBexChorusSingleLayoutManager(onSeatList)
                chorus.getPlayingCount() >= 5 -> LiveLanmeBexChorusFiveLayoutManager(onSeatList)
                chorus.getPlayingCount() == 4 -> LiveLanmeBexChorusFourLayoutManager(onSeatList)
                else -> LiveLanmeBexChorusMinorityLayoutManager(onSeatList)
            }
        }
        val spanCount = if (liveMode == 4) SPAN_COUNT_MODE_FOUR else SPAN_COUNT
        return GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val seat = seats.getOrNull(position) as? LiveFunSeat ?: return 1
                    return when (seat.seatItemStyle) {
                        LiveFunSeatItemStyle.DATING_HOST, LiveFunSeatItemStyle.PERSONAL_HOST -> spanCount
                        else -> 1
                    }
                }
            }
        }
    }

    /**
     * Only cross-room PK spaces its seats (its own and the other room's, two and two); other plays
     * need no decoration.
     */
    fun createItemDecoration(context: Context, liveMode: Int): RecyclerView.ItemDecoration? {
        return if (isCrossRoomPk()) {
            LiveLanmeBexCrossRoomPKSeatLayoutUseCase().createItemDecoration()
        } else {
            null
        }
    }

    /**
     * Team war splits each row of four into two teams: the second column gets 16dp on its right and
     * the third 16dp on its left, opening a 32dp gap between the teams.
     */
    fun createTeamWarItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                when (parent.getChildAdapterPosition(view) % SPAN_COUNT) {
                    1 -> outRect.right = 16.dp
                    2 -> outRect.left = 16.dp
                }
            }
        }
    }

    private fun isCrossRoomPk(): Boolean = LiveRoomOperationCrossRoomPKDataManager.get().isInPk()

    private fun isSmallGame(): Boolean = LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active()

    private fun isRoundSinging(): Boolean = LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()
}
