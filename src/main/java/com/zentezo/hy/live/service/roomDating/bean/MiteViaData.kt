/*
 * Mutable holder of dating-session state: status codes, a countdown, display text and effect
 * links, plus the transition effect, publish effects and VIP seat objects; toString prints every
 * field.
 */
package com.zentezo.hy.live.service.roomDating.bean

/**
 *@Description: 新嘉宾相关数据实体
 */
class MiteViaData {
    var interval = 2                  // 下麦间隔时间
    var helpAction: String? = ""               // 帮助说明跳转link
    /**
     * Starts at -1, outside the documented 0 to 2 states, so a status never set can be told apart
     * from not started.
     */
    var datingStatus = -1             // 相亲状态 （0未开始 1报名中  2进行中）
    var remainTime = 0               // 剩余时间s
    var mutualSelectionStatus: Int? = 1        // 互选状态（0未开始 1进行中   2已结束  ）
    var processNotice: String? = ""            // 流程回显提示语
    var liveCenterEffect: String?=""             // 加入相亲特效
    var transitionEffect: MiteViaTransitionEffect? = null               // 转场流程特效对象


    /**
     * Non-null and empty by default, so callers can iterate it without a null check.
     */
    var publishEffectList: List<MiteViaPublishEffect> = ArrayList()          // 出线特效对象
    var vipSeat: MiteViaVipSeat? = null             // vip嘉宾席麦位数据

    override fun toString(): String {
        return "MiteViaData(interval=$interval, helpAction=$helpAction, datingStatus=$datingStatus, remainTime=$remainTime, mutualSelectionStatus=$mutualSelectionStatus, processNotice=$processNotice, liveCenterEffect=$liveCenterEffect, transitionEffect=$transitionEffect, publishEffectList=$publishEffectList, vipSeat=$vipSeat)"
    }

}
