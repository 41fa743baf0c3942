/*
 * Callbacks reporting a check for an effect's local resource file: a start, then absent, present
 * or failed.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.rds.contract

import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo

/**
 * Only onExist carries a path, for the local file that was found; every argument is nullable.
 */
interface LiveIEffectRdsCheckEffectResourceContract {


    /**
     * 开始检查特效资源是否存在
     */
    fun onStart(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)


    /**
     * 本地文件不存在
     */
    fun onNonentity(effectRdsBasicInfo: LiveEffectRdsBasicInfo?)

    /**
     * 本地文件存在
     */
    fun onExist(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, effectPath: String?)

    /**
     * 检查失败
     */
    fun onFailure(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, reason:  String?)

}
