package live.chorus

import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusInfoBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

/**
 * 刷新合唱的数据
 * @param liveId           直播间id
 * @param chorusData       合唱相关信息
 * @param seats            座位信息列表
 */
data class ChorusRefreshEvent(
    val liveId: Long,
    val chorusData: LiveLanmeBexChorusInfoBean,
    val seats: List<LiveFunSeat>
)
