/*
 * Carries an integer code, a prompt, a mutable list of quick emotion entries and a live ID, each
 * nullable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveQuickEmotionInfo

data class ResponseGetQuickEmotionList(
    @JvmField var code: Int?,
    @JvmField var prompt: Prompt?,
    @JvmField var quickEmotionList: MutableList<LiveQuickEmotionInfo>?,
    @JvmField var liveId: Long?
) : Struct
