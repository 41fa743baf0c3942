/*
 * Callbacks reporting the stages of checking an effect's config: a start, then found, not found or
 * failed, each given the effect's basic info.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.rds.contract

import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo

/**
 * Every argument is nullable, so implementers must cope with a null basic info.
 */
interface LiveIEffectRdsCheckEffectConfigContract {


    /**
     * 开始检查
     */
    fun onStart(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)


    /**
     * 不存在
     */
    fun onNonentity(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)

    /**
     * 存在
     */
    fun onExist(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)

    /**
     * 失败
     */
    fun onFailure(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, reason:  String?)

}
