/*
 * Returns a code, performance ID, prompt and gift decoration list as public mutable JVM fields,
 * each possibly null.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.LiveGiftDecoration
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseGetDressUpTabList(
    @JvmField var code: Long?,
    @JvmField var performanceId: String?,
    @JvmField var prompt: Prompt?,
    @JvmField var liveGiftDecorationList: List<LiveGiftDecoration>?
) : Struct
