package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.ElfTaskInfo
import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 获取精灵任务列表
 *
 */
data class ResponseGetElfTaskList(
        @JvmField
        var taskInfoList: List<ElfTaskInfo>?,
        /**
         * 提示错误弹窗
         * 可选提示
         */
        @JvmField
        var prompt: Prompt?
) : Struct
