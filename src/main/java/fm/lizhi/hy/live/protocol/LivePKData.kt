package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 *  PK数据
 *
 *  @param myPkLiveData  我方直播数据
 *  @param targetPkLiveData  对方直播数据
 *  @param remainingTime  剩余时间
 *  @param micStatus  PK互动麦状态
 */
data class LivePKData (
    @JvmField var myPkLiveData: LivePKLiveData?,

    @JvmField var targetPkLiveData: LivePKLiveData?,

    @JvmField var remainingTime: Int?,

    @JvmField var micStatus: Int?//PK互动麦状态
) : Struct
