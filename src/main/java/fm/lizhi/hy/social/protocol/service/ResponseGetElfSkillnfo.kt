package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.ElfSkillInfo
import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 精灵技能信息列表
 *
 */
data class ResponseGetElfSkillnfo(
        @JvmField
        var skillInfoList: List<ElfSkillInfo>?,
        /**
         * 提示错误弹窗
         * 可选提示
         */
        @JvmField
        var prompt: Prompt?,
        /**
         * 技能声明
         */
        @JvmField
        var action: String?
) : Struct
