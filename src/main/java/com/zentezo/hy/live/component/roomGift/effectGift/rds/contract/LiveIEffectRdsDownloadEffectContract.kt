package com.zentezo.hy.live.component.roomGift.effectGift.rds.contract

import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo

/**
 * Download stage callbacks. Each one passes the effect URL along with the basic info, and both may
 * be null, so implementations must not assume either is set.
 */
interface LiveIEffectRdsDownloadEffectContract {


    /**
     * 开始下载特效资源
     * @param effectRdsBasicInfo 基础信息
     * @param effectUrl 特效资源url
     */
    fun onStart(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, effectUrl: String?)

    /**
     * 下载失败
     *
     * @param effectRdsBasicInfo 基础信息
     * @param effectUrl 特效资源url
     * @param reason 失败原因
     */
    fun onFailure(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, effectUrl: String?, reason: String?)

    /**
     * 下载成功
     *
     * @param effectRdsBasicInfo 基础信息
     * @param effectUrl 特效资源url
     */
    fun onSuccess(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, effectUrl: String?)
}
