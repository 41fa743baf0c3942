/*
 * Callbacks reporting a fetch of an effect's config: a start, then success with a result string or
 * failure with a reason.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.rds.contract

import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo

/**
 * Both result and reason are nullable.
 */
interface LiveIEffectRdsFetchEffectConfigContract {

    /**
     * 开始获取特效配置
     */
    fun onStart(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)


    /**
     * 获取配置成功
     */
    fun onSuccess(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, result: String?)

    /**
     * 获取配置失败
     */
    fun onFailure(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, reason:  String?)

}
