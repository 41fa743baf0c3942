package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * the data of before and after's heartbeat response in Blind Date With Someone
 */
data class BlindDateHeart(

    // 心跳间隔
    @JvmField
    var interval: Int,

    // 相亲状态
    @JvmField
    var datingStatus: Int,

    // 助手展示
    @JvmField
    var helpAction: String?,

    // 相亲剩余时间
    @JvmField
    var remainTime: Int?,

    // 广场发光效果
    @JvmField
    var liveCenterEffect: String?,

    // 过渡效果
    @JvmField
    var transitionEffect: TransitionEffect?,

    @JvmField
    var publishEffectList: List<MatchSuccessEffect?>?,

    // vip麦位
    @JvmField
    var vipSeat: VipSeat?,

    // 流程栏弹窗文案
    @JvmField
    var processNotice: String,

    // 双方互选状态
    @JvmField
    var mutualSelectionStatus: Int?,
) : Struct {

}
