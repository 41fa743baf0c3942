package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 *  PK邀请数据
 *
 *  @param type  类型
 *  @param liveId  关联直播id
 *  @param pkMatchId  匹配id
 *  @param liveName  直播间名
 *  @param liveCover  封面
 *  @param pkInvitationTimeDesc  Pk有效时间描述
 *  @param pkInvitationTime  Pk有效时间
 *  @param prompt  提示信息
 */
data class LivePKInvitationData (
    @JvmField var type: Int?,//类型

    @JvmField var liveId: Long?,//关联直播id

    @JvmField var pkMatchId: Long?,//匹配id

    @JvmField var liveName: String?,//直播间名

    @JvmField var liveCover: String?,//直播间封面

    @JvmField var pkInvitationTimeDesc: String?,//Pk有效时间描述

    @JvmField var pkInvitationTime: Int?,//Pk有效时间

    @JvmField var prompt: Prompt?,//特殊提示

    @JvmField var njId: Long?
) : Struct
