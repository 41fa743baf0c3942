/*
 * Carries a performance ID, a winners count, an isLast flag and a list of lucky bag audience
 * entries.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.LuckyBagAudience

data class ResponseGetLuckyBagAudience(
    @JvmField var performanceId: String?,
    @JvmField var winnersCount: Int?,
    @JvmField var isLast: Boolean?,
    @JvmField var luckyBagAudienceList: MutableList<LuckyBagAudience>?
) : Struct
