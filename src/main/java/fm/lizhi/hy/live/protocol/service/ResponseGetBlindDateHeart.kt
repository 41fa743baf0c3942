package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.BlindDateHeart

import kotlin.jvm.JvmField

/**
 * Public Attributes:
 * @property heart 信息
 */
data class ResponseGetBlindDateHeart(
    @JvmField var prompt: Prompt?,
    @JvmField var heart: BlindDateHeart,
) : Struct
