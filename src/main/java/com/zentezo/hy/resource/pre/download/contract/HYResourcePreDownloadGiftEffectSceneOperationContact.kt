/*
 * Declares starting and stopping interval detection, fetching a scene's effect list, downloading
 * an effect and resetting its state.
 */
package com.zentezo.hy.resource.pre.download.contract

interface HYResourcePreDownloadGiftEffectSceneOperationContact {

    fun startIntervalDetectionTask()

    fun stopIntervalDetectionTask()

    fun getEffectPreDownloadList(sceneType: Int)

    fun downloadEffectFile(isBoxGift: Boolean, effectName: String?, effectId: Long)

    fun resetDownloadState(effectId: Long)
}
