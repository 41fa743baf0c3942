/*
 * Groups nullable effect info, prompt and font info, so a response may leave any of them unset.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.LiveEffectInfo
import fm.lizhi.hy.asset.protocol.LiveFontInfo
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * Destructuring follows constructor order, so component2 is prompt and component3 is fontInfo.
 */
data class ResponseGetLiveEffectInfo(
    @JvmField var effectInfo: LiveEffectInfo?,
    @JvmField var prompt: Prompt?,
    @JvmField var fontInfo: LiveFontInfo?
) : Struct
