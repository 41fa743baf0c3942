/*
 * Pre-download task for a gift effect, tagged as either a normal or an unpack scene. Both
 * factories take the same config model and mobile network strategy and differ only in the
 * sceneType they set. Callers branch on isNormalEffect or isUnpackEffect.
 */
package com.zentezo.hy.resource.pre.download.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel

//礼物特效场景任务
class HYResourcePreDownloadGiftEffectSceneDownloadTask: HYResourcePreDownloadBaseDownloadTask() {
    
    companion object {
        /**
         * 本地特效
         */
        private const val SCENE_TYPE_NORMAL_EFFECT = 1

        /**
         * 解压特效
         */
        private const val SCENE_TYPE_UNPACK_EFFECT = 2

        /**
         * 创建本地特效场景任务
         */
        fun createNormalEffectType(effectConfig: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel?, mobileNetworkStrategy: Int): HYResourcePreDownloadGiftEffectSceneDownloadTask {
            MethodTracer.i(38698)
            val task = HYResourcePreDownloadGiftEffectSceneDownloadTask()
            // Copies mobileNetworkStrategy into the inherited networkStrategy field.
            task.sceneType = SCENE_TYPE_NORMAL_EFFECT
            task.effectConfig = effectConfig
            task.networkStrategy = mobileNetworkStrategy
            MethodTracer.o(38698)
            return task
        }

        /**
         * 创建解压特效场景任务
         */
        fun createUnpackEffectType(effectConfig: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel?, mobileNetworkStrategy: Int): HYResourcePreDownloadGiftEffectSceneDownloadTask {
            MethodTracer.i(38699)
            val task = HYResourcePreDownloadGiftEffectSceneDownloadTask()
            // The only difference from createNormalEffectType.
            task.sceneType = SCENE_TYPE_UNPACK_EFFECT
            task.effectConfig = effectConfig
            task.networkStrategy = mobileNetworkStrategy
            MethodTracer.o(38699)
            return task
        }

    }

    /**
     * Stays 0 if the task is built directly rather than through a factory, so then isNormalEffect
     * and isUnpackEffect both return false.
     */
    private var sceneType = 0
    var effectConfig: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel? = null

    override fun describe(): String {
        MethodTracer.i(38700)
        // effectConfig?.effectId is null when effectConfig is null, and the elvis then prints "0"
        // instead.
        val describe = "礼物特效场景，effectId = ${effectConfig?.effectId ?: "0"}"
        MethodTracer.o(38700)
        return describe
    }

    /**
     * 是否是本地特效
     */
    fun isNormalEffect() = sceneType == SCENE_TYPE_NORMAL_EFFECT

    /**
     * 是否是解压特效
     */
    fun isUnpackEffect() = sceneType == SCENE_TYPE_UNPACK_EFFECT

}
