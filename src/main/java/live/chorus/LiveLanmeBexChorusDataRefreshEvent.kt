package live.chorus

import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusInfoBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

/**
 * 刷新合唱的数据
 * @param liveId           直播间id
 * @param chorusInfo       合唱相关信息
 * @param seatList         座位信息列表
 */
data class LiveLanmeBexChorusDataRefreshEvent(
    val liveId: Long,
    val chorusInfo: LiveLanmeBexChorusInfoBean,
    val seatList: List<LiveFunSeat>
)
