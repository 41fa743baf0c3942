package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 *  直播数据
 *
 *  @param liveId  关联直播id
 *  @param liveName  直播名称
 *  @param pkScore  PK分数
 *  @param winStatus  PK胜利状态
 *  @param mvp  pk中mvp
 *  @param topUser  排名靠前的用户列表
 *  @param liveCover  直播间封面
 */
data class LivePKLiveData (
    @JvmField var liveId: Long?,

    @JvmField var liveName: String?,

    @JvmField var pkScore: Long?,

    @JvmField var winStatus: Int?,

    @JvmField var mvp: BasicUserInfo?,

    @JvmField var topUser: List<BasicUserInfo>?,//排名靠前的用户列表

    @JvmField var liveCover: String?,//直播间封面

    @JvmField var njId: Long?
) : Struct
