package com.zentezo.hy.live.component.roomGift.effectGift.rds.contract

import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo

/**
 * Play stage callbacks. The double-hit state and count are plain Int values that are never null,
 * unlike the basic info and path. onSuccess reports the end of playback.
 */
interface LiveIEffectRdsEffectPlayContract {


    /**
     * 开始特效播放
     * @param effectPath 特效资源路径
     */
    fun onStart(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, effectPath: String?)


    /**
     * 播放失败
     *
     * @param reason 播放失败原因
     */
    fun onFailure(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, reason: String?)

    /**
     * 开始连击
     *
     * @param doubleHitState 连击状态
     * @param doubleHitNum  连击数
     */
    fun onDoubleHit(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, doubleHitState: Int, doubleHitNum: Int)

    /**
     * 播放结束
     */
    fun onSuccess(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)
}
