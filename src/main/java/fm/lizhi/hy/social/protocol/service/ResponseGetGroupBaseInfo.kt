package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 *  获取圈子基本信息
 *
 */
data class ResponseGetGroupBaseInfo(
        /**
         * 提示错误弹窗
         * 可选提示
         */
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var groupId: String?,
        @JvmField
        var groupName: String?,
        @JvmField
        var groupAvatarUrl: String?,
        @JvmField
        var groupOwnerId: String?,
        @JvmField
        var groupAnnouncement: String?,
        @JvmField
        var totalMemberCount: Int?,
        @JvmField
        var inGroupStatusType: Int?,
        @JvmField
        var groupStatus: Int?
) : Struct
