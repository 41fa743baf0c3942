package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 *  PK家族房
 *
 *  @param liveId  关联直播id
 *  @param cover  封面
 *  @param name  名称
 *  @param status  状态
 *  @param statusDesc  状态描述
 *  @param familyName 家族名称
 */
data class LivePKFamilyRoom (
    @JvmField var liveId: Long?,

    @JvmField var cover: String?,

    @JvmField var name: String?,

    @JvmField var status: Int?,

    @JvmField var statusDesc: String?,
    
    @JvmField var familyName: String?,

    @JvmField var njId: Long?
) : Struct
