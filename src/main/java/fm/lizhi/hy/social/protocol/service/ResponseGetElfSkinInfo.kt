package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.ElfSkinInfo
import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 精灵皮肤信息列表
 *
 */
data class ResponseGetElfSkinInfo(
        @JvmField
        var skinInfoList: List<ElfSkinInfo>?,
        /**
         * 提示错误弹窗
         * 可选提示
         */
        @JvmField
        var prompt: Prompt?
) : Struct
