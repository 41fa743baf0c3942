package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.DoingsFloatInfo

import kotlin.jvm.JvmField

/**
 * 获取活动Icon、抽屉、浮标、文案信息
 *
 * Public Attributes:
 * @property prompt 错误信息
 * @property doingsFloatInfo 活动信息
 */
data class ResponseGetDoingsFloatInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var doingsFloatInfo: List<DoingsFloatInfo>,
) : Struct
