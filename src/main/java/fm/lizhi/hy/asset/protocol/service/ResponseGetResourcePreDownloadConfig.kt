/*
 * Returns an Int code, prompt, effect download configs and performance ID, all nullable; the
 * dress-up tab response types its code as Long instead.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.EffectDownloadInfoConfig
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseGetResourcePreDownloadConfig(
    @JvmField var code: Int?,
    @JvmField var prompt: Prompt?,
    @JvmField var effectInfoList: List<EffectDownloadInfoConfig>?,
    @JvmField var performanceId: String?
) : Struct
