package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.ElfInfo
import fm.lizhi.hy.asset.protocol.NoneElfInfo
import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 精灵列表
 *
 */
data class ResponseGetElfListInfo(
        @JvmField
        var noneElfInfoList: List<NoneElfInfo>?,
        @JvmField
        var elfInfoList: List<ElfInfo>?,
        @JvmField
        var strategyAction: String?,
        @JvmField
        var rankAction: String?,
        @JvmField
        var marketAction: String?,
        /**
         * 提示错误弹窗
         * 可选提示
         */
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var appreciateAction: String?
) : Struct
